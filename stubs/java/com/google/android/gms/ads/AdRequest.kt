// Stand-in for com.google.android.gms.ads.AdRequest and AdSize (play-services-ads, which no registry
// serves in a form that resolves): a request carries nothing the placeholder ads need; a size is in dp.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        /**
         * Always an empty request; the library's builder also sets keywords.
         */
        fun build(): AdRequest = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
