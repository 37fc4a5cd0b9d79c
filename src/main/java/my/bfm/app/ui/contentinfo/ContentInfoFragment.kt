/*
 * Shows a collection's title and description, taken from its navigation arguments, in a bottom
 * sheet that opens fully expanded, and logs a screen view for the collection id.
 * ContentInfoFragmentArgs arrive through navArgs, and ContentInfoViewModel comes from the Hilt
 * view model factory of the base class. The binding exists only from onCreateView to
 * onDestroyView, so any view work must stay inside that span.
 */
package my.bfm.app.ui.contentinfo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import my.bfm.app.R
import my.bfm.app.databinding.FragmentContentInfoBinding

/**
 * Bottom sheet with the title and full description of a collection, opened from its list header.
 */
@AndroidEntryPoint
class ContentInfoFragment : Hilt_ContentInfoFragment() {
    private val argument: ContentInfoFragmentArgs by navArgs()
    private val viewModel: ContentInfoViewModel by viewModels()
    private var _binding: FragmentContentInfoBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding: FragmentContentInfoBinding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentContentInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A null, empty or blank title hides the title row, so a title of "  " gives no title
            // line; the description is always set.
            titleTextView.isVisible = !argument.title.isNullOrBlank()
            titleTextView.text = argument.title
            descriptionTextView.text = argument.description
            closeButton.setOnClickListener {
                dismiss()
            }
        }

        // Runs on every onViewCreated, so each newly created view logs one more screen view.
        viewModel.trackPage(argument.id)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Dragging down from expanded then dismisses the sheet rather than stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            // Opened fully, as the on-air info sheet is.
            setOnShowListener { dialog: DialogInterface? ->
                val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    )
                // If design_bottom_sheet is not found, the sheet keeps its default state.
                bottomSheet?.let {
                    BottomSheetBehavior.from(it)
                        .apply { state = BottomSheetBehavior.STATE_EXPANDED }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no destroyed view stays reachable through the binding.
        _binding = null
        super.onDestroyView()
    }
}
