/*
 * Contract for enriching, queuing and tracking analytics events, with a listener and a config
 * provider supplying their context.
 */
package sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent

interface SDataRepository {
    fun setListener(listener: SDataListener)

    fun enrichEvent(event: NetworkSDataEvent)

    fun trackScreen(screenName: String)

    fun enqueueEvent(json: String)

    fun setConfigProvider(provider: () -> SDataConfig)
}
