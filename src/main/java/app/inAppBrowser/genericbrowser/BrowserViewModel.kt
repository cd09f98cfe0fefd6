/*
 * Holds the start URL and a CheckoutState for one browser screen, with a factory that builds it
 * from a given URL.
 */
package app.inappbrowser.genericbrowser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.storeui.CheckoutState

class BrowserViewModel(val url: String) : ViewModel() {

    val state = CheckoutState()

    class ViewModelFactory(private val url: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass and always builds a BrowserViewModel, so the cast holds only
                // when that class is requested.
                return BrowserViewModel(url) as T
        }
    }
}
