package my.bfm.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentHomeBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.State
import my.bfm.app.models.components.SectionHeaderComponent
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel
import my.bfm.app.utils.AssetUtils
import my.bfm.app.utils.applyLinearGradient
import my.bfm.app.utils.clearPaint
import my.bfm.app.utils.dipToPixels
import my.bfm.app.utils.context
import my.bfm.app.utils.getOrNull
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.isNull
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt

/**
 * 1) Initializes the page controller (which builds each component’s view).
 *
 * 2) Sets up a [RecyclerView.OnScrollListener] that finds the first visible adapter position
 *    and decides whether to show the pinned section header (which may be at the index of a
 *    SectionHeaderComponent, or exactly one position after it).
 *
 * 3) Displays/hides and binds the header (title, icon, tint, trailing link) on the
 *    next frame on every scroll event.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    // Controller that builds the page's component views
    private val controller = PageController(this)

    // Page ViewModel. Provides `pageState`, `sectionsMap`, etc.
    override val viewModel: PageViewModel by viewModels()

    override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()

    // We pass in the FragmentHomeBinding inflation function
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = FragmentHomeBinding::inflate

    /**
     * Loading on every resume refreshes the home page when returning from another screen, not only
     * on first creation.
     */
    override fun onResume() {
        super.onResume()
        // Trigger loading data for the home page on every resume
        viewModel.setInitialData(PageIdentifier.Home, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // 1) Connect the controller to the RecyclerView
            recyclerView.setController(controller)
            // A failed first load is retried from the placeholder's retry action, separately from
            // pull-to-refresh.
            statefulPlaceholderView.onRetry { viewModel.submitEvent(PageViewEvent.RetryInitialLoad) }
            swipeRefreshLayout.setOnRefreshListener { viewModel.submitEvent(PageViewEvent.PerformReload) }

            // 2) Set up pagination and preserve scroll state
            setRecyclerViewForPaginationAndScrollState(recyclerView)

            // 3) Attach a scroll listener to show/hide and bind the section header
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // a) find topmost visible adapter position
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // A null layout manager, or one that is not a LinearLayoutManager, leaves no
                    // position to look up, so the header is hidden and binding is skipped.
                    val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: run {
                        // no position available → hide
                        sectionHeaderWrapper.post { sectionHeaderWrapper.isVisible = false }
                        return
                    }

                    // b) try to get current header item at that index
                    val currentSectionsItems = viewModel.sectionsMap

                    // sectionsMap is read afresh on every scroll event, so a page reload that
                    // changes it takes effect on the next scroll without re-attaching this
                    // listener.
                    val currentHeaderItem = currentSectionsItems.getOrNull(firstVisiblePosition)
                    // Checked only when the current position has no entry, letting the header pin
                    // just before its embedded row reaches the top.
                    val potentialNextHeaderItem = currentSectionsItems.getOrNull(firstVisiblePosition + 1)
                    val headerItem: SectionHeaderComponent?
                    val shouldShowHeader: Boolean

                    when {
                        // normal case: this adapter position has a section entry
                        currentHeaderItem != null -> {
                            // A non-null entry that is not a SectionHeaderComponent yields a null
                            // headerItem, which hides the header below despite shouldShowHeader
                            // being true.
                            headerItem = (currentHeaderItem as? SectionHeaderComponent)
                            shouldShowHeader = true
                        }

                        // special case: the embedded header lives at (firstVisiblePosition + 1)
                        potentialNextHeaderItem != null -> {
                            // When this entry is not a SectionHeaderComponent the cast gives null,
                            // so the header is hidden even though a section entry exists.
                            headerItem = (potentialNextHeaderItem as? SectionHeaderComponent)

                            // Find the view at (firstVisiblePosition + 1), if it’s on-screen, check its y.
                            val embeddedHeaderView = layoutManager?.findViewByPosition(firstVisiblePosition + 1)
                            // Show header only if embedded y is ≤ 24 dp
                            shouldShowHeader = embeddedHeaderView != null &&
                                embeddedHeaderView.y <= dipToPixels(24)
                        }

                        // no embedded header at all
                        else -> {
                            headerItem = null
                            shouldShowHeader = false
                        }
                    }

                    // c) if we have a valid headerItem and it should be shown, bind its data
                    if (shouldShowHeader && headerItem != null) {
                        // Binding runs on the next frame rather than during the scroll callback,
                        // so view changes are not made while RecyclerView is laying out.
                        sectionHeaderLayout.root.post {
                            sectionHeaderWrapper.isVisible = true

                            // Extract fields from the header model
                            val title = headerItem.title
                            val titleHexString = headerItem.preferredTint
                            val startIconId = headerItem.icon?.id
                            val startIconUrl = headerItem.icon?.url
                            val trailingButtonText = headerItem.action?.contentLink?.text
                            val trailingButtonTextTint = headerItem.action?.preferredTint
                            val trailingButtonStartIconId = headerItem.action?.contentLink?.icon?.id
                            val trailingButtonStartIconUrl = headerItem.action?.contentLink?.icon?.url
                            val trailingButtonUrl = headerItem.action?.contentLink?.url
                            val trailingButtonType = headerItem.action?.contentLink?.type
                            val headerId = headerItem.id

                            // Determine which tint to use for title (fallback to primary)
                            val primaryColor = ContextCompat.getColor(sectionHeaderLayout.context, R.color.primary)
                            val tintColor = titleHexString.safeParseToColorInt(
                                context = sectionHeaderLayout.context,
                                fallbackColorId = R.color.primary
                            )

                            // Custom tint uses a plain color, the primary color uses a gradient
                            sectionHeaderLayout.titleTextView.post {
                                // safeParseToColorInt falls back to the primary color for a
                                // missing or unparsable tint, so a tint that equals primary
                                // exactly also takes the gradient branch.
                                if (tintColor != primaryColor) {
                                    // The paint is cleared first so a gradient left from a
                                    // previously pinned header does not override the plain text
                                    // color.
                                    sectionHeaderLayout.titleTextView.clearPaint()
                                    sectionHeaderLayout.titleTextView.setTextColor(tintColor)
                                    sectionHeaderLayout.iconImageView.setColorFilter(tintColor)
                                } else {
                                    sectionHeaderLayout.titleTextView.applyLinearGradient()
                                    sectionHeaderLayout.iconImageView.setColorFilter(sectionHeaderLayout.context.getColor(
                                        R.color.primary))
                                }
                            }

                            sectionHeaderLayout.titleTextView.text = title

                            // a) Load Icon Image View & settings
                            val resId = AssetUtils.mapIconIdToResourceId(startIconId)
                            sectionHeaderLayout.iconImageView.apply {
                                // The icon is shown when either a mapped resource or a non-blank
                                // URL exists; the resource wins when both are present.
                                isVisible = resId.isNotNull() || startIconUrl.isNullOrBlank().not()
                                post {
                                    if (resId != null) {
                                        setImageResource(resId)
                                    } else {
                                        loadUrl(startIconUrl, ImagePresentationStrategy.Icon, true)
                                    }
                                }
                            }

                            // b) Set the trailing action button text or hide if blank
                            sectionHeaderLayout.trailingTextView.apply {
                                isVisible = trailingButtonText.isNullOrBlank().not()
                                text = trailingButtonText
                            }

                            // Parse the trailing tint for the trailing text view,
                            // falling back to white when missing or invalid
                            val textTint = trailingButtonTextTint.safeParseToColorInt(
                                context = sectionHeaderLayout.context,
                                fallbackColorId = R.color.white
                            )
                            sectionHeaderLayout.trailingTextView.setTextColor(textTint)

                            // Also tint the trailing icon (if any)
                            sectionHeaderLayout.trailingImageView.setColorFilter(textTint)

                            val trailingIconResId = AssetUtils.mapIconIdToResourceId(trailingButtonStartIconId)

                            // c) Load Trailing Icon Image View & settings
                            sectionHeaderLayout.trailingImageView.apply {
                                // Hidden with GONE rather than INVISIBLE so a missing trailing
                                // icon takes no room next to the trailing text.
                                isGone = (trailingIconResId.isNotNull() || trailingButtonStartIconUrl.isNullOrBlank().not()).not()
                            }

                            // Trailing icon loading is deferred to the next frame, after the
                            // visibility change above has been applied.
                            sectionHeaderLayout.trailingTextView.post {
                                sectionHeaderLayout.trailingImageView.apply {
                                    if (trailingIconResId != null) {
                                        setImageResource(trailingIconResId)
                                    } else {
                                        loadUrl(trailingButtonStartIconUrl, ImagePresentationStrategy.Icon, true)
                                    }
                                }

                            }

                            // d) If trailing type is “Navigate” but no text (and no trailing icon), show small arrow
                            sectionHeaderLayout.navigateButton.isVisible =
                                (trailingButtonType == ContentLinkType.Navigate &&
                                    trailingButtonText.isNullOrBlank() &&
                                    trailingIconResId.isNull())

                            // e) Set clickable state and listener based on type
                            sectionHeaderLayout.clickWrapper.apply {
                                // A new listener replaces the old one on every scroll event, so a
                                // click always acts on the header currently pinned.
                                setOnClickListener {
                                    when (trailingButtonType) {
                                        ContentLinkType.Navigate -> {
                                            // A Navigate action without a URL sends no event.
                                            trailingButtonUrl?.let {
                                                onEvent(ComponentEvent.OnClickNavigateAction(it, componentId = headerId))
                                            }
                                        }

                                        ContentLinkType.WebLink -> {
                                            onEvent(ComponentEvent.OnClickWebLinkButton(trailingButtonUrl))
                                        }

                                        ContentLinkType.Reminder -> {
                                            onEvent(ComponentEvent.OnClickReminderButton(headerId))
                                        }

                                        ContentLinkType.Authentication -> {
                                            onEvent(ComponentEvent.OnClickAuthenticationButton)
                                        }

                                        else -> {}
                                    }
                                }

                                // Clickability depends only on a URL existing, yet Reminder and
                                // Authentication clicks above never use the URL, so those types
                                // without a URL do not take clicks. Set after the listener, which
                                // makes the wrapper clickable.
                                isClickable = trailingButtonUrl != null
                            }

                        }
                    } else {
                        // Hiding is posted as well, keeping it ordered after any show posted by an
                        // earlier scroll event.
                        sectionHeaderWrapper.post { sectionHeaderWrapper.isVisible = false }
                    }
                }
            })

            // 4) Listen to the ViewModel’s state flows and update UI accordingly

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts on return, so the flow does not
                // update views while the fragment is in the background.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { observeState() }
                }
            }
        }
    }

    /**
     * Observes [PageViewModel.pageState]. Whenever the state changes:
     *  - Bind it to the stateful placeholder view (loading, empty, error, etc.)
     *  - Update the swipe refresh indicator if it’s a manual reload
     *  - If loaded, hand off the page's components to the controller.
     */
    suspend fun observeState() {
        viewModel.pageState.collect { state ->
            binding.statefulPlaceholderView.bind(state)
            // The refresh spinner follows state alone, so it also stops when a reload ends in an
            // error or empty state.
            binding.swipeRefreshLayout.isRefreshing = state is State.ManualReloading
            when (state) {
                is State.Loaded -> {
                    // Only the Loaded state replaces the controller's data; loading and error
                    // states leave the last list in place under the placeholder.
                    controller.setData(state.data.components)
                }

                else -> {}
            }
        }
    }

    /**
     * Called by the superclass for a page-specific component event. We simply
     * route this to the view model.
     */
    override fun pageSpecificEvent(event: ComponentEvent) {
        viewModel.handleComponentEvent(event)
    }

    /**
     * Called by the superclass to scroll content back to top.
     * Here we smooth-scroll the RecyclerView to position 0.
     */
    override fun scrollContentToTop() {
        // Position 0 is the first adapter item; smooth scrolling animates through the items in
        // between.
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
