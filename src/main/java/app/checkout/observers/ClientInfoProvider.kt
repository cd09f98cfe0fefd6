/*
 * Supplies the analytics config as a function object, reading install, user, session and device
 * ids afresh on each call.
 */
package app.checkout.observers

import app.data.UserSession
import app.perf.log.AnalyticsContext
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.NetworkSettingsManager
import sdata.SDataConfig

object ClientInfoProvider : () -> SDataConfig {
    override fun invoke(): SDataConfig {
        // The device id stands in when no install id is set.
        val mobileInstallId = NetworkSettingsManager.mobileInstallId ?: NetworkSettingsManager.deviceId
        val userId = UserSession.userIdSource.value
        val sessionId = NetworkSettingsManager.sessionId
        val deviceId = NetworkSettingsManager.deviceId
        // An empty app version falls back to a fixed version string.
        val version = AnalyticsContext.appVersion.takeIf { it.isNotEmpty() } ?: "4.10.2"

        return SDataConfig(mobileInstallId, userId, sessionId, deviceId = deviceId, version = version)
    }
}
