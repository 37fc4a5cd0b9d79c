package my.bfm.app.ui.player

import android.widget.SeekBar
import my.bfm.app.databinding.FragmentPlayerBinding
import my.bfm.app.utils.DateTimeUtils

/**
 * Listener for handling interactions with the playback seek bar.
 *
 * @param binding The binding reference of the active [PlayerFragment].
 * @param fragment The parent [PlayerFragment] in which playback is occurring.
 */
class PlaybackSeekBarListener(
    private val binding: FragmentPlayerBinding,
    private val fragment: PlayerFragment
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Updates the elapsed and remaining playback time displays as the playback seek
     * bar is progressed.
     *
     * The reported progress is shown as the elapsed time. The remaining time is the
     * seek bar's max minus its current progress and is shown as a negative value.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Remaining time reads the seek bar's current progress, not the reported value; during a
        // drag both match, e.g. max 300000, progress 120000 leaves 180000.
        val remainingTimeToPlay = seekBar.max - seekBar.progress
        binding.timeElapsedTextView.text =
            DateTimeUtils.formatPlaybackDuration(progress.toLong())
        binding.timeRemainingTextView.text =
            DateTimeUtils.formatPlaybackDuration(remainingTimeToPlay.toLong(), isRemaining = true)
    }

    /** Tells the [PlayerViewModel] that the user started dragging the seek bar. */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Marks the start of a user drag so the view model can treat progress updates differently
        // until the touch ends.
        fragment.viewModel.onStartTrackingTouch()
    }

    /** Reports that a playback seek operation was completed. */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only the final position on release is sent, so the seek happens once per drag rather
        // than on every progress change.
        fragment.viewModel.onStopTrackingTouch(seekBar.progress.toLong())
    }
}
