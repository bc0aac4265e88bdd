/*
 * Publishes the device's current network type as an observable value, built from the capabilities
 * of networks that offer internet access. The value is set from the active network at construction
 * and again each time observation starts. A ConnectivityManager callback then keeps it current; it
 * is registered in onActive and unregistered in onInactive, so it runs only while observed.
 * NetworkTypes turns capabilities into a NetworkType, and NONE is used whenever no capabilities
 * can be read.
 */
package app.network

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import connectivity.NetworkType
import deferred.ObservableState

class NetworkStateLiveData(application: ContextWrapper) : ObservableState<NetworkType>() {

    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // If no capabilities can be read for this network, the value falls back to NONE.
            value = connectivityManager.getNetworkCapabilities(network)?.let(NetworkTypes::getNetworkType) ?: NetworkType.NONE
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            value = NetworkTypes.getNetworkType(networkCapabilities)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Losing one network, such as wifi, may leave another still connected, so the value is
            // reset only when nothing remains connected.
            if (connectivityManager.activeNetworkInfo?.isConnected != true) {
                value = NetworkType.NONE
            }
        }
    }

    init {
        value = queryCurrentState()
    }

    private fun queryCurrentState(): NetworkType {
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let(NetworkTypes::getNetworkType) ?: NetworkType.NONE
    }

    override fun onActive() {
        super.onActive()
        // Changes made while unobserved had no callback, so the value is refreshed before
        // registering.
        value = queryCurrentState()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
