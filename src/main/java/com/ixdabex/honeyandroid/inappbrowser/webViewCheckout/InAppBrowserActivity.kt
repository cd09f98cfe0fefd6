/*
 * Turns follow status into the shared view model's coupons flag, the inverse of it: coupons are
 * enabled while follow is disabled and turned off once follow is enabled.
 */
package com.ixdabex.honeyandroid.inappbrowser.webViewCheckout

import android.os.Bundle
import app.jalberia.InAppBrowserActivityBase

class InAppBrowserActivity : InAppBrowserActivityBase() {

    override fun onFollowDisabled() {
        viewModel.couponsEnabled.value = true
    }

    override fun onFollowEnabled() {
        viewModel.couponsEnabled.value = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
