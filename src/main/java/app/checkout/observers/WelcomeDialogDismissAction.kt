/*
 * When invoked, writes the preference that stops the welcome dialog showing again, makes the
 * checkout flow visible, and then calls maybeShowTorteZoDialog. The preference is written
 * asynchronously by apply.
 */
package app.checkout.observers

import app.util.PreferenceStore
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment

class WelcomeDialogDismissAction(
    private val preferences: PreferenceStore,
    private val fragment: WebViewCheckoutFragment,
): () -> Unit {
    override fun invoke() {
        // Set welcome dialog as shown
        preferences.prefs.edit().putBoolean("SHOW_WELCOME_DIALOG", false).apply()
        fragment.checkoutFlowController?.isVisible = true
        fragment.maybeShowTorteZoDialog()
    }

}
