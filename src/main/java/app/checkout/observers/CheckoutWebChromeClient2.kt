package app.checkout.observers

import android.webkit.WebChromeClient

/**
 * Default [WebChromeClient] for the checkout web browser.
 */
internal class CheckoutWebChromeClient2 : WebChromeClient()
