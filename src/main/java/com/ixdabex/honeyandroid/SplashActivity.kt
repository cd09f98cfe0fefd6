/*
 * Splash entry point that fixes portrait orientation on small screens, records the screen size in
 * dp on the tracker, sends an app-open event and then routes to the main activity or to
 * onboarding. A deeplink or intent data bypasses the onboarding check, and every route finishes
 * the splash.
 */
package com.ixdabex.honeyandroid

import analytics.SdataTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdabex.honeyandroid.sdata.events.AppInstall
import com.ixdabex.honeyandroid.sdata.events.AppOpen
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import display.screenHeightPx
import display.screenWidthPx
import logging.Logger2
import app.format.DensityUtils
import sdata.SDataJsonHolder
import startup.OnboardingViewModel
import kotlin.math.ceil

class SplashActivity : AppCompatActivity() {

    /**
     * Resolved only when the onboarding branch is reached; NONE suffices because it is read on the
     * main thread in onCreate.
     */
    private val onboardingState: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!resources.getBoolean(R.bool.isLargeScreen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // screen size in pixels and the display density
        val heightPixels = windowManager.screenHeightPx()
        val density = DensityUtils.metrics.density

        // screen size in dp, rounded up
        val height = ceil(heightPixels.toFloat() / density).toInt()
        val width = ceil(windowManager.screenWidthPx().toFloat() / density).toInt()

        // set tracker dimensions and send app open event
        with(SdataTracker.instance) {
            // The shorter side is always stored as width, so a landscape launch reports the same
            // values as portrait.
            if (height > width) {
                pixelWidth = width
                pixelHeight = height
            } else {
                pixelWidth = height
                pixelHeight = width
            }
            val evt = AppOpen()
            // Any failure while enriching or serialising is logged, and the event is then enqueued
            // as an empty string.
            val json = try {
                networkSDataRepository.enrichEvent(evt)
                SDataJsonHolder.moshi.adapter(AppOpen::class.java).toJson(evt)
            } catch (ex: Throwable) {
                Logger2.Default.exception(ex); ""
            }
            networkSDataRepository.enqueueEvent(json)
        }

        // If there's a deeplink, go directly to main activity
        val deeplink = intent.extras?.getString("deeplink")

        // A non-blank deeplink extra or any data URI opens the main activity without checking
        // onboarding.
        val shouldOpenMainActivity = if (deeplink?.isBlank() == false) {
            true
        } else {
            intent?.data != null
        }

        if (shouldOpenMainActivity) {
            openMainActivity()
        } else if (!onboardingState.settingsRepository.hasCompletedOnboarding()) {
            // AppInstall is sent only while initialAppLaunch is true.
            if (onboardingState.userRepository.isFirstLaunch) {
                SdataTracker.fillAndSend(AppInstall())
            }
            // Finishing removes the splash, so back from onboarding does not return here.
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
        } else {
            openMainActivity()
        }
    }

    fun openMainActivity() {
        val mainActivityIntent =
            Intent(this, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK makes the main activity the root of a fresh task, and
                // the grant flags pass URI access along.
                flags = flags or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            }

        val deeplink = intent.extras?.getString("deeplink")

        // The deeplink is forwarded only when it is non-blank.
        if (deeplink?.isBlank() == false) {
            mainActivityIntent.putExtra("deeplink", deeplink)
        }

        startActivity(mainActivityIntent)
        finish()
    }
}
