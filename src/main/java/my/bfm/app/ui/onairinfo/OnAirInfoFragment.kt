/*
 * Shows a bottom-sheet dialog that describes an on-air item from its navigation arguments and lets
 * the user start or stop the live stream. Empty fields are hidden. The view binding is created in
 * onCreateView and read through a non-null getter. While the view is at least STARTED, the
 * fragment collects the shared player's playback state and switches the control between play, stop
 * and a progress indicator. The dialog skips the collapsed state and opens fully expanded.
 */
package my.bfm.app.ui.onairinfo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentOnAirInfoBinding
import my.bfm.app.ui.player.PlayerViewModel
import my.bfm.app.utils.context
import my.bfm.app.utils.loadUrl

@AndroidEntryPoint
class OnAirInfoFragment : Hilt_OnAirInfoFragment() {
    /**
     * The values are read once, when the view is created.
     */
    private val argument: OnAirInfoFragmentArgs by navArgs()
    private val viewModel: OnAirInfoViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so toggling here acts on the same player that the
     * rest of the activity observes.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()
    private var _binding: FragmentOnAirInfoBinding? = null
    /**
     * Throws IllegalArgumentException if it is read before onCreateView has assigned _binding.
     */
    private val binding: FragmentOnAirInfoBinding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The parent is not attached here because the dialog attaches the root view itself.
        _binding = FragmentOnAirInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val title = argument.title
            val caption = argument.caption
            val description = argument.description
            val imageUrl = argument.imageUrl
            val label = argument.label

            // A null or blank value hides its view; for example, a label of "  " hides the whole
            // label layout.
            titleTextView.isVisible = !title.isNullOrBlank()
            captionTextView.isVisible = !caption.isNullOrBlank()
            labelLayout.root.isVisible = !label.isNullOrBlank()

            labelLayout.labelCardView.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.accentPink)
            )
            labelLayout.labelTextView.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
            labelLayout.imageView.isVisible = true
            labelLayout.imageView.setImageResource(R.drawable.ic_radio_white)
            imageView.loadUrl(imageUrl)

            // A null label gives null text, but the label layout is already hidden in that case.
            labelLayout.labelTextView.text = label?.uppercase()
            titleTextView.text = title
            captionTextView.text = caption
            descriptionTextView.text = description
            playbackControlButton.setOnClickListener {
                playerViewModel.toggleLiveStreamPlayback()
            }
            closeButton.setOnClickListener {
                dismiss()
            }

            // This runs on every view creation, so a recreated view tracks the page again.
            viewModel.trackPage()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so views are not updated while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observePlaybackState() }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // With collapsing skipped, dragging the sheet down dismisses it instead of stopping at
            // the peek height.
            behavior.skipCollapsed = true
            setOnShowListener { dialog: DialogInterface? ->
                val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    )
                // If the sheet view is not found, the state is left unchanged.
                bottomSheet?.let {
                    BottomSheetBehavior.from(it)
                        .apply { state = BottomSheetBehavior.STATE_EXPANDED }
                }
            }
        }
    }

    /**
     * This does not return while the flow keeps emitting; it ends only when its coroutine is
     * cancelled.
     */
    private suspend fun observePlaybackState(): Unit = with(binding) {
        playerViewModel.playbackStateInfoFlow.collect { info ->
            // Playing shows a stop button, loading shows progress, anything else a play button
            when (info.playbackStateCompat.state) {
                STATE_PLAYING -> {
                    playbackProgressWrapper.isVisible = false
                    playbackControlButton.isVisible = true
                    playbackControlButton.setImageResource(R.drawable.ic_rounded_stop_yellow)
                }
                // While the stream is loading, the progress wrapper takes the button's place, so
                // it cannot be tapped again.
                STATE_CONNECTING, STATE_BUFFERING -> {
                    playbackControlButton.isVisible = false
                    playbackProgressWrapper.isVisible = true
                }
                else -> {
                    playbackProgressWrapper.isVisible = false
                    playbackControlButton.isVisible = true
                    playbackControlButton.setImageResource(R.drawable.ic_rounded_play_yellow)
                }
            }
        }
    }
}
