package app.web

import android.webkit.WebViewClient

/** [WebViewClient] with the default behaviour. */
class PlainWebViewClient : WebViewClient()
