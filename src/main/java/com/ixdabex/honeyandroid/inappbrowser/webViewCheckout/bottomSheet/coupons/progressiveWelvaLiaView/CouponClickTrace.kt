package com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView

import android.content.Context
import logging.Logger2

/** Leaves a breadcrumb in the log when the testing-codes graph is tapped. */
internal fun Context.traceCouponClickedGraph() = Logger2.debug("coupon graph clicked")
