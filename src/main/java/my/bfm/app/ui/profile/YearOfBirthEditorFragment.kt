/*
 * Lets the user pick a year of birth from a number picker and save it to the profile through
 * ProfileViewModel. Picker values are positions counted from 1, so value n stands for birthYears[n
 * - 1]. Each change passes the year to the view model with updateParams and refreshes the label
 * and the Save button. Save calls updateProfile, and a coroutine that runs while the view is
 * started collects updateProfileFlow to show progress, close the screen on success or show a
 * snackbar on failure.
 */
package my.bfm.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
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
import my.bfm.app.databinding.FragmentYearOfBirthEditorBinding
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State

@AndroidEntryPoint
class YearOfBirthEditorFragment :
    Hilt_YearOfBirthEditorFragment<FragmentYearOfBirthEditorBinding>() {
    private val viewModel: ProfileViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentYearOfBirthEditorBinding
        get() = FragmentYearOfBirthEditorBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
        binding.toolbarLayout.titleTextView.text = getString(R.string.year_of_birth)

        // Picker
        binding.numberPicker.setOnValueChangedListener { _, _, newVal ->
            val newYearOfBirth = viewModel.birthYears[newVal - 1]
            viewModel.updateParams(yearOfBirth = newYearOfBirth)
            binding.valueTextView.text = newYearOfBirth.toString()
            // Save is enabled or disabled after every change according to isYearOfBirthEdited,
            // which compares against the stored profile inside the view model.
            binding.toolbarLayout.saveButton.isEnabled = viewModel.isYearOfBirthEdited()
        }
        binding.toolbarLayout.saveButton.setOnClickListener {
            viewModel.updateProfile()
        }
        // The picker shows these year strings, while its value stays the year's index plus one.
        binding.numberPicker.displayedValues =
            viewModel.birthYears.map { it.toString() }.toTypedArray()
        val yearOfBirth =
            viewModel.userProfile?.yearOfBirth
                ?.also {
                    // For a year missing from birthYears, indexOf returns -1, which sets the value
                    // to 0.
                    binding.numberPicker.value = viewModel.birthYears.indexOf(it) + 1
                }
                ?: run {
                    // No saved year yet: preselect the 19th entry and allow saving it
                    binding.toolbarLayout.saveButton.isEnabled = true
                    binding.numberPicker.value = 19
                    // setValue does not call the change listener, so the preselected year is
                    // handed to the view model here, or Save would send no year.
                    viewModel.birthYears[18].also { viewModel.updateParams(yearOfBirth = it) }
                }

        // Because also returns its receiver, this is either the saved year or birthYears[18].
        binding.valueTextView.text = yearOfBirth.toString()

        val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
        // Normal and selected items use the same font.
        binding.numberPicker.setTypeface(typeface)
        binding.numberPicker.setSelectedTypeface(typeface)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts again, so the
            // binding is touched only while the view exists.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeUpdateProfileState() }
            }
        }
    }

    private suspend fun observeUpdateProfileState() {
        viewModel.updateProfileFlow.collect { state ->
            binding.toolbarLayout.progressBar.isVisible = state is State.Loading
            binding.toolbarLayout.saveButton.isVisible = state !is State.Loading
            when (state) {
                is State.Loading -> Unit
                is State.Loaded -> {
                    // A successful save returns to the previous screen.
                    findNavController().navigateUp()
                }
                is State.LoadingFailed -> {
                    showSnackbar(
                        SnackbarData(
                            title = getString(R.string.title_profile_save_error),
                            iconResourceId = R.drawable.ic_error_outline,
                            body = getString(R.string.body_profile_save_error),
                        ),
                    )
                }
                else -> Unit
            }
        }
    }
}
