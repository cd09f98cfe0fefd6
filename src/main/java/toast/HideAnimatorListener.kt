/*
 * When the hide animation ends or is cancelled, this drops every pending message on the toast's
 * handler and detaches the toast from its parent.
 */
package toast

import android.animation.Animator
import app.view.ViewUtils

class HideAnimatorListener(
    private val toast: ToastView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // A null token clears all callbacks, including the delayed dismiss, so nothing runs after
        // removal.
        toast.handler?.removeCallbacksAndMessages(null)
        ViewUtils.removeFromParent(toast)
    }

    override fun onAnimationEnd(animation: Animator) {
        toast.handler?.removeCallbacksAndMessages(null)
        ViewUtils.removeFromParent(toast)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
