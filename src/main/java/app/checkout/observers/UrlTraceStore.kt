package app.checkout.observers

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.ErrorUrlTraceback

/** The URLs the checkout WebView started, with their times, reported when an error follows. */
class UrlTraceStore {
    val calls = mutableListOf<ErrorUrlTraceback>()
}
