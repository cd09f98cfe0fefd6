package tracking

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.core.view.doOnDetach
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** View helpers the screens call statically. */
object AnalyticsTracker {
    var doNotShowExitDialog: Boolean = false
    var paypalProductOffer: Boolean = false
    var openLinksInExternalBrowser: Boolean = true

    /** Pulses a loading skeleton's alpha while it is attached. */
    @JvmStatic
    fun trackView(view: View) {
        val pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f).apply {
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        pulse.start()
        view.doOnDetach { pulse.cancel() }
    }

    /** True while the fragment is shown, so its action bar may be set up. */
    @JvmStatic
    fun isActive(fragment: Fragment): Boolean = fragment.isVisible

    /** Hides the soft keyboard shown for the fragment's view; does nothing without a view. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
