package net.garrobex

import app.security.pinning.CertificatePins
import eq.b_2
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
        val builder = w_2.a_2()
        builder.a(CookieJarImpl)
        builder.a(HttpsCheck)
        for (interceptor in interceptors) {
            builder.b(interceptor)
        }
        for (interceptor in networkInterceptors) {
            builder.a(interceptor)
        }
        customInterceptor?.let { builder.g = it }
        builder.c(CertificatePins.certificatePinner)
        w_2(builder)
    }
    val interceptors = ArrayList<t_2>()
    val networkInterceptors = ArrayList<t_2>()
    var customInterceptor: b_2? = null
}
