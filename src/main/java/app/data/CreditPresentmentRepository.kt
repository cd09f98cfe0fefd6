/*
 * Wraps two calls on the shared PaypalApi data service: fetching the credit presentment cookie and
 * tracking an event. Each call turns any thrown exception into a logged ResultWrapper.Error
 * instead of rethrowing it.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.PaypalApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.ResultWrapper
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.CreditPresentmentCookie
import timber.log.Timber

class CreditPresentmentRepository(honeyApi: HoneyApi) : CreditPresentmentSource {
    override suspend fun getCreditPresentmentCookie(): ResultWrapper<CreditPresentmentCookie?> {
        return try {
            val response = PaypalApi.paypalDataService.getCreditPresentmentCookie()
            // Only the response's ts field is passed on as the success value.
            ResultWrapper.Success(response.ts)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            ResultWrapper.Error(throwable)
        }
    }

    override suspend fun trackEvent(jsonEventString: String): ResultWrapper<String?> {
        return try {
            val response = PaypalApi.paypalDataService.trackEvent(jsonEventString)
            val body = response.body().toString()
            // The HTTP status alone decides the outcome. On a non-2xx response, the error body
            // text, or an empty string when there is none, becomes the Throwable's message.
            if (response.isSuccessful) {
                ResultWrapper.Success(body)
            } else {
                ResultWrapper.Error(Throwable(response.errorBody()?.string() ?: "", null))
            }
        } catch (throwable: Throwable) {
            // Any thrown exception is passed to Timber.e and returned as an error rather than
            // rethrown.
            Timber.e(throwable)
            ResultWrapper.Error(throwable)
        }
    }
}
