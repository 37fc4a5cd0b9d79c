/*
 * Hosts the navigation graph, a bottom navigation bar and a bottom-sheet player, and sends
 * deeplinks and notification extras to content screens. setupUI wires navigation, the sheet and
 * window insets. It then starts three collectors that run while STARTED: player view state drives
 * sheet expansion and bar visibility, playback state reveals the sheet the first time playback
 * starts, and network state toggles the offline placeholder and resizes the sheet's peek height.
 * hasPlayerBeenMadeVisible is shared between two of those collectors.
 * navigateAfterPermissionGranted carries an action from checkPermissionAndPerformActions to the
 * permission result callback.
 */
package my.bfm.app.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.bfm.app.MainNavigationDirections
import my.bfm.app.R
import my.bfm.app.databinding.ActivityMainBinding
import my.bfm.app.models.ContentType
import my.bfm.app.models.NotificationActionType
import my.bfm.app.models.PlayerViewEvent
import my.bfm.app.models.PlayerViewState
import my.bfm.app.ui.discover.DiscoverFragment
import my.bfm.app.ui.foryou.ForYouFragment
import my.bfm.app.ui.home.HomeFragment
import my.bfm.app.ui.page.PageFragment
import my.bfm.app.ui.player.PlayerViewModel
import my.bfm.app.ui.shared.BaseFragment
import my.bfm.app.ui.shared.Dialog
import my.bfm.app.ui.shared.NavigationResolver
import my.bfm.app.ui.shared.ProvidesSnackbarAnchor
import my.bfm.app.ui.tabs.TabViewModel
import my.bfm.app.utils.NavigationUtils
import my.bfm.app.utils.getOrNull
import my.bfm.app.utils.isAnyOf
import my.bfm.app.utils.isPermissionGranted
import my.bfm.app.utils.launchUrl

@AndroidEntryPoint
class MainActivity: Hilt_MainActivity<ActivityMainBinding>(), ProvidesSnackbarAnchor,
    NavigationResolver {

    /**
     * Assigned in setupUI; any member that reads these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Holds the last action given to checkPermissionAndPerformActions so the permission result
     * callback can run it after a grant; it stays set until the next call replaces it.
     */
    private var navigateAfterPermissionGranted: (() -> Unit)? = null

    private val viewModel: MainViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by viewModels()
    private val tabViewModel: TabViewModel by viewModels()

    /**
     * Starts false and flips to true only once, when playback first leaves STATE_NONE;
     * BottomNavigationState reads it so the sheet stays hidden until something has played.
     */
    private var hasPlayerBeenMadeVisible: Boolean = false

    override val bindingInflater: (inflater: LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    /**
     * Read fresh on every access, so it follows the current network value; for example, with a
     * 56px bar and a 24px placeholder it gives 80 offline and 56 online.
     */
    private val bottomNavigationAndOfflinePlaceholderHeightPixels: Int
        get() {
            val bottomNavigationHeight = resources.getDimensionPixelSize(R.dimen.bottomNavigationSize)
            val isNetworkAvailable = viewModel.isNetworkAvailableFlow.value
            return if (!isNetworkAvailable) {
                bottomNavigationHeight + resources.getDimensionPixelSize(R.dimen.offlinePlaceholderHeight)
            } else {
                bottomNavigationHeight
            }
        }

    private val miniPlayerHeightPixels: Int
        get() = resources.getDimensionPixelSize(R.dimen.miniPlayerHeight)

    /**
     * From API 33 on, `READ_MEDIA_AUDIO` is checked instead of `READ_EXTERNAL_STORAGE`
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultsMap->
            if (checkIsPermissionGranted(resultsMap)) {
                navigateAfterPermissionGranted?.invoke()
            } else {
                Dialog(this).apply {
                    title(R.string.title_permission_denied)
                    message(R.string.message_permission_denied)
                    positiveButton(android.R.string.ok)
                }.show()
            }
        }

    /**
     * Only the permission that matches the running API level counts; the == true check means a
     * missing or null entry counts as denied.
     */
    private fun checkIsPermissionGranted(resultsMap: Map<String, Boolean>): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultsMap.getOrNull(Manifest.permission.READ_MEDIA_AUDIO) == true
        } else {
            resultsMap.getOrNull(Manifest.permission.READ_EXTERNAL_STORAGE) == true
        }

    override fun setupUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.activityMainFragment)
                as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigationView.setupWithNavController(navController)
        binding.bottomNavigationView.setOnItemReselectedListener {
            // Takes the first child of the nav host as the visible screen; an empty child list
            // would throw here.
            val currentFragment = navHostFragment.childFragmentManager.fragments[0]
            val isMainTabSelected = currentFragment.javaClass.isAnyOf(
                    HomeFragment::class.java,
                    DiscoverFragment::class.java,
                    ForYouFragment::class.java,
            )
            // Branch order matters: Discover is matched first and scrolls through tabViewModel,
            // Home and For You scroll themselves if they are PageFragments, and any deeper screen
            // goes up one level.
            when {
                isMainTabSelected && currentFragment.javaClass == DiscoverFragment::class.java -> {
                    tabViewModel.scrollContentToTop()
                }
                isMainTabSelected && currentFragment is PageFragment<*> -> {
                    currentFragment.scrollContentToTop()
                }
                currentFragment is BaseFragment<*> -> {
                    currentFragment.onNavigateUp()
                }
                else -> {
                    navController.navigateUp()
                }
            }
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Starts the player at offset 0, matching the collapsed sheet before any slide callback
        // has fired.
        playerViewModel.sendEvent(PlayerViewEvent.PlayerViewOffset(0f))
        // The collapsed sheet shows the mini player just above the bar and any placeholder; for
        // example, 56 + 64 gives a peek height of 120 online.
        bottomSheetBehavior.peekHeight =
            bottomNavigationAndOfflinePlaceholderHeightPixels + miniPlayerHeightPixels
        bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the bar slides
                // down by its full height once the sheet is open; at 0.5 with 80px it moves 40px.
                binding.bottomNavigationViewWrapper.translationY =
                    (bottomNavigationAndOfflinePlaceholderHeightPixels * slideOffset)
                playerViewModel.sendEvent(PlayerViewEvent.PlayerViewOffset(slideOffset))
            }
        })

        // The window draws edge to edge because decor fitting is off, so the root gets a bottom
        // margin equal to the system bar inset; returning CONSUMED keeps children from applying
        // the same inset again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.bottom
            v.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }

        lifecycleScope.launch {
            // The collectors are cancelled on STOPPED and relaunched on STARTED; each needs its
            // own launch because collect suspends until it is cancelled.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observePlayerViewState()
                }
                launch {
                    observePlaybackState()
                }
                launch {
                    observeIsNetworkAvailableFlow()
                }
            }
        }

        intent.data?.let {
            handleDeeplink(it)
        }

        intent.extras?.let {
            handleNotificationIntent(it)
        }
        // Removing the type stops the same notification action from being handled again when
        // setupUI runs a second time for this intent.
        intent.removeExtra("type")
    }

    /**
     * Delivers intents that reach an activity which already exists, handled the same way as in
     * setupUI.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            handleDeeplink(it)
        }

        intent.extras?.let {
            handleNotificationIntent(it)
        }
    }

    override fun onBackPressed() {
        // While the player is expanded, Back collapses it through the player's own event instead
        // of leaving the screen.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            playerViewModel.sendEvent(PlayerViewEvent.PressDownArrow)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Badges are cleared on every resume, including a return from another app.
        viewModel.resetNotificationBadges()
    }

    /**
     * Observe events and state from the assigned ViewModel
     */
    private suspend fun observePlayerViewState() {
        // Each emitted state is matched by type; states not listed are ignored.
        playerViewModel.state.collect { state ->
            when (state) {
                is PlayerViewState.TargetExpansionViewState -> {
                    bottomSheetBehavior.state = when (state.expanded) {
                        true -> BottomSheetBehavior.STATE_EXPANDED
                        else -> BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                is PlayerViewState.NavigateToContent -> {
                    navController.navigate(
                        NavigationUtils.actionGlobalContentFragment(state.id, state.type, null, null)
                    )
                }
                is PlayerViewState.BottomNavigationState -> {
                    binding.bottomNavigationViewWrapper.apply {
                        visibility = when (state.isVisible) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    binding.bottomSheet.apply {
                        // The sheet appears only when the bar is visible and something has already
                        // played; a fresh install with the bar shown still keeps the sheet hidden.
                        visibility = when (state.isVisible && hasPlayerBeenMadeVisible) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                }
                else -> {
                    /* no - op */
                }
            }
        }
    }

    private suspend fun observePlaybackState() {
        playerViewModel.playbackStateInfoFlow.collect { playbackStateInfo ->
            if (!hasPlayerBeenMadeVisible && playbackStateInfo.playbackStateCompat.state != PlaybackStateCompat.STATE_NONE) {
                binding.bottomSheet.visibility = View.VISIBLE
                hasPlayerBeenMadeVisible = true
            }
        }
    }

    private suspend fun observeIsNetworkAvailableFlow() {
        viewModel.isNetworkAvailableFlow.collect { isNetworkAvailable ->
            binding.offlinePlaceholderWrapper.visibility = when (isNetworkAvailable) {
                false -> View.VISIBLE
                else -> View.GONE
            }
            // Recomputed on each network change because the height getter adds the placeholder
            // only when offline.
            bottomSheetBehavior.peekHeight =
                bottomNavigationAndOfflinePlaceholderHeightPixels + miniPlayerHeightPixels
        }
    }

    /**
     * A visible, collapsed sheet anchors the snackbar; a visible sheet in any other state gives
     * null, so the snackbar has no anchor; a hidden sheet falls back to the bar.
     */
    override fun getSnackbarAnchorView(): View? {
        if (binding.bottomSheet.isVisible) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                return binding.bottomSheet
            }

            return null
        }

        return binding.bottomNavigationView
    }

    private fun handleDeeplink(uri: Uri) {
        // The last path segment is taken as the content id, sent with ContentType.Empty; the sheet
        // is collapsed first so the new screen is not covered.
        if (!uri.lastPathSegment.isNullOrBlank()) {// checks that id is found
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            navController.navigate(
                MainNavigationDirections.actionGlobalContentFragment(uri.lastPathSegment!!, ContentType.Empty, null, null)
            )
        }
        // Clears the activity's own intent data so a later setupUI for the same intent does not
        // open the content again.
        intent.data = null
    }

    private fun handleNotificationIntent(bundle: Bundle) {
        if (!bundle.containsKey("type")) return
        // The "type" extra is parsed with Gson as a JSON value of NotificationActionType; a null
        // result ends handling.
        val notificationActionType = Gson().fromJson(
            bundle.getString("type"),
            NotificationActionType::class.java
        ) ?: return

        when(notificationActionType) {
            NotificationActionType.WebLink -> {
                // The return inside let ends the method once the URL opens; without a URL the
                // branch simply falls through.
                bundle.getString("web_link_url")?.let { url ->
                    launchUrl(url)
                    return
                }
            }
            NotificationActionType.Content -> {
                bundle.getString("id")?.let { id ->
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    navController.navigate(
                        MainNavigationDirections.actionGlobalContentFragment(id, ContentType.Empty, null, null)
                    )
                    return
                }
            }
            NotificationActionType.LiveStream -> {
                // Starts the live stream and then opens the player as if the mini player had been
                // tapped. From onCreate this waits for STARTED, where the player state is
                // collected; an expansion sent before that would reach no collector.
                lifecycleScope.launch {
                    withStarted {
                        playerViewModel.toggleLiveStreamPlayback(true)
                        playerViewModel.sendEvent(PlayerViewEvent.PressMiniPlayer)
                    }
                }
            }
            else -> {
                /* no - op */
            }
        }
    }

    /**
     * Selecting a tab item lets setupWithNavController switch tabs before resolveRelativeUri adds
     * any further destination.
     */
    override fun resolveRelativeUrl(url: String, anchor: String?, componentId: String?) {
        when {
            NavigationUtils.isHomePattern(url) -> {
                binding.bottomNavigationView.selectedItemId = R.id.home
            }
            NavigationUtils.isDiscoverPattern(url) -> {
                binding.bottomNavigationView.selectedItemId = R.id.discover
            }
            NavigationUtils.isForYouPattern(url) -> {
                binding.bottomNavigationView.selectedItemId = R.id.for_you
            }
        }

        NavigationUtils.resolveRelativeUri(url, componentId)?.let { navDirection ->
            navController.navigate(navDirection)
        }

        // After the pause, the anchor reaches whichever screen is first in the nav host, and only
        // if it is a PageFragment; if the screen is not ready yet, the anchor is dropped.
        lifecycleScope.launch {
            /**
             * A hard coded pause lets the fragment be
             * displayed before the anchor is passed to it
             */
            delay(200)
            val currentFragment = navHostFragment.childFragmentManager.fragments[0]
            if (currentFragment is PageFragment<*>) {
                currentFragment.onAnchorReceived(anchor)
            }
        }
    }

    /**
     * The action runs at once when permission is already held; otherwise it waits in
     * navigateAfterPermissionGranted until the launcher reports a grant.
     */
    fun checkPermissionAndPerformActions(actionAfterPermissionGranted: () -> Unit) {
        navigateAfterPermissionGranted = actionAfterPermissionGranted
        if (isPermissionGranted(viewModel.permissionRequired)) {
            actionAfterPermissionGranted()
        } else if(shouldShowRequestPermissionRationale(viewModel.permissionRequired)) {
            renderPermissionRationaleDialog()
        } else {
            requestPermissionLauncher.launch(viewModel.permissionLauncherArray)
        }
    }

    /**
     * The positive button opens this app's system details page, where the user can grant the
     * permission by hand; NEW_TASK starts the settings screen in its own task.
     */
    private fun renderPermissionRationaleDialog() {
        Dialog(this).apply {
            title(R.string.title_write_permission_rationale)
            message(R.string.message_write_permission_rationale)
            negativeButton(R.string.negative_cta_write_permission_rationale)
            positiveButton(android.R.string.ok) {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }.show()
    }

    /**
     * Shows a dialog with only an OK button, which performs no further action.
     */
    fun renderInsufficientStorageDialog() {
        Dialog(this).apply {
            title(R.string.title_insufficient_space)
            message(R.string.message_insufficient_space)
            positiveButton(android.R.string.ok)
        }.show()
    }
}
