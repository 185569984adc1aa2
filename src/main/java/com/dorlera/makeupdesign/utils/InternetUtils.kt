/*
 * Checks and watches connectivity through ConnectivityManager. getConnectionType turns the active
 * network's transports into a code, which isInternetAvailable reduces to a boolean.
 * registerNetworkCallback instead subscribes to Wi-Fi, cellular or VPN networks and returns the
 * callback, so the caller can unregister it later.
 */
package com.dorlera.makeupdesign.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

fun isInternetAvailable(context: Context): Boolean {
    val connection = getConnectionType(context)
    // Only transports are checked, not capabilities such as internet access or validation, so any
    // cellular, Wi-Fi or VPN network counts.
    return connection != 0
}

// 0 - no connection, 1 - cellular, 2 - wifi, 3 - vpn
fun getConnectionType(context: Context): Int {
    var result = 0
    // The as? cast yields null instead of throwing, and the result then stays 0.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (connectivityManager != null) {
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // so 0 is returned.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
            // Branch order sets precedence: a network reporting both Wi-Fi and VPN transports
            // yields 2, because the first matching branch wins.
            result = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    1
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    2
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    3
                }
                else -> 0
            }
        }
    }
    return result
}

fun registerNetworkCallback(
    context: Context,
    onConnectionAvailableCallback: () -> Unit,
    onConnectionLostCallback: () -> Unit
): ConnectivityManager.NetworkCallback {
    val connectivityManager = getConnectivityManager(context)
    val networkRequest = getNetworkRequest()

    val networkCallback = getNetworkCallBack(
        onConnectionAvailableCallback, onConnectionLostCallback
    )

    // Each call adds another callback; it stays registered until its caller unregisters the one
    // returned here.
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    return networkCallback
}

private fun getConnectivityManager(context: Context): ConnectivityManager {
    // Unlike getConnectionType, this cast throws if the service is not a ConnectivityManager.
    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

private fun getNetworkRequest(): NetworkRequest {
    // Several transport types make any network with one of them match the request.
    return NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .build()
}

private fun getNetworkCallBack(
    onConnectionAvailableCallback: () -> Unit,
    onConnectionLostCallback: () -> Unit
): ConnectivityManager.NetworkCallback {
    return object : ConnectivityManager.NetworkCallback() {
        /**
         * Both callbacks fire once per matching network, on a ConnectivityManager thread rather
         * than the main thread. With Wi-Fi and cellular both up, the lost callback can run while
         * another network remains available.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            onConnectionAvailableCallback()
        }
        override fun onLost(network: Network) {
            super.onLost(network)
            onConnectionLostCallback()
        }
    }
}
