/*
 * Lists the message kinds; @Keep stops code shrinking from stripping or renaming these constants.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.models

import androidx.annotation.Keep

@Keep
enum class JSMessageType {
    REPORT_PAGES_DETECTED,
    REPORT_FS_PROGRESS,
    REPORT_FS_RESULT,
    REPORT_ERROR,
    REPORT_LOG,
    REPORT_FS_STATE,
    REPORT_CART_PRICE,
    REPORT_INITIALIZED,
}
