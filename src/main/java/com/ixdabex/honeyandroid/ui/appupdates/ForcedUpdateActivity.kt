/*
 * Shows the forced update layout through data binding, records a screen view in the shared
 * SdataTracker when it is not already the current screen, and makes the single button open this
 * app's store listing.
 */
package com.ixdabex.honeyandroid.ui.appupdates

import analytics.SdataTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R
import app.databinding.SingleButtonBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.core.context.GlobalContext
import java.util.Date

class ForcedUpdateActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding =
        DataBindingUtil.setContentView<SingleButtonBinding>(
            this,
            R.layout.forced_update_activity,
        )

    val tracker = GlobalContext.get().get<SdataTracker>()
    val screenName = "force_upgrade"
    // Only record the screen view when the screen actually changes
    if (tracker.currentScreen != screenName) {
      val date = Date()
      // previousScreen must be copied before currentScreen is replaced, or both would hold
      // force_upgrade.
      tracker.previousScreen = tracker.currentScreen
      tracker.currentScreen = screenName
      tracker.currentScreenStart = date
      tracker.screenListener.trackScreen(screenName)
      CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
    }
    val onClickListener =
        View.OnClickListener {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    binding.button.setOnClickListener(onClickListener)
  }
}
