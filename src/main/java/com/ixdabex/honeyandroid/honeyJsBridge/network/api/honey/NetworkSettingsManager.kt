/*
 * Holds process-wide network identifiers. setup loads or creates a persisted install id and
 * restarts the session id. deviceId then prefers an explicitly assigned mobileInstallId over that
 * stored default, so it stays null until one of the two is set.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import android.content.Context

import androidx.preference.PreferenceManager

import kotlin.math.floor

object NetworkSettingsManager {
	var mobileInstallId: String? = null
	var defaultMobileInstallId: String? = null

	var sessionId = System.currentTimeMillis()

	// Generates a honey id from the current time with random low bits mixed in.
	private fun generateHoneyId(): String {
		val time = System.currentTimeMillis()
		// Shifts left 11 bits and fills them with a random 0–2047, then shifts 8 more bits and
		// adds a random 0–255. For time 1 with both randoms 0, this gives 10 × 2048 × 256 =
		// 5242880.
		val half = (time * 10).let {
			(it.shl(11) and 0x7FFL.inv()) + floor(Math.random() * 2048).toLong()
		}.let {
			(it.shl(8) and 0xFL.inv()) + floor(Math.random() * 256).toLong()
		}
		return half.toString()
	}

	private const val MOBILE_INSTALL_ID_KEY = "MOBILE_INSTALL_ID_KEY"

	private fun setupMobileInstallId(context: Context) {
		val preferences = PreferenceManager.getDefaultSharedPreferences(context)
		var installId = preferences.getString(MOBILE_INSTALL_ID_KEY, null)

		// A blank stored value counts as missing, so a new id is generated and written back
		// asynchronously through apply.
		if (installId == null || installId.isBlank()) {
			installId = generateHoneyId()
			preferences.edit().putString(MOBILE_INSTALL_ID_KEY, installId).apply()
		}

		defaultMobileInstallId = installId
	}

	val deviceId: String? get() {
		return mobileInstallId ?: defaultMobileInstallId
	}

	fun setup(context: Context) {
		setupMobileInstallId(context)
		sessionId = System.currentTimeMillis()
	}
}
