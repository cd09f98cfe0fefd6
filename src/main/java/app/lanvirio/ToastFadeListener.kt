package app.lanvirio

import android.animation.Animator

import app.view.ViewUtils

/**
 * Listen to toast fade animation event and remove the view after fade is done.
 */
class ToastFadeListener(private val toast: TorteZoBottomToastView) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
  }

  /**
   * Removal is posted, so the view leaves its parent after this callback returns.
   */
  override fun onAnimationEnd(animation: Animator) {
    toast.post {
      ViewUtils.removeFromParent(toast)
    }
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationRepeat(animation: Animator) {
  }
}
