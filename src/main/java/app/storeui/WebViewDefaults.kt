package app.storeui

import android.webkit.WebView

/** The settings every store web view takes; [allowClicks] lets pages open new windows. */
fun WebView.configureWithDefaults(allowClicks: Boolean = false) =
    WebViewConfigurator.configure(this, supportMultipleWindows = allowClicks)
