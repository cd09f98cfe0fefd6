/*
 * Shows a no-connection screen that hides the action bar, records a screen view in the shared
 * SdataTracker and lets the user leave only once ConnectivityListener reports a connection; the
 * refresh button goes through the same back check.
 */
package com.ixdabex.honeyandroid.ui.alerts

import analytics.SdataTracker
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.ixdabex.honeyandroid.R
import listeners.ConnectivityListener
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.core.context.GlobalContext
import java.util.Date

class NoConnectionActivity : AppCompatActivity(R.layout.no_connection_activity) {

  override fun onBackPressed() {
    // The value is compared with true, so null or false keeps the user on this screen.
    if (ConnectivityListener.connectionStateObserved.value == true) {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.hide()

    with(findViewById<Button>(R.id.refresh_button)!!) {
      setOnClickListener {
        onBackPressed()
      }
    }

    val tracker = GlobalContext.get().get<SdataTracker>()
    val screenName = "no_connection"
    // Only record the screen view when the screen actually changes
    if (tracker.currentScreen != screenName) {
      val date = Date()
      // The old screen is saved before it is overwritten.
      tracker.previousScreen = tracker.currentScreen
      tracker.currentScreen = screenName
      tracker.currentScreenStart = date
      tracker.screenListener.trackScreen(screenName)
      CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
    }
  }
}
