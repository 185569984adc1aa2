/*
 * Tracks whether a Wi-Fi or cellular network is up and exposes the result as a read-only
 * StateFlow. The constructor registers a callback with ConnectivityManager once. From then on the
 * system calls that callback, and each of its methods writes the shared flag.
 */
package com.ixtenia.bridgestore.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Менеджер отслеживания доступности интернета
 */
internal class NetworkManager(context: Context) {

    /**
     * Starts false until the first onAvailable arrives, so early readers see offline.
     */
    private val _isAvailable = MutableStateFlow<Boolean>(value = false)
    val isAvailable: StateFlow<Boolean> = _isAvailable.asStateFlow()

    init {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

        // Transport types in one request are alternatives, so a network with either Wi-Fi or
        // cellular matches.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val networkCallback = object: ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                _isAvailable.value = true
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                _isAvailable.value = false
            }

            override fun onUnavailable() {
                super.onUnavailable()
                _isAvailable.value = false
            }
        }

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
}
