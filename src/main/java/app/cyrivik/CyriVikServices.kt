package app.cyrivik

import moshi.MoshiHolder.cyriVikMoshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class CyriVikServices {
    val productionUrl = "https://d.service.example/"
    val stagingUrl = "https://d-staging.service.example/"

    /**
     * Built on first access, so the shared client and its interceptors are fixed by whichever
     * service is created first.
     */
    val productionService: app.cyrivik.CyriVikDataService by lazy {
        createService(productionUrl)
    }

    val stagingService: app.cyrivik.CyriVikDataService by lazy {
        createService(stagingUrl)
    }

    /**
     * Both services share one OkHttpClient. The base URL ends in a slash, which Retrofit needs in
     * order to resolve each relative path.
     */
    private fun createService(url: String) =
        Retrofit.Builder()
            .baseUrl(url.toHttpUrl())
            .client(app.cyrivik.CyriVikNetwork.retrofit)
            .addConverterFactory(MoshiConverterFactory.create(cyriVikMoshi))
            .build()
            .create(app.cyrivik.CyriVikDataService::class.java)
}
