// Stand-in for com.google.android.gms.ads.AdView (play-services-ads, which no registry serves in a
// form that resolves): an ad slot that shows a plain "Ad" placeholder for any non-blank ad unit id.
package com.google.android.gms.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {

    private var size: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        if (adUnitId.isNullOrBlank()) {
            adListener?.onAdFailedToLoad(LoadAdError("No ad unit id set"))
            return
        }
        val density = resources.displayMetrics.density
        removeAllViews()
        // Shows a local "Ad" text sized from the ad size in dp; the library's AdView fetches and
        // shows a real ad instead.
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
        }, size?.let { LayoutParams((it.width * density).toInt(), (it.height * density).toInt()) }
            ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        adListener?.onAdLoaded()
    }

    fun destroy() {
        removeAllViews()
        adListener = null
    }
}
