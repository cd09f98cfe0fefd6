/*
 * Activity that opens a web page from its "url" extra, keeps phones in portrait, and sets up the
 * shared WebViewModel before inflating its layout. Without a URL it logs and finishes before
 * viewModel is assigned.
 */
package com.ixdabex.sharedui.internal.web

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import com.ixdabex.honeyandroid.R
import logging.Logger2
import app.webview.WebViewModel

internal class HoneyWebActivity : AppCompatActivity() {

    lateinit var viewModel: WebViewModel

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = resources.getBoolean(R.bool.honey_ui_isLargeScreen)
        if (!isTablet) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        val targetUrl = intent?.extras?.getString("url", null)
        if (targetUrl == null) {
            Logger2.log("No URL")
            finish()
            return
        }

        // ViewModelProvider returns the existing instance when the activity is recreated, so the
        // URL factory is used only the first time. HoneyWebFragment reaches this same
        // activity-scoped instance through activityViewModels.
        viewModel = ViewModelProvider(this, WebViewModel.WebViewModelFactory(targetUrl))
            .get(WebViewModel::class.java)

        val title = intent?.extras?.getString("webViewTitle", null)
        val displaysSensitiveData = intent?.extras?.getBoolean("displaysSensitiveData", false)
        // titleValue is cast to MutableLiveData so the optional title can be written into it. With
        // no title or an empty one, the view model's own value is kept.
        if (!title.isNullOrEmpty()) {
            (viewModel.state.titleValue as MutableLiveData<String>).value = title ?: ""
        }

        if (displaysSensitiveData == true) {
            // FLAG_SECURE
            window?.setFlags(8192, 8192)
        }
        setContentView(R.layout.honey_ui_web_activity)
    }
}
