/*
 * Decides per request how OkHttp's cache may be used. It first probes connectivity through the
 * ConnectivityManager taken from the holder's Android context, then rebuilds the request with
 * matching cache directives. The probe runs on every call, so a change in connectivity applies
 * from the next request, and the annotation resolver is consulted only while online.
 */
package app.network2

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.logging.RequestLogFilter
import context.AndroidContextHolder

/**
 * OkHttp interceptor that controls caching behaviour based on connectivity state.
 *
 * - **Online**: sets a one-hour `Cache-Control` header, or forces the network for ignored requests and
 *   requests whose `Force-refresh` header is `true`.
 * - **Offline**: forces the response to be served only from cache (or fails immediately).
 */
class ConnectivityCacheInterceptor(
    private val networkManager: AndroidContextHolder,
    private val requestAnnotationResolver: RequestLogFilter,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            networkManager
                .androidContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below Android Q the active network's connected flag decides. From Q on, every known
        // network is scanned, and any one with the INTERNET capability is enough, whether or not
        // it is the default network.
        val hasInternetConnection =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork != null && activeNetwork.isConnected
            } else {
                var isNetworkAvailable = false
                val networks = connectivityManager.allNetworks
                for (network in networks) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    ) {
                        isNetworkAvailable = true
                    }
                }
                isNetworkAvailable
            }

        val originalRequest = chain.request()

        // FORCE_CACHE makes OkHttp answer from its cache, or with a 504 when nothing usable is
        // cached, instead of touching the network.
        val request =
            if (!hasInternetConnection) {
                originalRequest
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            } else {
                val isIgnored = requestAnnotationResolver.isIgnoredRequest(originalRequest)
                // A missing header gives null, and null.toBoolean() is false; only "true" in any
                // letter case forces the network, so "1" or "yes" does not.
                if (isIgnored || originalRequest.header("Force-refresh").toBoolean()) {
                    originalRequest
                        .newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                } else {
                    originalRequest
                        .newBuilder()
                        .header("Cache-Control", "public, max-age=3600")
                        .build()
                }
            }

        return chain.proceed(request)
    }
}
