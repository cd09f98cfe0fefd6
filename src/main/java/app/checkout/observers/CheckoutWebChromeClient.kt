/*
 * Supplies a Chrome client for the checkout WebView that overrides no default behaviour.
 */
package app.checkout.observers

import android.webkit.WebChromeClient

class CheckoutWebChromeClient : WebChromeClient()
