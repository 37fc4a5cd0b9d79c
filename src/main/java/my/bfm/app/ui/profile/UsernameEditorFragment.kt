/*
 * Lets the user edit a username and save it through ProfileViewModel. Each text change goes to the
 * view model, which then decides whether the toolbar save button is enabled. Tapping save hides
 * the keyboard and calls updateProfile. The result arrives on updateProfileFlow, which is
 * collected while the view is STARTED: loading swaps save for a progress bar, success navigates
 * back and failure shows an error snackbar.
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
import my.bfm.app.databinding.FragmentUsernameEditorBinding
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State
import my.bfm.app.utils.hideKeyboard
import my.bfm.app.utils.showKeyboard

@AndroidEntryPoint
class UsernameEditorFragment : Hilt_UsernameEditorFragment<FragmentUsernameEditorBinding>() {

    private val viewModel by viewModels<ProfileViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUsernameEditorBinding =
        FragmentUsernameEditorBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
        binding.toolbarLayout.titleTextView.text = getString(R.string.username)


        binding.clearButton.setOnClickListener {
            binding.editText.text.clear()
        }

        // Fires after every edit, including the clear button and the initial setText, so the view
        // model params and both buttons are refreshed on each change.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateParams(s.toString())
                // Whitespace-only text counts as empty, so "  " hides the clear button.
                binding.clearButton.isVisible = !s.isNullOrBlank()
                binding.toolbarLayout.saveButton.isEnabled = viewModel.isUserNameEdited()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.toolbarLayout.saveButton.setOnClickListener {
            view?.hideKeyboard()
            viewModel.updateProfile()
        }
        // This runs after the watcher is attached, so it fires once with the stored username and
        // seeds updateParams and the save button state. A null profile leaves the field empty.
        binding.editText.setText(viewModel.userProfile?.username)
        binding.editText.requestFocus()
        binding.editText.showKeyboard()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeUpdateProfileState() }
            }
        }
    }

    private suspend fun observeUpdateProfileState() {
        viewModel.updateProfileFlow.collect {
            binding.toolbarLayout.progressBar.isVisible = it is State.Loading
            binding.toolbarLayout.saveButton.isVisible = it !is State.Loading
            // Other states only toggle the progress bar and save button.
            if (it is State.Loaded)
                findNavController().navigateUp()
            else if (it is State.LoadingFailed) {
                showSnackbar(
                    SnackbarData(
                        title = getString(R.string.title_profile_save_error),
                        iconResourceId = R.drawable.ic_error_outline,
                        body = getString(R.string.body_profile_save_error)
                    )
                )
            }

        }
    }
}
