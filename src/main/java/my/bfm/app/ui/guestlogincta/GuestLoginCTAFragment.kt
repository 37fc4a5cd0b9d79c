/*
 * Shows a guest user a sign-in prompt whose title and background image depend on the prompt type
 * passed as a navigation argument. From there the user can go to the auth screen or close the
 * hosting activity. The view model records the prompt through trackLoginPrompt each time the view
 * is created.
 */
package my.bfm.app.ui.guestlogincta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import my.bfm.app.R
import my.bfm.app.databinding.FragmentGuestLoginCtaBinding
import my.bfm.app.models.AuthPromptType

@AndroidEntryPoint
class GuestLoginCTAFragment : Hilt_GuestLoginCTAFragment<FragmentGuestLoginCtaBinding>() {

    private val args: GuestLoginCTAFragmentArgs by navArgs()
    private val viewModel: GuestLoginCTAViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuestLoginCtaBinding =
        FragmentGuestLoginCtaBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Only three prompt types are handled. Any other AuthPromptType throws
            // IllegalArgumentException inside onViewCreated.
            val (title, image) = when (args.type) {
                AuthPromptType.SetReminder -> Pair(getString(R.string.title_guest_cta_reminder), R.drawable.img_guard_screen_reminder)
                AuthPromptType.AddToPlaylist -> Pair(getString(R.string.title_guest_cta_playlist), R.drawable.img_guard_screen_playlist)
                AuthPromptType.FollowShow -> Pair(getString(R.string.title_guest_cta_follow_show), R.drawable.img_guard_screen_follow)
                else -> throw IllegalArgumentException("Invalid prompt type.")
            }
            titleTextView.text = title
            backgroundImageView.setImageResource(image)
            loginButton.setOnClickListener {
                findNavController().navigate(GuestLoginCTAFragmentDirections.actionGuestLoginCTAFragmentToAuthFragment())
            }
            cancelButton.setOnClickListener {
                // Cancel finishes the whole activity rather than popping the back stack, and does
                // nothing if the fragment is not attached.
                activity?.finish()
            }
            // Runs on every onViewCreated, so a recreated view, for example after a rotation,
            // tracks the prompt again.
            viewModel.trackLoginPrompt(args.type)
        }
    }
}
