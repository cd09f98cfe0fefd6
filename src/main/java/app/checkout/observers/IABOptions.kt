/*
 * Parcelable options for the in-app browser checkout whose defaults enable the exit dialog and
 * external links and turn off gold, follow stores and product offer.
 */
package app.checkout.observers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IABOptions(
    val showExitDialog: Boolean = true,
    val showGold: Boolean = false,
    val showFollowStores: Boolean = false,
    val paypalProductOffer: Boolean = false,
    val toastMessageOverride: ToastTextOverride? = null,
    val cyriVikEnabled: Boolean = false,
    val parentAppVersion: String? = null,
    val openLinksInExternalBrowser: Boolean = true,
) : Parcelable {
    /**
     * Optional toast title and body texts, all null by default.
     */
    @Parcelize
    data class ToastTextOverride(
        val paypalProductOfferTitle: String? = null,
        val paypalProductOfferBody: String? = null,
        val couponFoundAutomaticTitle: String? = null,
        val couponFoundAutomaticBody: String? = null,
        val landingTitle: String? = null,
        val landingBody: String? = null,
    ) : Parcelable
}
