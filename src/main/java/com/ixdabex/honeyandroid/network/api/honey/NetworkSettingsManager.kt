/*
 * Keeps a per-install id stored in the default shared preferences and a per-launch session
 * timestamp. setup must run before mobileInstallId is read, because it stays null until then.
 */
package com.ixdabex.honeyandroid.network.api.honey

import android.content.Context

import androidx.preference.PreferenceManager

object NetworkSettingsManager {
    private const val MOBILE_INSTALL_ID_KEY = "MOBILE_INSTALL_ID_KEY"

    var mobileInstallId: String? = null

    // Milliseconds since midnight 1 Jan, 1970 UTC
    var sessionId: Long = 0

    // Timestamp-based id with random low bits
    private fun generateHoneyId(): String {
        val currentDate = System.currentTimeMillis()
        // Example with a time of 1: 1*10 is 10, and shl 11 gives 20480. A random 0..2047 then
        // fills the low 11 bits, and the later shift by 8 frees 8 more bits for a second random
        // 0..255.
        var id = currentDate.times(10).shl(11).and(2047L.inv())
        id += Math.floor(Math.random() * 2048).toLong()
        id = id.shl(8).and(15L.inv())
        id += Math.floor(Math.random() * 256).toLong()

        return id.toString()
    }

    private fun setupMobilInstallId(context: Context) {
        val prefs = PreferenceManager.a(context)
        var mobileInstallId: String? = prefs.getString(MOBILE_INSTALL_ID_KEY, null)
        // A missing or blank id is regenerated and saved, so later launches reuse the same value.
        if (mobileInstallId.isNullOrBlank()) {
            mobileInstallId = generateHoneyId()
            prefs
                .edit()
                .putString(MOBILE_INSTALL_ID_KEY, mobileInstallId)
                .apply()
        }
        this.mobileInstallId = mobileInstallId
    }

    fun setup(context: Context) {
        setupMobilInstallId(context)
        sessionId = System.currentTimeMillis()
    }
}
