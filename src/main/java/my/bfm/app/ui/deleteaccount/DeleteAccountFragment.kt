/*
 * Shows the delete-account screen, where the delete button opens a confirmation dialog whose
 * positive action asks the view model to delete the account, and the cancel button pops the back
 * stack. While the view is at least started, the view model's state flow drives a loading overlay,
 * navigation to the auth page on success and an error snackbar on failure.
 */
package my.bfm.app.ui.deleteaccount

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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentDeleteAccountBinding
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State

@AndroidEntryPoint
class DeleteAccountFragment : Hilt_DeleteAccountFragment<FragmentDeleteAccountBinding>() {

    /**
     * Supplies the binding's inflate function reference, matching the three-argument signature the
     * base class declares.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAccountBinding
        get() = FragmentDeleteAccountBinding::inflate

    val viewModel: DeleteAccountViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setupWithNavController(findNavController())
            deleteAccountButton.setOnClickListener {
                dialogVerticalCta {
                    title(R.string.title_delete_account)
                    message(R.string.message_delete_account)
                    positiveButton(
                        res = R.string.positive_cta_delete_account_prompt,
                        backgroundColorRes = R.color.negative,
                    ) { viewModel.deleteAccount() }
                    negativeButton(R.string.negative_cta_delete_account_prompt)
                    show()
                }
            }
            cancelButton.setOnClickListener { findNavController().popBackStack() }
        }

        viewModel.trackPage()

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // restarts it when the view is started again, so state is never applied to a
                // stopped view.
                repeatOnLifecycle(Lifecycle.State.STARTED) { launch { observeState() } }
            }
        }
    }

    suspend fun observeState() {
        with(viewModel.state) {
            // Each emission first sets the overlay, which is visible only for Loading and hidden
            // for every other state. It then navigates on Loaded or shows the snackbar on
            // LoadingFailed, and any other state causes no further change.
            collect { state ->
                binding.loadingView.visibility = when (state) {
                    is State.Loading -> View.VISIBLE
                    else -> View.GONE
                }
                when (state) {
                    is State.Loaded -> {
                        openAuthPageAndClearBackStack()
                    }
                    is State.LoadingFailed -> {
                        showSnackbar(
                            snackbarData = SnackbarData(
                                title = getString(R.string.title_delete_failed),
                                iconResourceId = R.drawable.ic_error_outline,
                                body = getString(R.string.message_delete_failed),
                            ),
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
