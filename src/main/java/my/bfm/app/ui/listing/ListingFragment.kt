/*
 * Shows one page of components, picked by a page identifier from the navigation arguments, in a
 * RecyclerView driven by PageController. The identifier goes to PageViewModel in onCreate. After
 * the view is created, the fragment collects pageState while the view is at least STARTED. Each
 * emitted state updates the placeholder, the refresh spinner, the toolbar title and the
 * controller's components. A scroll listener looks up the first visible position in
 * viewModel.sectionsMap and shows a pinned date header only when a DateSectionHeaderComponent is
 * found there.
 */
package my.bfm.app.ui.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentListingBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.State
import my.bfm.app.models.components.DateSectionHeaderComponent
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageFragment
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel
import my.bfm.app.utils.applyLinearGradient
import my.bfm.app.utils.context
import my.bfm.app.utils.getOrNull
import my.bfm.app.utils.safeParseToColorInt

@AndroidEntryPoint
class ListingFragment : Hilt_ListingFragment<FragmentListingBinding>() {
  override val viewModel: PageViewModel by viewModels()
  override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()
  /**
   * One controller serves the fragment's whole life: it is attached to the RecyclerView and
   * receives the component list on every Loaded state.
   */
  private val controller: PageController = PageController(this)

  private val args: ListingFragmentArgs by navArgs()

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListingBinding
    get() = FragmentListingBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before any view exists, so the view model knows which page to load before observeState
    // starts collecting.
    viewModel.setInitialData(args.pageIdentifier)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
    binding.recyclerView.setController(controller)
    // The placeholder's retry asks for the initial load again, while a swipe asks for a reload;
    // these are separate events.
    binding.statefulPlaceholderView.onRetry {
      viewModel.submitEvent(PageViewEvent.RetryInitialLoad)
    }
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.submitEvent(PageViewEvent.PerformReload)
    }
    setRecyclerViewForPaginationAndScrollState(binding.recyclerView)

    // Header binding is captured once so posted updates keep working on this view
    val sectionHeaderLayout = binding.sectionHeaderLayout

    // Recycler View Handler
    binding.recyclerView.apply {
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // With no LinearLayoutManager, firstVisible is null and the header is hidden.
          val lm = recyclerView.layoutManager as? LinearLayoutManager
          val firstVisible = lm?.findFirstVisibleItemPosition()

          if (firstVisible != null) {
            // The position can be RecyclerView.NO_POSITION (-1) when nothing is laid out; a null
            // lookup or a component of another type leaves dateSectionHeader null.
            val currentItem = viewModel.sectionsMap.getOrNull(firstVisible)
            var dateSectionHeader: DateSectionHeaderComponent? = null
            if (currentItem != null) {
              if (currentItem is DateSectionHeaderComponent) {
                dateSectionHeader = currentItem
              }
            }

            if (dateSectionHeader != null) {
              sectionHeaderLayout.apply {
                root.post {
                  // Text is still assigned when blank, but the header stays hidden unless the text
                  // is non-null and non-blank.
                  root.isVisible =
                    dateSectionHeader.text != null && dateSectionHeader.text.isNotBlank()
                  val colorInt = ContextCompat.getColor(context, R.color.primary)
                  val colorIntTint =
                    dateSectionHeader.preferredTint.safeParseToColorInt(
                      context,
                      R.color.primary,
                    )
                  textView.text = dateSectionHeader.text

                  textView.post {
                    // The parsed tint is compared with the primary color, which is also the
                    // default passed to safeParseToColorInt; any other color gives solid text, and
                    // the primary color gives the gradient.
                    if (colorIntTint != colorInt) {
                      // Clearing the shader is needed because a gradient left from an earlier
                      // header would otherwise hide the new text color.
                      textView.paint.shader = null
                      textView.setTextColor(colorIntTint)
                    } else {
                      textView.applyLinearGradient()
                    }
                  }
                }
              }
            } else {
              // Any first item that is not a date header hides the pinned header.
              sectionHeaderLayout.root.post {
                sectionHeaderLayout.root.isVisible = false
              }
            }
          } else {
            sectionHeaderLayout.root.post {
              sectionHeaderLayout.root.isVisible = false
            }
          }
        }
      },)
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return, so the view is rebound to the
      // current state after the fragment comes back.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          observeState()
        }
      }
    }
  }

  private suspend fun observeState() {
    viewModel.pageState.collect { state ->
      binding.statefulPlaceholderView.bind(state)
      // The spinner shows only for ManualReloading, so it stops once any other state arrives.
      binding.swipeRefreshLayout.isRefreshing = state is State.ManualReloading

      if (state is State.Loaded) {
        binding.toolbarLayout.titleTextView.text = state.data.title
        // Title and components change only on Loaded; other states leave the last list shown
        // behind the placeholder.
        controller.setData(state.data.components)
      }
    }
  }

  /**
   * Component events are passed unchanged to the view model.
   */
  override fun pageSpecificEvent(event: ComponentEvent) {
    viewModel.handleComponentEvent(event)
  }
}
