/*
 * Fails each outgoing request early with NoInternetConnection when the device's active network has
 * neither Wi-Fi nor cellular transport; otherwise it passes the request on unchanged.
 */
package my.bfm.app.di.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import my.bfm.app.models.event.NoInternetConnection
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor(
    val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnectionAvailable()) {
            throw NoInternetConnection()
        }
        return chain.proceed(chain.request())
    }

    /**
     * Null capabilities, as when there is no active network, count as offline. So does a network
     * that reports only another transport, such as Ethernet.
     */
    private fun isConnectionAvailable(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapability = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapability != null &&
                (networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }
}
