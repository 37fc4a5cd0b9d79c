// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, which no registry serves in a
// form that resolves): this ad service serves placeholders from this machine, so it has nothing to set up.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /**
     * Does nothing here; the SDK's initialize starts up the Mobile Ads SDK before ads can load.
     */
    @JvmStatic
    fun initialize(context: Context) {
    }
}
