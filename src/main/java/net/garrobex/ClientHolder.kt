package net.garrobex

import app.security.pinning.CertificatePins
import okhttp3.Authenticator as b_2
import okhttp3.Interceptor as t_2
import okhttp3.OkHttpClient as w_2
import net.interceptor.CookieJarImpl
import net.interceptor.HttpsCheck

object ClientHolder {
    /**
     * Interceptors and the custom interceptor must be set before first access; after that the
     * built client does not pick up changes.
     */
    val client: Lazy<w_2> = lazy {
        val builder = w_2.Builder()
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
    val interceptors = ArrayList<t_2>()
    val networkInterceptors = ArrayList<t_2>()
    var customInterceptor: b_2? = null
}
