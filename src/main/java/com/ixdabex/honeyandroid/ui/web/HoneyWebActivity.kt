/*
 * Hosts a web page whose address comes from the launching intent's "url" extra. Phones are locked
 * to portrait, a missing address ends the activity at once, and otherwise the WebViewModel is
 * created with that address before the layout is inflated.
 */
package com.ixdabex.honeyandroid.ui.web

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import app.databinding.EmptyBinding as HoneyWebActivityBinding
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.web.WebViewModel
import com.ixdabex.honeyandroid.R

class HoneyWebActivity : AppCompatActivity() {
    lateinit var viewModel: WebViewModel

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isLargeScreen = resources.getBoolean(R.bool.isLargeScreen)
        if (!isLargeScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A missing intent, missing extras or missing key all give null here; viewModel then stays
        // unassigned, so nothing may read it after this return.
        val url = intent?.extras?.getString("url", null)
        if (url == null) {
            Logger2.log("No URL")
            finish()
            return
        }
        // Koin passes the address as the view model's construction parameter, and this runs before
        // setContentView so a later request for the activity-scoped instance gets this one.
        viewModel = getViewModel<WebViewModel> { parametersOf(url) }
        val title = intent?.extras?.getString("webViewTitle", null)
        val preventScreenshots = intent?.extras?.getBoolean("displaysSensitiveData", false)
        if (!title.isNullOrEmpty()) {
            viewModel.state.url.value = title
        }
        // The flag is nullable through the safe calls, so only an explicit true sets FLAG_SECURE,
        // which blocks screenshots of this window.
        if (preventScreenshots == true) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
        DataBindingUtil.setContentView<HoneyWebActivityBinding>(this, R.layout.honey_web_activity)
            .lifecycleOwner = this
    }
}
