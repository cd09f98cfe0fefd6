/*
 * Applies one fixed set of WebView settings. These are a hardware layer, JavaScript and DOM
 * storage on, a wide viewport, and no content or file access. Mixed content is never allowed, and
 * scripts may open windows on their own. Callers choose whether multiple windows are supported and
 * whether the Version token is removed from the user agent.
 */
package app.storeui

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import java.util.regex.Pattern

object WebViewConfigurator {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(
        webView: WebView,
        setUAWithoutVersion: Boolean = false,
        supportMultipleWindows: Boolean = false
    ) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(supportMultipleWindows)

        // Optionally strip the "Version/x.y" token from the user agent.
        webView.settings.userAgentString = if (setUAWithoutVersion) {
            val userAgent = webView.settings.userAgentString
            // Matches "Version", any one character, an optional sign, a number such as 4.0 or .5,
            // then a space. For example, "... Version/4.0 Chrome/..." becomes "... Chrome/...". A
            // user agent with no match is left unchanged.
            val pattern = Pattern.compile("Version.[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+) ")
            val matcher = pattern.matcher(userAgent)
            matcher.replaceAll("")
        } else {
            webView.settings.userAgentString
        }

        // These file-URL settings are deprecated from API 30 on, so they are set only on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
        }
    }
}
