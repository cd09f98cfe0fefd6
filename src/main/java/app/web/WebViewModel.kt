package app.web

import androidx.lifecycle.ViewModel
import app.repository.UserPreferences
import app.repository.UserRepository

/**
 * [ViewModel] of the web fragment that appends the mobile cmid, when there is one, to the url
 * to load.
 */
class WebViewModel(
    url: String,
    val settingsRepository: UserPreferences,
    val userRepository: UserRepository
) : ViewModel() {
    val state = WebViewState()
    val url: String

    init {
        val cmidParam: String? = settingsRepository.trackingId?.let { "mobileCmid=$it" }
        // Appends with "&" when the url already has a "?", else with "?"; e.g. "x?a=1" becomes
        // "x?a=1&mobileCmid=7". Without a tracking id the url stays as given.
        this.url = cmidParam?.let {
            if (url.contains("?")) url + "&" + cmidParam
            else url + "?" + cmidParam
        } ?: url
    }
}
