package tracking

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** View helpers the screens call statically. */
object AnalyticsTracker {
    var doNotShowExitDialog: Boolean = false
    var paypalProductOffer: Boolean = false
    var openLinksInExternalBrowser: Boolean = true

    /** Hides the soft keyboard shown for the fragment's view; does nothing without a view. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
