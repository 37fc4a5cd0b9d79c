// Stand-in for com.google.android.gms.ads.AdListener and LoadAdError (play-services-ads, which no
// registry serves in a form that resolves): how an AdView reports the outcome of loadAd.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}

/**
 * Only a message here; the library's error also has a code and domain.
 */
class LoadAdError(val message: String)
