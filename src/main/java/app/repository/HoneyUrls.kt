/*
 * Builds the web, CDN and help-page URLs that the app opens, inserting the device language and the
 * user's preferred country where they are needed.
 */
package app.repository

import org.koin.core.context.GlobalContext
import java.util.Locale

object HoneyUrls {
    // Resolved from the global Koin container on every access.
    private val service: LocalUserPreferencesRepository
        get() = GlobalContext.get().get()

    private val language get() = Locale.getDefault().language

    /**
     * For example, language en with a country code of US gives en-us. The country is read from the
     * preferences repository on each access.
     */
    val localeTag get() = "$language-${service.getCurrent().code.lowercase(Locale.ROOT)}"

    val instance get() = this
    val honeyWebHost = "https://www.dealfinder.example"

    val passwordResetUrl = "https://www.dealfinder.example/request/send_password_reset_email"

    fun getProductImageUrl(imageId:String):String{
        val url = "https://cdn.dealfinder.example/storefront_v2_images/${imageId}.jpg"
        return url
    }
    val termsUrl
        get() = "https://www.dealfinder.example/$language/terms?text"
    /**
     * This is computed once when the object is initialized, so unlike termsUrl it keeps the
     * language from that moment.
     */
    val faqUrl = "https://www.dealfinder.example/$language/faq"
    val ordersUrl = "https://www.dealfinder.example/purchases/mobile-orders"
    val paypalRewardsUrl
        get() = "https://www.paypal.com/us/webapps/mpp/ua/pp-rewards-program-tnc?locale.x=${localeTag}"
}
