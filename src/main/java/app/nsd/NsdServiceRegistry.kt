/*
 * Keeps registration listeners by service name, so that a service registered with NsdManager can
 * later be unregistered by name.
 */
package app.nsd

import android.content.Context
import android.net.nsd.NsdManager
import app.clicks2.TaskScheduler

object NsdServiceRegistry {
    @JvmField
    val listeners = HashMap<String, NsdManager.RegistrationListener>()

    @JvmStatic
    fun unregisterService(name: String) {
        listeners[name]?.run {
            val manager = TaskScheduler.appContext().getSystemService(Context.NSD_SERVICE) as NsdManager
            try {
                manager.unregisterService(this)
            } catch (t: IllegalArgumentException) {
                // The listener is not registered with the manager.
            }
            // The entry is removed even after an IllegalArgumentException, so a listener the
            // manager rejects does not stay in the map.
            listeners.remove(name)
        }
    }
}
