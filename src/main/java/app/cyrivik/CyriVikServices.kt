/*
 * Creates the CyriVikDataService Retrofit implementations on demand, each bound to its base URL
 * and sharing the single client from CyriVikNetwork.
 */
package app.cyrivik

import moshi.MoshiHolder.cyriVikMoshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class CyriVikServices {
    val productionUrl get() = app.repository.ApiConfig.apiBaseUrl
    /**
     * Reads the same configured base URL as productionUrl, so both services target one host.
     */
    val stagingUrl get() = app.repository.ApiConfig.apiBaseUrl

    val productionService: Lazy<app.cyrivik.CyriVikDataService> = lazy {
        createService(productionUrl)
    }

    val stagingService: Lazy<app.cyrivik.CyriVikDataService> = lazy {
        createService(stagingUrl)
    }

    /**
     * Retrofit consults converter factories in the order added, so Moshi is tried before the
     * second factory.
     */
    private fun createService(url: String) =
        Retrofit.Builder()
            .baseUrl(url.toHttpUrl())
            .client(app.cyrivik.CyriVikNetwork.retrofit)
            .addConverterFactory(MoshiConverterFactory.create(cyriVikMoshi))
            .addConverterFactory(com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters.ConverterFactory())
            .build()
            .create(app.cyrivik.CyriVikDataService::class.java)
}
