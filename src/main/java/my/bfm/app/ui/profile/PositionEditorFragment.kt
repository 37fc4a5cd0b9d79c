/*
 * Lets the user edit the profile position in one text field and save it through ProfileViewModel.
 * Every text change is pushed into the view model, which decides whether Save is enabled. Tapping
 * Save hides the keyboard and calls updateProfile. The fragment then collects updateProfileFlow
 * while started: it shows progress during Loading, navigates back on Loaded and shows an error
 * snackbar on LoadingFailed.
 */
package my.bfm.app.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentPositionEditorBinding
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State
import my.bfm.app.utils.hideKeyboard
import my.bfm.app.utils.showKeyboard

@AndroidEntryPoint
class PositionEditorFragment : Hilt_PositionEditorFragment<FragmentPositionEditorBinding>() {
    /**
     * Resolved with viewModels, so the instance is scoped to this fragment and survives
     * configuration changes.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPositionEditorBinding
        get() = FragmentPositionEditorBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbarLayout.toolbar.setupWithNavController(findNavController())
            toolbarLayout.titleTextView.text = getString(R.string.position)
            clearButton.setOnClickListener { editText.text.clear() }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Runs after every edit, including the prefill further down, so the clear button
                // and Save state are correct before the user types.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.updateParams(position = editable.toString())
                    clearButton.isVisible = !editable.isNullOrBlank()
                    // The view model owns the comparison; Save is enabled only while
                    // isPositionEdited returns true.
                    toolbarLayout.saveButton.isEnabled = viewModel.isPositionEdited()
                }
            })
            toolbarLayout.saveButton.setOnClickListener {
                view.hideKeyboard()
                viewModel.updateProfile()
            }
            // The watcher is attached before this prefill, so setting the text also pushes the
            // starting value into the view model.
            editText.setText(viewModel.userProfile?.position)
            editText.requestFocus()
            editText.showKeyboard()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it when the
            // view starts again, so views are never updated while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeUpdateProfileState() }
            }
        }
    }

    private suspend fun observeUpdateProfileState() {
        // Captures the binding once so every emission updates the same view hierarchy.
        val binding = this.binding
        viewModel.updateProfileFlow.collect { state ->
            binding.toolbarLayout.progressBar.isVisible = state is State.Loading
            binding.toolbarLayout.saveButton.isVisible = state !is State.Loading
            // Loaded with any payload closes the editor; states other than Loaded and
            // LoadingFailed change nothing beyond the visibility above.
            when (state) {
                is State.Loaded<*> -> findNavController().navigateUp()
                is State.LoadingFailed -> {
                    val title = getString(R.string.title_profile_save_error)
                    val body = getString(R.string.body_profile_save_error)
                    showSnackbar(
                        SnackbarData(title = title, iconResourceId = R.drawable.ic_error_outline, body = body),
                    )
                }
                else -> {}
            }
        }
    }
}
