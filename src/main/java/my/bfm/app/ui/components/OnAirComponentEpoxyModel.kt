package my.bfm.app.ui.components

import android.media.session.PlaybackState
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentOnAirBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.AssetUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.isEllipsized
import my.bfm.app.utils.loadUrl

/**
 * Epoxy model for the on-air card. Every view state is set on each bind, because recycled holders
 * keep whatever the previous model left behind.
 */
@EpoxyModelClass
abstract class OnAirComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentOnAirBinding>() {

    @EpoxyAttribute
    var label: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var caption: String? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    /**
     * Holds an android.media.session.PlaybackState constant. Null or any state without its own
     * branch shows the play button.
     */
    @EpoxyAttribute
    var playbackState: Int? = null

    // The description of the current media
    @EpoxyAttribute
    var description: String? = null

    // The text to start playing the audio
    @EpoxyAttribute
    var playText: String? = null

    // The text to stop playing the audio
    @EpoxyAttribute
    var stopText: String? = null

    // The label text to be displayed in the redirect button
    @EpoxyAttribute
    var redirectButtonText: String? = null

    // The name of the icon to be displayed in the redirect button
    @EpoxyAttribute
    var redirectButtonIconId: String? = null

    // The location name or identifier where this component content belongs to
    @EpoxyAttribute
    var redirectButtonAnchor: String? = null

    // The type of action that is associated with this content link
    @EpoxyAttribute
    var redirectButtonContentLinkType: ContentLinkType? = null

    // The URL pointing to the the web content (For example a specific page) or web link where this content points to
    @EpoxyAttribute
    var redirectButtonContentLinkUrl: String? = null

    override fun ComponentOnAirBinding.bind() {
        // The card is made invisible rather than gone, so its space stays reserved and the layout
        // does not shift when the label is missing.
        labelLayout.labelCardView.isInvisible = label.isNullOrBlank()
        labelLayout.labelTextView.text = label?.uppercase()
        labelLayout.labelCardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.accentPink,
            ),
        )
        labelLayout.labelTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white,
            ),
        )
        labelLayout.imageView.isVisible = true
        labelLayout.imageView.setImageResource(R.drawable.ic_radio_white)

        titleTextView.text = title
        subtitleTextView.text = caption

        // Ellipsis is only known after layout, so the check is posted. Reading it straight after
        // setting the text could see the previous item's layout.
        subtitleTextView.post {
            seeMoreText.isVisible = subtitleTextView.isEllipsized()
        }

        onAirImageView.loadUrl(imageUrl)

        playbackControlButton.setOnClickListener {
            listener?.onEvent(ComponentEvent.OnClickOnAirPlaybackButton)
        }

        // Tapping the card sends an event only when a description exists. With a null description
        // the tap does nothing.
        root.setOnClickListener {
            description?.let { description ->
                listener?.onEvent(
                    ComponentEvent.OnClickOnAirItem(
                        title = title,
                        caption = caption,
                        description = description,
                        imageUrl = imageUrl,
                        label = label,
                        playText = playText,
                        stopText = stopText,
                    ),
                )
            }
        }

        redirectButton.setOnClickListener {
            // Navigate needs a URL, and Reminder needs a componentId, before any event is sent.
            // WebLink passes the URL even when it is null. A null link type falls through to the
            // else branch.
            when (redirectButtonContentLinkType) {
                ContentLinkType.Navigate -> {
                    redirectButtonContentLinkUrl?.let { link ->
                        listener?.onEvent(
                            ComponentEvent.OnClickNavigateAction(
                                url = link,
                                anchor = this@OnAirComponentEpoxyModel.redirectButtonAnchor,
                                componentId = componentId,
                            ),
                        )
                    }
                }
                ContentLinkType.WebLink -> {
                    listener?.onEvent(ComponentEvent.OnClickWebLinkButton(redirectButtonContentLinkUrl))
                }
                ContentLinkType.Reminder -> {
                    componentId?.let { componentId ->
                        listener?.onEvent(ComponentEvent.OnClickReminderButton(componentId))
                    }
                }
                ContentLinkType.Authentication -> {
                    listener?.onEvent(ComponentEvent.OnClickAuthenticationButton)
                }
                else -> {/* Do Nothing */}
            }
        }

        // Update the play/stop/progress widgets
        when (playbackState) {
            // While playing, the control shows the stop icon, so a tap on the same button is used
            // to stop.
            PlaybackState.STATE_PLAYING -> {
                // Show the stop button since the current media is playing
                playbackProgressWrapper.isVisible = false
                playbackControlButton.isVisible = true
                playbackControlButton.setImageResource(R.drawable.ic_rounded_stop_yellow)
            }
            // Buffering and connecting hide the button and show progress, so the playback button
            // cannot be tapped again mid-transition.
            PlaybackState.STATE_BUFFERING,
            PlaybackState.STATE_CONNECTING,
            -> {
                playbackProgressWrapper.isVisible = true
                playbackControlButton.isVisible = false
            }
            else -> {
                // Show the play button since the current media is stopped/paused
                playbackProgressWrapper.isVisible = false
                playbackControlButton.isVisible = true
                playbackControlButton.setImageResource(R.drawable.ic_rounded_play_yellow)
            }
        }

        // Visibility follows the text alone. A button with an icon but blank text stays hidden.
        redirectButton.isVisible = !redirectButtonText.isNullOrBlank()
        redirectButton.text = redirectButtonText
        // update icon
        val drawableId = AssetUtils.mapIconIdToResourceId(redirectButtonIconId)

        // The icon is cleared when the id does not map to a resource. Otherwise a recycled button
        // would keep the previous item's icon.
        drawableId?.let {
            redirectButton.setIconResource(it)
        } ?: run {
            redirectButton.icon = null
        }
    }
}
