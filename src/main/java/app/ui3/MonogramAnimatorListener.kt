/*
 * Loops an Animator with a 500 ms pause between runs until it is cancelled, showing the monogram's
 * pulse frame and resetting its icon alpha at each run start.
 */
package app.ui3

import android.animation.Animator
import android.view.View
import com.ixdabex.honeyandroid.inappbrowser.components.HoneyMonogram

class MonogramAnimatorListener(private val monogram: HoneyMonogram) : Animator.AnimatorListener {
    private var cancelled = false
    override fun onAnimationEnd(animator: Animator) {
        // Animator.cancel calls onAnimationCancel before onAnimationEnd, so this stops the
        // restart.
        if (cancelled) return
        animator.startDelay = 500
        animator.start()
    }

    override fun onAnimationStart(animator: Animator) {
        cancelled = false
        monogram.binding.pulseFrame.visibility = View.VISIBLE
        monogram.binding.pulseIcon.alpha = 1f
    }

    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
