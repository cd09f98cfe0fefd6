/*
 * Closed set of message types; each constant has its own branch in OffersWebMessagingHandler's
 * postMessage.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.offers

import androidx.annotation.Keep

@Keep
enum class JSMessageOffersType {
  REPORT_CART_CONTENTS,
  REPORT_ERROR,
  REPORT_INITIALIZED,
  REPORT_LOG,
  REPORT_CKI_RESULT
}
