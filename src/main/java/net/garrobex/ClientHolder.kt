/*
 * Lazily builds one shared OkHttpClient with a cookie jar, a hostname verifier, the registered
 * application and network interceptors, an optional authenticator and certificate pinning. The
 * lists and customInterceptor are read only once, when client.value is first accessed, so they
 * must be filled before that, and later changes do not reach the built client.
 */
package net.garrobex

import app.security.pinning.CertificatePins
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import net.interceptor.CookieJarImpl
import net.interceptor.HttpsCheck

object ClientHolder {
    val client: Lazy<OkHttpClient> = lazy {
        val builder = OkHttpClient.Builder()
        builder.cookieJar(CookieJarImpl)
        builder.hostnameVerifier(HttpsCheck)
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        for (interceptor in networkInterceptors) {
            builder.addNetworkInterceptor(interceptor)
        }
        customInterceptor?.let { builder.authenticator(it) }
        builder.certificatePinner(CertificatePins.certificatePinner)
        builder.build()
    }
    val interceptors = ArrayList<Interceptor>()
    val networkInterceptors = ArrayList<Interceptor>()
    var customInterceptor: Authenticator? = null
}
