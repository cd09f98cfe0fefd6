/*
 * Tracks whether the device has a network, exposing a LiveData flag for observers and a one-off
 * capability check. The flag starts as true and changes only through networkCallback, which must
 * be registered with a ConnectivityManager for updates to arrive. Its handlers launch on the main
 * dispatcher because LiveData.value may only be set on the main thread.
 */
package listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ConnectivityListener {

    val connectionState = MutableLiveData<Boolean>(true)

    /**
     * Read-only view of [connectionState] for observers.
     */
    val connectionStateObserved: LiveData<Boolean> = connectionState

    fun isNetworkConnected(context: Context?): Boolean {
        // A null context or a missing connectivity service returns false instead of throwing.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val nc = cm.getNetworkCapabilities(cm.activeNetwork)
        return nc?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // network is available for use
        override fun onAvailable(network: Network) {
            CoroutineScope(Dispatchers.Main).launch {
                connectionState.value = true
            }
        }

        // Network is lost
        override fun onLost(network: Network) {
            CoroutineScope(Dispatchers.Main).launch {
                connectionState.value = false
            }
        }
    }
}
