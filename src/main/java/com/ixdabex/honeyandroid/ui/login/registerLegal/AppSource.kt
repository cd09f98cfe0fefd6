package com.ixdabex.honeyandroid.ui.login.registerLegal

import app.repository.HoneyUrls
import java.util.Locale

/** The legal pages a new account agrees to, in the device language. */
class AppSource {
    companion object {
        private val language get() = Locale.getDefault().language
        val openTermsOfUse get() = HoneyUrls.termsUrl
        val openPrivacyPolicy get() = "https://www.dealfinder.example/$language/privacy?text"
        val openCookiesPolicy get() = "https://www.dealfinder.example/$language/cookies?text"
        val openUsePolicy get() = "https://www.dealfinder.example/$language/use-policy?text"
    }
}
