package toast

/** Posted by the top toast: kind 7 fades it out (auto-dismiss), any other kind settles it at rest after the slide-in. */
class ToastActionRunnable(private val kind: Int, private val toast: ToastView) : Runnable {
    override fun run() {
        if (kind == 7) toast.hide() else toast.translationY = 0f
    }
}
