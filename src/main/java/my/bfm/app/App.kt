/*
 * Application entry point: once Hilt has injected its fields, it starts Firebase and the Mobile
 * Ads SDK and installs a process-wide Coil image loader for animated images and SVGs. It ends by
 * recording an app-open analytics event.
 */
package my.bfm.app

import android.os.Build

import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import my.bfm.app.player.PlayerServiceConnection
import my.bfm.app.services.AnalyticsStore

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var analyticsStore: AnalyticsStore

    @Inject
    lateinit var playerServiceConnection: PlayerServiceConnection

    override fun onCreate() {
        // This must run first, because the Hilt-generated base class injects both lateinit fields
        // here; reading them earlier would throw.
        super.onCreate()

        // Initialize Firebase.
        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this)

        // Initialize Coil (use GIF decoder for API < 28).
        // Note: use Coil ImageLoader as global image loader
        val imageLoader = ImageLoader.Builder(this)
            .components {
                // On API 28 (P) and up, the platform ImageDecoder decodes animated images itself;
                // older devices fall back to Coil's own GIF decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                // SVG decoding is added on every API level.
                add(SvgDecoder.Factory())
            }
            .build()
        Coil.setImageLoader(imageLoader)

        // This runs only after all SDKs and the image loader are set up.
        analyticsStore.logAppOpenEvent()
    }
}
