/*
 * Shows a bottom sheet of actions for one piece of content: download or remove the download, add
 * to or toggle a playlist, share, open the info screen, or close. The navigation arguments seed
 * the view model in onViewCreated. The view model's answers then decide which rows show and which
 * labels and icons they get. Most click handlers close the sheet by popping the back stack, either
 * right away or after starting the next step. onCreateDialog makes the sheet non-draggable, full
 * height and expanded when shown.
 */
package my.bfm.app.ui.contentaction

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.MainNavigationDirections
import my.bfm.app.R
import my.bfm.app.databinding.FragmentContentActionBinding
import my.bfm.app.models.AuthPromptType
import my.bfm.app.ui.auth.AuthActivity
import my.bfm.app.ui.main.MainActivity
import my.bfm.app.ui.shared.Dialog
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.openShareSheetFor
import my.bfm.app.utils.performHapticFeedback
import timber.log.Timber

@AndroidEntryPoint
class ContentActionFragment : Hilt_ContentActionFragment() {

  private var _binding: FragmentContentActionBinding? = null
  /**
   * requireNotNull throws if the binding is read before onCreateView has set it.
   */
  private val binding get() = requireNotNull(_binding)

  private val args: ContentActionFragmentArgs by navArgs()
  internal val viewModel: ContentActionViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    _binding = FragmentContentActionBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This must run before the view model is queried below, because its answers depend on the
    // content id, type and audio URL.
    viewModel.setInitialData(args.contentId, args.contentTitle, args.contentType, args.audioUrl)

    // TextView only scrolls a marquee while selected, so this matters if the layout sets marquee
    // ellipsizing.
    binding.titleTextView.isSelected = true

    // These values are read once, and the click handlers capture these snapshots rather than
    // asking the view model again.
    val playlistTextResourceId = viewModel.playlistTextResourceId
    val addedToPlaylist = viewModel.isAddedToPlaylist()
    val podcastDownloaded = viewModel.isPodcastDownloaded()
    binding.downloadWrapper.visibility =
      if (viewModel.isDownloadWrapperVisible()) VISIBLE else GONE
    // A null resource id means there is no playlist action, so the row is hidden.
    binding.addToPlaylistWrapper.visibility =
      if (playlistTextResourceId.isNotNull()) VISIBLE else GONE

    binding.thumbnailImageView.loadUrl(args.thumbnailUrl)
    binding.titleTextView.text = args.contentTitle
    binding.programTextView.text = args.collectionName
    binding.guestTextView.text = args.excerpt
    playlistTextResourceId?.let { binding.addToPlaylistTextView.setText(it) }
    binding.downloadTextView.text = requireContext().getString(
      if (podcastDownloaded) R.string.title_remove_download
      else R.string.download
    )
    binding.addToPlaylistImageView.setBackgroundResource(
      if (addedToPlaylist) R.drawable.ic_added_playlist else R.drawable.ic_add_playlist
    )
    binding.downloadImageView.setBackgroundResource(
      if (podcastDownloaded) R.drawable.ic_downloaded else R.drawable.ic_download
    )

    binding.downloadWrapper.setOnClickListener {
      // The confirmation dialog is shown and the sheet is popped at the same moment. The file is
      // removed only if the user later taps the positive button.
      if (podcastDownloaded) {
        Dialog(requireContext()).run {
          title(R.string.title_remove_download)
          message(R.string.message_remove_download)
          negativeButton(R.string.negative_cta_remove_download_button)
          positiveButton(R.string.positive_cta_remove_download_button) {
            viewModel.removePodcastDownloadFile()
          }
          show()
        }
        findNavController().popBackStack()
        return@setOnClickListener
      }

      // Free space is checked before any permission request. If it is short, MainActivity shows
      // its own dialog and the sheet closes without downloading.
      if (!viewModel.isFreeSpaceAvailable()) {
        (activity as MainActivity).renderInsufficientStorageDialog()
        findNavController().popBackStack()
        return@setOnClickListener
      }

      (activity as MainActivity).checkPermissionAndPerformActions {
        navigateToDownloadFragment()
      }
    }

    binding.addToPlaylistWrapper.setOnClickListener {
      performHapticFeedback(view)

      // Guests are sent to AuthActivity with extras asking for the add-to-playlist prompt. In both
      // branches the sheet closes afterwards.
      if (!viewModel.isUserLoggedIn()) {
        val intent = Intent(context, AuthActivity::class.java).apply {
          putExtra("EXTRA_SHOWING_AUTH_PROMPT", true)
          putExtra("EXTRA_AUTH_PROMPT_TYPE", AuthPromptType.AddToPlaylist)
        }
        startActivity(intent)
      } else {
        viewModel.togglePlaylist()
      }

      findNavController().popBackStack()
    }

    binding.shareWrapper.setOnClickListener {
      // The share URI comes from a suspending call in the fragment's lifecycle scope. Any
      // exception from popping afterwards is logged with Timber instead of being thrown.
      lifecycleScope.launch {
        val shareUri = viewModel.getShareUriForContentId()
        context?.openShareSheetFor(shareUri)

        try {
          findNavController().popBackStack()
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
    }

    binding.podcastInfoWrapper.setOnClickListener {
      // With a null content id the info row does nothing.
      val contentId = args.contentId ?: return@setOnClickListener

      // When opened from the player, the sheet posts a KEY_PODCAST_INFO result and closes, leaving
      // navigation to whoever listens. Otherwise it navigates to the content screen directly
      // without popping itself.
      if (!args.isParentPlayer) {
        val action = MainNavigationDirections.actionGlobalContentFragment(
          id = contentId,
          type = args.contentType,
          title = args.contentTitle,
          componentId = null
        )
        findNavController().navigate(action)

      } else {
        setFragmentResult("KEY_PODCAST_INFO", bundleOf("EXTRA_SHOULD_NAVIGATE_TO_INFO" to true))

        findNavController().popBackStack()
      }
    }

    binding.closeTextView.setOnClickListener {
      findNavController().popBackStack()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
    val dialog =
      BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme).apply {
        behavior.run {
          // With dragging off and skipCollapsed set, the sheet cannot be swiped down or rest in a
          // collapsed state.
          isDraggable = false
          skipCollapsed = true
        }
      }
    // On show, the design_bottom_sheet container is stretched to MATCH_PARENT and set to expanded,
    // so the sheet fills the screen.
    dialog.setOnShowListener { dialogInstance ->
      val bottomSheetDialog = dialogInstance as BottomSheetDialog
      val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
      bottomSheet?.let { sheet ->
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(sheet)
        val layoutParams = sheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
    return dialog
  }

  private fun navigateToDownloadFragment() {
    // The sheet is popped first so the download screen replaces it. If there is no audio URL, only
    // the pop happens.
    findNavController().popBackStack()

    args.audioUrl?.let {
      val action =
        MainNavigationDirections.actionGlobalDownloadFragment(
          title = args.contentTitle,
          url = it,
          contentId = args.contentId,
        )
      findNavController().navigate(action)
    }
  }
}
