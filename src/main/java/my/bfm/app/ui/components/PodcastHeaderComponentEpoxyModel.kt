/*
 * Binds a podcast header row in an Epoxy list: it loads a banner thumbnail, sends playback button
 * clicks to the listener as events tagged with componentId, and derives the progress bar, control
 * button and remaining-time label from optional playback attributes. bind() first resolves elapsed
 * milliseconds, then picks the button state by content type and playback state, and finally uses
 * isMediaFullyPlayed to choose what remaining time to show.
 */
package my.bfm.app.ui.components

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentHeaderPodcastBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.loadUrl
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class PodcastHeaderComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentHeaderPodcastBinding>() {

    @EpoxyAttribute var contentType: ContentType? = null

    @EpoxyAttribute var thumbnailUrl: String? = null

    @EpoxyAttribute var playbackState: Int? = null

    @EpoxyAttribute var durationInSeconds: Long? = null

    @EpoxyAttribute var lastKnownElapsedTimeInSeconds: Int? = null

    @EpoxyAttribute var progressInMillis: Long? = null

    /**
     * Uses progressInMillis if set, otherwise converts lastKnownElapsedTimeInSeconds to millis,
     * otherwise 0. For example, null progress and 90 seconds elapsed gives 90000. The Long is
     * truncated to Int for the progress bar.
     */
    private fun getFinalPlaybackProgressMillis(): Int {
        return (progressInMillis ?: lastKnownElapsedTimeInSeconds?.let {
            TimeUnit.SECONDS.toMillis(it.toLong())
        } ?: 0L).toInt()
    }

    private fun isMediaFullyPlayed(): Boolean {
        // Counted as fully played when elapsed equals duration or less than a minute remains
        return this.lastKnownElapsedTimeInSeconds?.let { elapsedTimeInSeconds ->
            this.durationInSeconds?.let { durationInSeconds ->
                val remainingDurationInMinutes = TimeUnit.SECONDS.toMinutes(
                    durationInSeconds - elapsedTimeInSeconds
                )
                // Yields false when either value is null. For example, with duration 1800 and
                // elapsed 1750, 50 seconds remain, which toMinutes turns into 0, so the media
                // counts as fully played.
                elapsedTimeInSeconds == durationInSeconds.toInt() || remainingDurationInMinutes < 1L
            }
        } ?: false
    }

    override fun ComponentHeaderPodcastBinding.bind() {
        thumbnailImageView.loadUrl(thumbnailUrl, presentationStrategy = ImagePresentationStrategy.Banner)

        playbackControlButton.setOnClickListener {
            listener?.onEvent(ComponentEvent.OnClickPlaybackControlButton(componentId))
        }

        val showControls = contentType == ContentType.Podcast || contentType == ContentType.Video

        // Setup progress bar
        progressBar.visibility = if (playbackState == null && lastKnownElapsedTimeInSeconds == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // Max is in milliseconds to match the progress value. It falls back to 1 when the duration
        // is unknown.
        progressBar.max = durationInSeconds?.let {
            TimeUnit.SECONDS.toMillis(it).toInt()
        } ?: 1

        val finalElapsedTimeInMillis = getFinalPlaybackProgressMillis()
        progressBar.progress = finalElapsedTimeInMillis

        if (!showControls) {
            playbackControlButton.visibility = View.GONE
        } else {
            // Connecting and buffering swap the button for the progress wrapper. Playing shows
            // pause. Any other state, including null, shows play.
            when (playbackState) {
                PlaybackStateCompat.STATE_CONNECTING, PlaybackStateCompat.STATE_BUFFERING -> {
                    playbackProgressWrapper.visibility = View.VISIBLE
                    playbackControlButton.visibility = View.GONE
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    playbackProgressWrapper.visibility = View.GONE
                    playbackControlButton.visibility = View.VISIBLE
                    playbackControlButton.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_rounded_pause)
                    )
                }
                else -> {
                    playbackProgressWrapper.visibility = View.GONE
                    playbackControlButton.visibility = View.VISIBLE
                    playbackControlButton.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_rounded_play)
                    )
                }
            }
        }

        // A fully played item shows its full duration. Otherwise remaining time is duration minus
        // elapsed whole seconds, for example 1800 - 600 = 1200. A null duration gives null here.
        val remainingDurationInSeconds = if (isMediaFullyPlayed()) {
            durationInSeconds
        } else {
            val finalElapsedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(finalElapsedTimeInMillis.toLong())
            durationInSeconds?.minus(finalElapsedTimeInSeconds)
        }

        // The timestamp row shows only for Podcast or Video with a known remaining time. When the
        // value is null the text is left unchanged, but the row is GONE.
        timestampLayout.root.visibility = if (showControls && remainingDurationInSeconds.isNotNull()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        remainingDurationInSeconds?.let {
            timestampLayout.timestampTextView.text = DateTimeUtils.formatPlaybackDuration(
                it, TimeUnit.SECONDS
            )
        }
    }
}
