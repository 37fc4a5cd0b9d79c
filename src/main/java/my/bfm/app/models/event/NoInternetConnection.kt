package my.bfm.app.models.event

import java.io.IOException

/**
 * Thrown by NetworkInterceptor before a request is sent when no Wi-Fi or cellular network is up.
 */
class NoInternetConnection : IOException("No internet connection")
