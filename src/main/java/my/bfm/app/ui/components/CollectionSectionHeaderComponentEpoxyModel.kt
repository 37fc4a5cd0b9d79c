/*
 * Binds a collection header: an image, a tinted title and forward icon, and playlist, download and
 * share buttons. The playlist and download buttons are shown only when the contentType support
 * checks pass. The playlist icon reflects isAddedToPlaylist. While isUpdatingPlaylistStatus is
 * true, the button is hidden in a posted update, a progress bar replaces it and it cannot be
 * clicked. A root tap navigates to contentLinkUrl. Share and download each need both contentId and
 * contentType, and download picks a remove or download event from isPodcastDownloaded.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import my.bfm.app.R
import my.bfm.app.databinding.ComponentCollectionSectionHeaderBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.isDownloadSupported
import my.bfm.app.utils.isPlaylistSupported
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt

abstract class CollectionSectionHeaderComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentCollectionSectionHeaderBinding>() {
    /**
     * As Epoxy attributes, these fields take part in the generated model's equality and hash, so a
     * change to any of them makes Epoxy rebind the view.
     */
    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var contentTitle: String? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var preferredTint: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var audioUrl: String? = null

    @EpoxyAttribute
    var contentType: ContentType? = null

    @EpoxyAttribute
    var contentLinkUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var isAddedToPlaylist: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isUpdatingPlaylistStatus: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isPodcastDownloaded: Boolean = false

    override fun ComponentCollectionSectionHeaderBinding.bind() {
        imageView.loadUrl(imageUrl)
        titleTextView.text = title

        // A missing or unparseable tint gives the primary color, which is applied as a plain
        // color; this header has no gradient path.
        val parsedPreferredTint = preferredTint.safeParseToColorInt(context, R.color.primary)

        // Apply the preferred tint color to the text and icon
        titleTextView.setTextColor(parsedPreferredTint)
        forwardIcon.setColorFilter(parsedPreferredTint)

        playlistProgressBar.post {
            // Either condition hides the button: a contentType without playlist support, or an
            // update in flight, during which the progress bar takes its place.
            addToPlaylistButton.isVisible =
                contentType.isPlaylistSupported() && !isUpdatingPlaylistStatus
            playlistProgressBar.isVisible = isUpdatingPlaylistStatus
        }

        // The icon is set even while the button is hidden, so it is correct once the update
        // finishes.
        addToPlaylistButton.setImageResource(
            if (isAddedToPlaylist) R.drawable.ic_added_playlist else R.drawable.ic_add_playlist
        )

        downloadButton.isVisible = contentType.isDownloadSupported()

        downloadButton.setImageResource(
            if (isPodcastDownloaded) R.drawable.ic_downloaded else R.drawable.ic_download
        )

        // With no contentLinkUrl, a tap on the root does nothing.
        root.setOnClickListener {
            contentLinkUrl?.let { it ->
                listener?.onEvent(
                    ComponentEvent.OnClickNavigateAction(
                        url = it,
                        componentId = componentId,
                    )
                )
            }
        }

        addToPlaylistButton.setOnClickListener {
            // The event carries no id or type, so the receiver must already know which header it
            // came from.
            listener?.onEvent(
                ComponentEvent.OnClickCollectionSectionHeaderAddToPlaylistButton
            )
        }
        // Blocking clicks during an update prevents duplicate playlist events. Set after the
        // listener, which makes the button clickable.
        addToPlaylistButton.isClickable = !isUpdatingPlaylistStatus

        shareButton.setOnClickListener {
            // These locals shadow the nullable fields, which gives the event non-null values.
            val contentId = contentId ?: return@setOnClickListener
            val contentType = contentType ?: return@setOnClickListener

            listener?.onEvent(
                ComponentEvent.OnClickShareButton(
                    contentId = contentId,
                    contentType = contentType,
                    title = contentTitle,
                )
            )
        }

        // Like share, a missing id or type here is silently ignored.
        downloadButton.setOnClickListener {
            val contentId = contentId ?: return@setOnClickListener
            val contentType = contentType ?: return@setOnClickListener
            // The field is read at tap time rather than captured at bind time. The download event
            // passes title, whereas share passes contentTitle.
            if (isPodcastDownloaded) {
                listener?.onEvent(
                    ComponentEvent.OnClickRemoveDownloadButton(
                        contentId = contentId,
                        audioUrl = audioUrl,
                    )
                )
            } else {
                listener?.onEvent(
                    ComponentEvent.OnClickDownloadButton(
                        contentId = contentId,
                        contentType = contentType,
                        title = title,
                        audioUrl = audioUrl,
                    )
                )
            }
        }
    }
}
