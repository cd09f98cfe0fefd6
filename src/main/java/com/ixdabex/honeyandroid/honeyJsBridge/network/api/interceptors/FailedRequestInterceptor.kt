/*
 * Turns non-successful responses into thrown errors and connection failures into a synthetic
 * response with code 600. A 600 response coming back from the chain raises
 * HoneyAndroidIgnoredNetworkError instead of HttpResponseError, and any other exception is
 * rethrown unchanged.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpResponseError
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyAndroidIgnoredNetworkError
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

internal object FailedRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                val body = response.body
                val code = response.code

                // 600 matches the synthetic code built in the catch below, so such a response from
                // further down the chain becomes the ignored error, not an HTTP error.
                if (code == 600) {
                    throw HoneyAndroidIgnoredNetworkError(code, body?.string())
                }

                // The whole body is read into the error; for example, a 404 with body "x" throws
                // HttpResponseError(404, "x").
                throw HttpResponseError(code, body?.string())
            }
            return response
        }
     catch (e: Exception) {
        // Errors thrown above also land here and fall to the else branch, since only the four
        // network exceptions are matched.
        when (e) {
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is SSLHandshakeException,
-> {
                Timber.d("Network Exception $e")
                // Callers get a response carrying the exception text as its body instead of the
                // exception itself.
                return Response.Builder()
                    .code(600)
                    .protocol(Protocol.HTTP_2)
                    .body(e.toString().toResponseBody("application/json".toMediaType()))
                    .message("HttpClient Network Exception")
                    .request(chain.request())
                    .build()
            }
            else -> {
                throw e
            }
        }
    }
    }
}
