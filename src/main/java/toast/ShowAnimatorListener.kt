/*
 * When the slide-in animation ends, this posts a ToastActionRunnable built with 5 to the toast;
 * the other animation events are ignored.
 */
package toast

import android.animation.Animator

class ShowAnimatorListener(
    private val toast: ToastView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        toast.post(ToastActionRunnable(5, toast))
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
