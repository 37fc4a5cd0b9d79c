package my.bfm.app.utils

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

object AdUtils {

    private val adRequest = AdRequest.Builder().build()

    /**
     * Loads an ad and emits the AdView once loaded; the flow closes with an
     * error if the ad unit id is blank or loading fails.
     */
    fun loadAd(context: Context, adSize: AdSize, adUnitId: String?): Flow<AdView> = callbackFlow {
        // Closing with an exception ends the flow as an error for collectors rather than
        // completing it empty.
        if (adUnitId.isNullOrBlank()) {
            close(Exception("Ad Unit Id is null."))
        } else {
            val adView = AdView(context).apply {
                setAdSize(adSize)
                this.adUnitId = adUnitId
            }
            Timber.d("${adView.TAG}: onAdLoading")
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.d("${this.TAG}: onAdLoaded")
                    // trySend does not suspend inside the callback; the flow stays open after
                    // emitting, so a later load on the same view can emit again.
                    trySend(adView)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Timber.e("${this.TAG}: onAdFailedToLoad")
                    // The view is released before the error closes the flow, since no collector
                    // will receive it.
                    adView.destroy()
                    close(Exception("Ad failed to load: ${error.message}"))
                }
            }
            adView.loadAd(adRequest)
            // Keeps the flow open until the collector cancels or a failure closes it; without it
            // callbackFlow would fail when the block returns. An ad that no view holds yet is
            // released then; one already shown stays with the screen that shows it.
            awaitClose { if (adView.parent == null) adView.destroy() }
        }
    }
}
