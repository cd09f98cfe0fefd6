/*
 * Defines the credit presentment operations: fetching an optional cookie value and posting a JSON
 * event string, each returning a ResultWrapper.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.CreditPresentmentCookie

interface CreditPresentmentSource {
    suspend fun getCreditPresentmentCookie(): ResultWrapper<CreditPresentmentCookie?>

    suspend fun trackEvent(jsonEventString: String): ResultWrapper<String?>
}
