/*
 * Suspends to fetch a share link from the fragment's view model, then opens a share sheet for it
 * from the binding's context.
 */
package my.bfm.app.ui.player

import my.bfm.app.databinding.FragmentPlayerBinding
import my.bfm.app.utils.context
import my.bfm.app.utils.openShareSheetFor

internal suspend fun PlayerFragment.shareContentSheet(binding: FragmentPlayerBinding) {
    // The share sheet opens only after this suspending call returns the link.
    val shareUrl = viewModel.getShareUriForContentId()
    binding.context.openShareSheetFor(shareUrl)
}
