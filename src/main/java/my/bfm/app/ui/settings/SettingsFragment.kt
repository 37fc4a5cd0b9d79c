/*
 * Runs the settings screen: a list drawn by SettingsController, with data from SettingsViewModel
 * and item clicks handled here. onViewCreated sets up the toolbar and the list, and passes the
 * version code to the controller once. It then keeps the controller's logged-in flag in step with
 * the view model while the view is started. Each click is tracked first, then it navigates, opens
 * an app or web page, or shows a snackbar or dialog.
 */
package my.bfm.app.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import my.bfm.app.databinding.FragmentSettingsBinding
import my.bfm.app.models.SettingsItemIdentifier
import my.bfm.app.models.SnackbarData
import my.bfm.app.ui.shared.BaseFragment
import my.bfm.app.utils.launchUrl

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>(), SettingsItemClickListener {

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Passes this fragment, as the SettingsItemClickListener, to the controller so list clicks can
     * reach onClickSettingsItem.
     */
    private val controller = SettingsController(this)

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setupWithNavController(findNavController())

        binding.toolbarLayout.titleTextView.text = getString(R.string.settings)
        binding.recyclerView.setController(controller)

        // The version code is read once here and is not observed, so it stays fixed for the life
        // of the view.
        controller.setVersionCode(viewModel.versionCode)

        viewModel.trackPage()

        // Uses the view lifecycle, so collection stops when the view is destroyed.
        // repeatOnLifecycle cancels the collector below STARTED and starts it again on return, so
        // the controller never gets updates while the screen is hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeAuthState() }
            }
        }
    }

    private suspend fun observeAuthState() {
        // collect never returns on its own, so it runs in its own launched child coroutine. Each
        // emitted login state rebuilds the controller's view of the user.
        viewModel.isUserLoggedInFlow.collect { controller.setIsUserLoggedIn(it) }
    }

    override fun onClickSettingsItem(identifier: SettingsItemIdentifier) {
        // Tracking comes before the branch, so every click is recorded, including identifiers that
        // fall into the empty else branch.
        viewModel.trackSelectSettingsItem(identifier = identifier)

        when (identifier) {
            SettingsItemIdentifier.Profile -> {
                // Reads the flow's current value at click time rather than waiting for a new
                // emission. Logged-out users get the auth prompt instead of the profile screen.
                when (viewModel.isUserLoggedInFlow.value) {
                    true -> findNavController().navigate(
                        SettingsFragmentDirections.actionSettingsFragmentToProfileFragment(),
                    )

                    false -> showAuthPrompt()
                }
            }

            SettingsItemIdentifier.Instagram -> {
                // setPackage limits the intent to the native app. If that app is missing,
                // startActivity throws and the catch opens the web page instead. The same pattern
                // is used for Facebook and Twitter below.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/samplestation"))
                    intent.setPackage("com.instagram.android")
                    startActivity(intent)
                } catch (e: Exception) {
                    requireActivity().launchUrl("https://instagram.com/samplestation")
                }
            }

            SettingsItemIdentifier.Facebook -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1000000000"))
                    intent.setPackage("com.facebook.katana")
                    startActivity(intent)
                } catch (e: Exception) {
                    requireActivity().launchUrl("https://www.facebook.com/SampleStation")
                }
            }

            SettingsItemIdentifier.Twitter -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000"))
                    intent.setPackage("com.twitter.android")
                    // Only the Twitter intent adds FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    requireActivity().launchUrl("https://twitter.com/samplestation")
                }
            }

            SettingsItemIdentifier.TermsOfService -> {
                requireContext().launchUrl("https://www.station.example/terms-and-conditions")
            }

            SettingsItemIdentifier.PrivacyPolicy -> {
                requireContext().launchUrl("https://www.station.example/privacy-policy")
            }

            SettingsItemIdentifier.Feedback -> {
                // The market scheme asks a store app to open this app's own listing, based on its
                // package name.
                val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    requireActivity().startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    showSnackbar(
                        SnackbarData(
                            title = getString(R.string.play_store_not_installed),
                            iconResourceId = R.drawable.ic_error_outline,
                        ),
                    )
                }
            }

            SettingsItemIdentifier.SignOut -> {
                dialog {
                    title(R.string.prompt_sign_out_title)
                    message(R.string.prompt_sign_out_description)
                    // Logout runs before the auth page opens. Clearing the back stack keeps Back
                    // from returning to the signed-in screens.
                    positiveButton(R.string.prompt_sign_out_positive_cta_button) {
                        viewModel.logout()
                        openAuthPageAndClearBackStack()
                    }
                    negativeButton(R.string.prompt_sign_out_negative_cta_button)
                    show()
                }
            }

            SettingsItemIdentifier.ContactUs -> {
                requireContext().launchUrl("https://www.station.example/contact-us")
            }

            // Unlike Profile, this branch navigates without checking the login state.
            SettingsItemIdentifier.DeleteAccount -> {
                findNavController().navigate(
                    SettingsFragmentDirections.actionSettingsFragmentToDeleteAccountFragment(),
                )
            }

            else -> {}
        }
    }
}
