/*
 * Sets the User-Agent header on each request to the JVM's http.agent property, or to an empty
 * value when it is unset.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

object UserAgentInteceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val ua = System.getProperty("http.agent")
        builder.header("User-Agent", ua ?: "")
        return chain.proceed(builder.build())
    }
}
