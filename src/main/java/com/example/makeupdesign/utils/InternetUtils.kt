/*
 * Reports the current connection kind as an integer code and lets callers subscribe to networks
 * appearing and disappearing. The one-off query reads the capabilities of the active network.
 * Registration builds a request for Wi-Fi, cellular and VPN transports and wraps the two caller
 * lambdas in a NetworkCallback.
 */
package com.example.makeupdesign.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

fun isInternetAvailable(context: Context): Boolean {
    return getConnectionType(context) != 0
}

// 0 - no connection, 1 - cellular, 2 - wifi, 3 - vpn
fun getConnectionType(context: Context): Int {
    val cm =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    cm?.getNetworkCapabilities(cm.activeNetwork).let { network ->
        network?.let {
            // Order decides ties: a network carrying both cellular and VPN transports reports 1. A
            // missing service or no active network falls through to 0.
            return when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> 3
                else -> 0
            }
        }
    }
    return 0
}

fun registerNetworkCallback(
    context: Context,
    onConnectionAvailableCallback: () -> Unit,
    onConnectionLostCallback: () -> Unit,
) {
    getConnectivityManager(context).registerNetworkCallback(
        getNetworkRequest(),
        getNetworkCallBack(
            onConnectionAvailableCallback,
            onConnectionLostCallback
        )
    )
}

private fun getConnectivityManager(context: Context): ConnectivityManager {
    // Casts to a non-null type, so unlike getConnectionType a null service fails here instead of
    // yielding a default.
    return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
}

private fun getNetworkRequest(): NetworkRequest {
    return NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .build()
}

private fun getNetworkCallBack(
    onConnectionAvailableCallback: () -> Unit,
    onConnectionLostCallback: () -> Unit,
): ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
    // The request matches any of its transports, so these lambdas may run once per matching
    // network rather than once per overall connectivity change.
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        onConnectionAvailableCallback()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        onConnectionLostCallback()
    }
}
