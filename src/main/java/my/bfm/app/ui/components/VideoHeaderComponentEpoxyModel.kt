/*
 * Shows a header as either an embedded YouTube player or a thumbnail image. When both youTubeId
 * and an externally supplied YouTubePlayerView are set, it tells the listener about the bind and
 * moves that player view into the wrapper. Otherwise it loads thumbnailUrl into the placeholder
 * and shows it.
 */
package my.bfm.app.ui.components

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import my.bfm.app.R
import my.bfm.app.databinding.ComponentHeaderVideoBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.loadUrl

@EpoxyModelClass(layout = R.layout.component_header_video)
abstract class VideoHeaderComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentHeaderVideoBinding>() {

    @EpoxyAttribute var contentId: String? = null
    @EpoxyAttribute var thumbnailUrl: String? = null
    @EpoxyAttribute var youTubeId: String? = null
    @EpoxyAttribute var youTubePlayerView: YouTubePlayerView? = null

    override fun ComponentHeaderVideoBinding.bind() {
        val binding = this
        // Copied to a local val so the null check below smart-casts it to a non-null String for
        // the event.
        val youTubeId = youTubeId

        if (youTubeId != null && youTubePlayerView != null) {
            // Sent on every bind that has a video, before the player view is attached; contentId
            // is passed even when it is null.
            listener?.onEvent(ComponentEvent.OnVideoPlayerBind(contentId = contentId, youTubeId = youTubeId))

            // Re-read into a local val for the same smart-cast reason, since the property is a
            // mutable var.
            val youTubePlayerView = youTubePlayerView ?: return
            binding.placeholderImageView.visibility = View.GONE
            with(binding.videoPlayerWrapper) {
                // The player view instance is passed in from outside, so it is detached from any
                // previous parent and the wrapper is emptied first; this avoids adding the same
                // view twice on rebind.
                (youTubePlayerView.parent as? ViewGroup)?.removeView(youTubePlayerView)
                removeAllViews()
                addView(youTubePlayerView)
            }
        } else {
            // This path runs whenever youTubeId or the player view is null; the placeholder is
            // made visible again in case an earlier bind hid it.
            binding.placeholderImageView.loadUrl(thumbnailUrl)
            binding.placeholderImageView.visibility = View.VISIBLE
        }
    }
}
