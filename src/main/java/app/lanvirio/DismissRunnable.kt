package app.lanvirio

/** Posted by the bottom toast: kind 0 dismisses it (auto-dismiss), kind 1 settles it at rest after the slide-in. */
class DismissRunnable(private val toast: WebViewCheckoutBottomToastView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) toast.dismiss() else toast.translationY = 0f
    }
}
