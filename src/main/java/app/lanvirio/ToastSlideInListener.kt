/*
 * Listener for the toast's slide-in animation: when it ends, DismissRunnable with the toast and 1
 * is posted to the toast's message queue, and the other callbacks do nothing.
 */
package app.lanvirio

import android.animation.Animator

internal class ToastSlideInListener(
    private val toast: WebViewCheckoutBottomToastView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        toast.post(DismissRunnable(toast, 1))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
