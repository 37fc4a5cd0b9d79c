/*
 * Shows the profile settings screen. While the view is at least started, it collects the view
 * model's profile state flow. Each state goes to the placeholder view, and loaded profiles go to
 * the controller that fills the list. The controller gets this fragment as its click listener, so
 * list taps come back through onClickProfileItem, which opens the matching editor screen.
 */
package my.bfm.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentProfileBinding
import my.bfm.app.models.Profile
import my.bfm.app.models.State
import my.bfm.app.utils.hideKeyboard

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding>(),
    ProfileItemClickListener {

    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * Built with the fragment itself as listener before any view exists; it is attached to the
     * list only in onViewCreated.
     */
    private val controller: ProfileController = ProfileController(this@ProfileFragment)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbarLayout.toolbar.setupWithNavController(findNavController())
            toolbarLayout.titleTextView.text = getString(R.string.profile_settings)
            // Retry taps on the placeholder are passed to the view model, which is expected to
            // emit fresh states into the same flow.
            statefulPlaceHolderView.onRetry { viewModel.onRetry() }
            recyclerView.setController(controller)
            view.hideKeyboard()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the binding is never touched after the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeUserProfile()
                }
            }
        }
    }

    private suspend fun observeUserProfile() {
        viewModel.userProfileFlow.collect { state: State<Profile> ->
            binding.statefulPlaceHolderView.bind(state)
            // Every state reaches the placeholder, but only Loaded carries data, so loading or
            // error states leave the list's last content unchanged.
            if (state is State.Loaded)
                controller.setData(state.data)
        }
    }

    override fun onClickProfileItem(identifier: ProfileItemIdentifier) {
        // Any identifier not listed falls into the empty else branch and does nothing.
        when (identifier) {
            ProfileItemIdentifier.Username -> {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToUsernameEditorFragment()
                )
            }
            ProfileItemIdentifier.YearOfBirth -> {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToYearOfBirthEditorFragment()
                )
            }
            ProfileItemIdentifier.Gender -> {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToGenderEditorFragment()
                )
            }
            ProfileItemIdentifier.Position -> {
                findNavController().navigate(
                    ProfileFragmentDirections.actionProfileFragmentToPositionEditorFragment()
                )
            }
            else -> {}
        }
    }
}
