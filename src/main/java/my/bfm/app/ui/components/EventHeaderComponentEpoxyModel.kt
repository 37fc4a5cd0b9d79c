/*
 * Binds a media event header: it loads the banner thumbnail, forwards playback-control clicks to
 * the listener, and drives a progress bar, a play or pause button and a remaining-time label from
 * the playback attributes. The two private properties turn the raw progress and duration fields
 * into a millisecond position and a "fully played" flag. bind() uses them for both the progress
 * bar and the remaining time. The button and the timestamp are shown only for podcast and video
 * content.
 */
package my.bfm.app.ui.components

import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import java.util.concurrent.TimeUnit
import my.bfm.app.R
import my.bfm.app.databinding.ComponentHeaderEventBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.loadUrl

@EpoxyModelClass(layout = R.layout.component_header_event)
abstract class EventHeaderComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentHeaderEventBinding>() {

    @EpoxyAttribute
    var contentType: ContentType? = null

    @EpoxyAttribute
    var thumbnailUrl: String? = null

    @EpoxyAttribute
    var playbackState: Int? = null

    /**
     * The duration property denoted in seconds.
     */
    @EpoxyAttribute
    var durationInSeconds: Long? = null

    /**
     * The last elapsed position property denoted in seconds.
     */
    @EpoxyAttribute
    var lastKnownElapsedTimeInSeconds: Int? = null

    /**
     * The playback progress in millis property.
     */
    @EpoxyAttribute
    var progressInMillis: Long? = null

    /**
     * Falls back from live progress to the last elapsed seconds (converted to millis), then to 0.
     * For example, progressInMillis null and elapsed 90 gives 90000. The Long is truncated to Int.
     */
    private val finalPlaybackProgressMillis: Int
        get() = (progressInMillis
            ?: lastKnownElapsedTimeInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            ?: 0L).toInt()

    /**
     * Checks whether the currently playing media has been fully played.
     */
    private val isMediaFullyPlayed get() = lastKnownElapsedTimeInSeconds?.let { lastElapsedSeconds ->
        durationInSeconds?.let { totalDurationSeconds ->
            val elapsedDiffMinutes = TimeUnit.SECONDS.toMinutes(totalDurationSeconds.minus(lastElapsedSeconds))
            // Treats the media as finished when fewer than 60 seconds remain, because toMinutes
            // truncates. For example, duration 600 and elapsed 550 leave 50 s, which is 0 minutes,
            // so this is true. A negative difference also counts as finished. It is false when
            // either value is null.
            lastElapsedSeconds == totalDurationSeconds.toInt() || elapsedDiffMinutes < 1
        }
    } ?: false

    /**
     * Each branch sets both views' visibility explicitly, because a recycled view may still hold
     * the state of a previous bind.
     */
    override fun ComponentHeaderEventBinding.bind() {
        thumbnailImageView.loadUrl(thumbnailUrl, ImagePresentationStrategy.Banner)
        playbackControlButton.setOnClickListener { listener?.onEvent(ComponentEvent.OnClickPlaybackControlButton(componentId)) }

        val isPodcastOrVideo = contentType in listOf(ContentType.Podcast, ContentType.Video)

        progressBar.apply {
            // Uses invisible rather than gone, so the bar keeps its layout space when there is no
            // playback data.
            isInvisible = playbackState == null && lastKnownElapsedTimeInSeconds == null
            // A max of 1 when the duration is unknown keeps the max positive. The progress value
            // then clamps to it.
            max = durationInSeconds?.let { TimeUnit.SECONDS.toMillis(it).toInt() } ?: 1
            progress = finalPlaybackProgressMillis
        }

        if (isPodcastOrVideo.not()) {
            playbackControlButton.isGone = true
        } else playbackControlButton.apply {
            when (playbackState) {
                // While connecting or buffering, the spinner wrapper replaces the button.
                PlaybackStateCompat.STATE_CONNECTING, PlaybackStateCompat.STATE_BUFFERING -> {
                    playbackProgressWrapper.isVisible = true
                    isGone = true
                }
                // Any other state, including null, falls through to the play icon.
                PlaybackStateCompat.STATE_PLAYING -> {
                    playbackProgressWrapper.isGone = true
                    isVisible = true
                    setImageDrawable(ContextCompat.getDrawable(this@bind.context, R.drawable.ic_rounded_pause))
                }
                else -> {
                    playbackProgressWrapper.isGone = true
                    isVisible = true
                    setImageDrawable(ContextCompat.getDrawable(this@bind.context, R.drawable.ic_rounded_play))
                }
            }
        }

        // Once fully played, the label shows the whole duration again rather than a near-zero
        // remainder. Otherwise, duration 300 s with progress 120000 ms gives 180 s.
        val remainingDuration = when {
            isMediaFullyPlayed -> durationInSeconds
            else -> durationInSeconds?.minus(TimeUnit.MILLISECONDS.toSeconds(finalPlaybackProgressMillis.toLong()))
        }

        // Hidden when the duration is unknown, because remainingDuration is then null.
        timestampLayout.root.isVisible = isPodcastOrVideo && remainingDuration.isNotNull()

        // The text is left untouched when there is nothing to format.
        remainingDuration?.let {
            timestampLayout.timestampTextView.text =
                DateTimeUtils.formatPlaybackDuration(it, TimeUnit.SECONDS)
        }
    }
}
