/*
 * Keeps the sdata configuration given to configure and sends bridge events through
 * NetworkSdataManager with honeyJsBridgeSdataMoshi; sendEvent passes whatever config is held,
 * which stays null until configure runs.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata

import com.ixdabex.honeyandroid.network.api.honey.sdata.DefaultSdataConfig
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent as NetworkSdataEvent
import com.ixdabex.honeyandroid.network.api.honey.sdata.NetworkSdataManager

object HoneyJsBridgeSdataManager {
    var defaultSdataConfig: DefaultSdataConfig? = null
        private set

    fun configure(defaultSdataConfig: DefaultSdataConfig, version: String) {
        this.defaultSdataConfig = defaultSdataConfig
        NetworkSdataEvent.setVersion(version)
    }

    fun <T : NetworkSdataEvent> sendEvent(event: T) {
        NetworkSdataManager.sendEvent(event, honeyJsBridgeSdataMoshi, defaultSdataConfig)
    }
}
