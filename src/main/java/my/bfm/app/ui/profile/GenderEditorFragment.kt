/*
 * Lets the user pick a gender with three radio buttons and save it through ProfileViewModel. Each
 * checked button passes the chosen value to updateParams, and the toolbar save button is enabled
 * only while isGenderEdited returns true. Tapping save calls updateProfile. A collector of
 * updateProfileFlow, running while the view is started, swaps the save button for a progress bar
 * during loading. It then navigates back on success or shows an error snackbar on failure.
 */
package my.bfm.app.ui.profile

import android.os.Bundle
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
import java.util.NoSuchElementException
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentGenderEditorBinding
import my.bfm.app.models.Gender
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State

@AndroidEntryPoint
class GenderEditorFragment : Hilt_GenderEditorFragment<FragmentGenderEditorBinding>() {
    private val viewModel: ProfileViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGenderEditorBinding
        get() = FragmentGenderEditorBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
        binding.toolbarLayout.titleTextView.text = getString(R.string.gender)
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val gender = when (checkedId) {
                R.id.femaleRadioButton -> Gender.Female
                R.id.maleRadioButton -> Gender.Male
                R.id.unspecifiedRadioButton -> Gender.Unspecified
                else -> throw NoSuchElementException()
            }
            viewModel.updateParams(gender = gender)
            // Recomputed on every check change, so the save button's state follows each new
            // selection.
            binding.toolbarLayout.saveButton.isEnabled = viewModel.isGenderEdited()
        }
        binding.toolbarLayout.saveButton.setOnClickListener {
            viewModel.updateProfile()
        }
        // Runs after the listener is attached, so checking the stored gender here also fires the
        // listener and calls updateParams. A null profile or gender leaves every button unchecked.
        with(viewModel) {
            when (userProfile?.gender) {
                Gender.Male -> binding.maleRadioButton.isChecked = true
                Gender.Female -> binding.femaleRadioButton.isChecked = true
                Gender.Unspecified -> binding.unspecifiedRadioButton.isChecked = true
                else -> Unit
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // The collection is cancelled when the view drops below STARTED and restarted on
                // return, so a stopped view is never touched.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        observeUpdateProfileState()
                    }
                }
            }
        }
    }

    private suspend fun observeUpdateProfileState() {
        viewModel.updateProfileFlow.collect { state ->
            binding.toolbarLayout.progressBar.isVisible = state is State.Loading
            binding.toolbarLayout.saveButton.isVisible = state !is State.Loading
            when (state) {
                is State.Loaded -> findNavController().navigateUp()
                is State.LoadingFailed -> showSnackbar(
                    SnackbarData(
                        title = getString(R.string.title_profile_save_error),
                        iconResourceId = R.drawable.ic_error_outline,
                        body = getString(R.string.body_profile_save_error),
                    )
                )
                else -> Unit
            }
        }
    }
}
