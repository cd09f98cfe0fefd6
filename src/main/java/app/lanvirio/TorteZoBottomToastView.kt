/*
 * A bottom toast view bound to a view model. It fills in its title, optional body, button, image
 * and visibilities from the model, then dismisses itself on a tap, on the close button, on each
 * uiState emission, or after 5.5 s when the close-icon attribute is not VISIBLE. Every path
 * funnels into hide, which fades alpha from 1 to 0 over 300 ms. When the fade ends or is
 * cancelled, hide clears pending handler callbacks, detaches the view and calls the model's
 * onDismiss. The isHiding flag means only the first hide call starts a fade.
 */
package app.lanvirio

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.databinding.IabTorteZoBottomToastViewBinding

import app.view.setOptionalResId as setImageResourceId
import app.text.BindableFrameLayout
import app.theme.ThemeUtils
import app.util.ObserverBag
import app.view.ViewUtils
import app.view.visible as setVisible

import kotlinx.coroutines.launch

/**
 * Pay in 4 bottom toast of the in-app browser checkout.
 *
 * It will have a title, button text and an optional body text.
 *
 * It will disappear after certain time period and fade eventually.
 */
class TorteZoBottomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableFrameLayout<WebViewCheckoutBottomToastViewModel>(context, attrs, defStyleAttr) {
  /**
   * Inflated attached to this view. A tap anywhere on the root or on the close button dismisses
   * the toast.
   */
  private val binding = IabTorteZoBottomToastViewBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  ).apply {
    root.setOnClickListener { hide() }
    closeButton.setOnClickListener { hide() }
  }

  /**
   * Set once and never reset, so a view fades out at most once.
   */
  private var isHiding = false

  val animDurationMs = 300L
  /**
   * Carries the delayed auto-hide; its pending messages are cleared when the fade finishes.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  init {
    // animate/fade the toast view after N ms
    val withTransparentBg =
        ThemeUtils.getIntAttr(context, R.attr.iab_bottom_toast_close_icon_visibility) == View.VISIBLE
    // When the close icon is VISIBLE, the user dismisses the toast, so no timer is posted.
    if (!withTransparentBg) {
      mainHandler.postDelayed(::hide, 5500L)
    }
  }

  override fun renderViewModel(
      viewModel: WebViewCheckoutBottomToastViewModel,
      lifecycleOwner: LifecycleOwner,
      disposable: ObserverBag
  ) {
    binding.title.setText(viewModel.title.resolve(context))
    binding.body.apply {
      val resolved = viewModel.body?.resolve(context)
      text = resolved
    }
    binding.viewButton.apply {
      text = viewModel.button?.resolve(context)
    }

    binding.viewButton.setVisible(viewModel.viewButtonVisible)
    binding.closeButton.setVisible(viewModel.closeButtonVisible)
    // The body is hidden when the model has no body text.
    binding.body.setVisible(viewModel.body != null)

    binding.image.setImageResourceId(viewModel.imageResourceId)

    // Collection runs only while the lifecycle is at least STARTED. Repeated emissions are
    // harmless because hide ignores calls after the first.
    lifecycleOwner.lifecycleScope.launchWhenStarted {
      launch {
        // Every emission dismisses the toast
        viewModel.uiState.collect {
          hide()
        }
      }
    }
  }

  fun hide() {
    // If we're hiding the view, there's nothing to do if the parent has already been removed
    if (parent == null) return
    if (isHiding) {
      return
    }
    // The flag is set before the animation starts, so taps or emissions during the 300 ms fade do
    // nothing.
    isHiding = true
    // Resetting to opaque means the fade always runs the full 1-to-0 range.
    alpha = ALPHA_ON
    animate()
        .alpha(ALPHA_OFF)
        .setDuration(animDurationMs)
        .setListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {}

          // Dropping the pending auto-hide stops it firing after removal. viewModel may be null,
          // hence the safe calls.
          override fun onAnimationEnd(animation: Animator) {
            mainHandler.removeCallbacksAndMessages(null)
            ViewUtils.removeFromParent(this@TorteZoBottomToastView)
            viewModel?.onDismiss?.invoke()
          }

          // A cancelled fade still completes dismissal, so the view never stays attached
          // half-faded.
          override fun onAnimationCancel(animation: Animator) {
            mainHandler.removeCallbacksAndMessages(null)
            ViewUtils.removeFromParent(this@TorteZoBottomToastView)
            viewModel?.onDismiss?.invoke()
          }

          override fun onAnimationRepeat(animation: Animator) {}
        })
        .start()
  }

  companion object {
    private const val ALPHA_ON = 1f
    private const val ALPHA_OFF = 0f
  }
}
