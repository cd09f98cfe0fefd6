/*
 * Reads the payments flag from a detection result, treating a missing flag as false.
 */
package app.norbera

import com.ixdabex.honeyandroid.honeyJsBridge.models.PageDetectionResult

internal object PaymentsFlagMapper : (PageDetectionResult) -> Boolean {
    override fun invoke(result: PageDetectionResult) = result.payments ?: false
}
