/*
 * A WebViewClient that overrides nothing, so every callback keeps default behaviour.
 */
package app.webview

import android.webkit.WebViewClient

class BlankWebViewClient : WebViewClient()
