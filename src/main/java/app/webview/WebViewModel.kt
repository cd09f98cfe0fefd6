/*
 * Holds the page URL and one WebNavigationState; the nested factory lets a ViewModelProvider build
 * it with that URL.
 */
package app.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WebViewModel(val url: String) : ViewModel() {
    val state = WebNavigationState()

    class WebViewModelFactory(val url: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return WebViewModel(url) as T
        }
    }
}
