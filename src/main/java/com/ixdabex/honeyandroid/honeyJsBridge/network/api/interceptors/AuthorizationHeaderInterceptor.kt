package com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors

import app.auth.accessToken
import app.repository.ApiConfig
import app.support.SignInTokenHolder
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

object AuthorizationHeaderInterceptor : Interceptor {

    /**
     * If false, this interceptor only adds the Authorization header for requests to the app's own API host.
     * If true, it adds it for every host.
     */
        internal var runForAllHosts = false

        override fun intercept(chain: Interceptor.Chain): Response {

            try {
                val req = chain.request()
                val url = req.url

                    // service.example and every subdomain of it get the header; so does the app's API (ApiConfig).
                    if (url.host == "service.example" || url.host.endsWith(".service.example") || url.toString().startsWith(ApiConfig.apiBaseUrl) || runForAllHosts) {
                        // The app's sign-in token (set on each sign-in), else the browser session's (set when the browser opens).
                        val token = accessToken ?: SignInTokenHolder.token
                        val headers = req.headers.newBuilder()
                        // With neither token the request is sent without an Authorization header.
                        if (token != null) {
                            // add() appends, so any Authorization header already present stays
                            // alongside this one.
                            headers.add("Authorization", "app $token")
                        }
                        val authorizedRequest = req.newBuilder().headers(headers.build()).build()
                        return chain.proceed(authorizedRequest)
                    }

                return chain.proceed(req)
            }
            catch (e: Exception) {
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SSLHandshakeException,
                    -> {
                        Timber.d("Network Exception $e")
                        // Connection failures return a made-up response with code 600, outside the
                        // HTTP range, so it is not mistaken for a server reply.
                        return Response.Builder()
                            .code(600)
                            .protocol(Protocol.HTTP_2)
                            .body(e.toString().toResponseBody("application/json".toMediaType()))
                            .message("HttpClient Network Exception")
                            .request(chain.request())
                            .build()
                    }
                     else -> {
                         // Any other exception reaches the caller unchanged.
                         throw e
                     }
                }


            }


        }
}
