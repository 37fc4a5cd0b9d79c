/*
 * Shows or removes the player's ad while the fragment's view lifecycle is at least minActiveState,
 * driven by the view model's adInfoFlow. A MediaContentAds event loads an ad through
 * AdUtils.loadAd and puts each emitted view into adContainerView, with the close button shown. An
 * UnloadPlayerAds event calls unloadAdsAndCleanUpViews. The running load is kept in
 * playerFragment.adJob so that a later event can cancel it.
 */
package my.bfm.app.ui.player

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import my.bfm.app.models.PlayerAdType
import my.bfm.app.utils.AdUtils
import timber.log.Timber

class PlayerFragmentHandlePlayerAdsBlock(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val playerFragment: PlayerFragment,
) {
    suspend fun run() {
        // repeatOnLifecycle restarts the collection each time the view lifecycle reaches
        // minActiveState again. It cancels the collection, along with any ad job launched inside
        // it, when the lifecycle falls below that state.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            playerFragment.viewModel.adInfoFlow.collect { info ->
                when (info?.type) {
                    PlayerAdType.MediaContentAds -> {
                        // A visible container means an ad is already showing, so later
                        // MediaContentAds events are ignored until the container is hidden.
                        if (playerFragment.binding.adContainerView.isVisible) return@collect
                        val adUnitId = info?.extras?.getString("KEY_AD_UNIT_ID")
//                        cancel any ad load still in progress before starting a new one
                        playerFragment.adJob?.cancel()
                        playerFragment.adJob = launch {
                            AdUtils.loadAd(
                                playerFragment.requireContext(),
                                AdSize.MEDIUM_RECTANGLE,
                                adUnitId
                            ).catch { e ->
                                playerFragment.unloadAdsAndCleanUpViews()
                                Timber.e("Error showing ads: ${e.message}")
                            }.collect { view ->
                                playerFragment.binding.adContainerView.removeAllViews()
                                playerFragment.binding.adContainerView.visibility = View.VISIBLE
                                playerFragment.binding.closeAdButton.visibility = View.VISIBLE
                                playerFragment.binding.adContainerView.addView(view)
                            }
                        }
                    }

                    PlayerAdType.UnloadPlayerAds -> {
                        playerFragment.unloadAdsAndCleanUpViews()
                    }

                    else -> {}
                }
            }


        }
    }
}
