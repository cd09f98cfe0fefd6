/*
 * Holds shared OkHttp clients as lazily built singletons, plus a helper that turns
 * connection-level failures into a synthetic response. The main client stacks failure, user-agent,
 * authorization and logging interceptors and applies certificate pins; the other two clients carry
 * none of these. All three add the interceptors collected through addCustomNetworkInterceptor as
 * network interceptors. Each reads that list only when it is first built, so registrations must
 * happen before a client's first use.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api

import app.security.pinning.CertificatePins
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.AuthorizationHeaderInterceptor
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.FailedRequestInterceptor
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.UserAgentInteceptor
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

object HttpClient {
    /**
     * Plain mutable list with no synchronization; entries added after a client is built never
     * reach that client.
     */
    private val customNetworkInterceptors = mutableListOf<Interceptor>()

    fun addCustomNetworkInterceptor(interceptor :Interceptor){
        customNetworkInterceptors.add(interceptor)
    }

    /**
     * Unknown host, refused connection, timeout and TLS handshake failures become a response with
     * code 600 whose body is the exception text, so isSuccessful is false; any other exception is
     * rethrown unchanged.
     */
    fun tryCatchingNetworkErrors(chain: Interceptor.Chain, action: () -> Response): Response {
        return try {
            action()
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SSLHandshakeException -> {

                    Logger2.log("Network Exception $e")
                    // Synthetic response so callers see a failed request instead of an exception
                    Response.Builder()
                        .code(600)
                        .protocol(Protocol.HTTP_2)
                        .body(e.toString().toResponseBody("application/json".toMediaType()))
                        .message("HttpClient Network Exception")
                        .request(chain.request())
                        .build()
                }
                else -> throw e
            }
        }
    }

    val client : OkHttpClient by lazy {

        val logging =  HttpLoggingInterceptor()
        // Level NONE makes the logging interceptor pass traffic through without logging anything.
        val level: HttpLoggingInterceptor.Level =  HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order added, so failure handling sees the request
        // first and logging sees it last.
        val builder = OkHttpClient.Builder()
                .addInterceptor(FailedRequestInterceptor)
                .addInterceptor(UserAgentInteceptor)
                .addInterceptor(AuthorizationHeaderInterceptor)
                .addInterceptor(logging.apply { this.level = level })

        for (interceptor in customNetworkInterceptors) { builder.addNetworkInterceptor(interceptor) }

        builder.certificatePinner(CertificatePins.certificatePinner)
        builder.build()
    }

    val vimClient : OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()

        for (interceptor in customNetworkInterceptors) { builder.addNetworkInterceptor(interceptor) }

        builder.build()
    }

    val paypalClient : OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()

        for (interceptor in customNetworkInterceptors) { builder.addNetworkInterceptor(interceptor) }

        builder.build()
    }

}
