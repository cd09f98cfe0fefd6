/*
 * Builds one OkHttp client on first access, adding the base interceptor, then the registered
 * interceptors in list order, then certificate pinning.
 */
package app.cyrivik

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.interceptors.UserAgentInteceptor as BaseInterceptor
import app.security.pinning.CertificatePins
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object CyriVikNetwork {
    /**
     * Read only on that first build; interceptors added later are ignored.
     */
    val interceptors = ArrayList<Interceptor>()

    val retrofit: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(BaseInterceptor)

        // Then add any custom interceptors
        interceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }

        builder.certificatePinner(CertificatePins.certificatePinner)

        builder.build()
    }
}
