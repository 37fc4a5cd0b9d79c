/*
 * Shows a download as a non-cancelable dialog and starts it with the title, URL and content id
 * from the navigation arguments as soon as the view exists. The view model owns the download and
 * exposes its state. This fragment renders that state as a progress bar and forwards the cancel
 * button to the view model. When the state becomes Success, Failure or Cancelled, the dialog
 * dismisses itself and tells the view model the state was consumed.
 */
package my.bfm.app.ui.download

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.databinding.FragmentDownloadBinding
import my.bfm.app.models.DownloadState
import my.bfm.app.utils.dipToPixels

@AndroidEntryPoint
class DownloadFragment : Hilt_DownloadFragment() {

    private val viewModel: DownloadViewModel by viewModels()
    private val args: DownloadFragmentArgs by navArgs()

    private var _binding: FragmentDownloadBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onStart() {
        super.onStart()
        with(dialog) {
            // dialog is null when the fragment is not shown as a dialog, so window styling only
            // happens in the dialog case.
            if (this != null) {
                // Back presses and outside taps cannot close the dialog, so only a finished state
                // dismisses it.
                isCancelable = false
                // Transparent 16dp insets on the left and right keep the full-width window off the
                // screen edges.
                window?.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT), dipToPixels(16), 0, dipToPixels(16), 0
                    )
                )
                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentDownloadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.download(args.title, args.url, args.contentId)
        // A progress value of 50 fills half the bar.
        binding.progressBar.max = 100

        binding.cancelButton.setOnClickListener {
            viewModel.cancelDownload()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so no state is rendered while
            // the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeDownloadState() }
            }
        }
    }

    private suspend fun observeDownloadState() {
        viewModel.state.collect { state ->
            if (state is DownloadState.Downloading) {
                binding.progressBar.progress = state.progress
            } else if (state is DownloadState.Success || state == DownloadState.Failure || state == DownloadState.Cancelled) {
                dismiss()
                // Runs after dismiss, once the finished state has been handled.
                viewModel.onFinishedConsumingState()
            }
        }
    }
}
