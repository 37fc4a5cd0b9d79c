/*
 * Tracks whether a network is available and exposes it as a Boolean StateFlow, fed by a
 * ConnectivityManager callback registered once when the singleton is built.
 */
package my.bfm.app.services

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ConnectivityStore @Inject constructor(
    connectivityManager: ConnectivityManager
) {
    /**
     * Starts as false, so collectors see "no network" until the first onAvailable call arrives;
     * onAvailable sets it to true and onLost sets it back to false.
     */
    private val _isNetworkAvailableFlow = MutableStateFlow(false)
    val isNetworkAvailableFlow: StateFlow<Boolean> = _isNetworkAvailableFlow.asStateFlow()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            _isNetworkAvailableFlow.tryEmit(true)
        }

        override fun onLost(network: Network) {
            _isNetworkAvailableFlow.tryEmit(false)
        }
    }

    init {
        // On API 24 and above the callback follows the system default network. Older versions
        // instead follow any network with internet capability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().apply {
                    addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }.build(),
                networkCallback
            )
        }
    }
}
