/*
 * Holds two lazily built Retrofit clients for the CDN script endpoints: one uses the production
 * CDN base URL and one uses the staging base URL. Both share HttpClient.vimClient and a lenient
 * Moshi converter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import app.repository.ApiConfig
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

object CdnApi {
    val cdnDataService: CdnDataService by lazy {
        // The local lazy delegate is read as soon as it is declared. The Retrofit instance is
        // therefore built the first time the outer property is read, and the outer lazy caches it.
        val cdnDataService: CdnDataService by lazy {
            Retrofit.Builder().apply {
                baseUrl(ApiConfig.cdnBaseUrl.toHttpUrl())

                client(HttpClient.vimClient)

                addConverterFactory(MoshiConverterFactory.create().asLenient())
            }.build()
                .create<CdnDataService>()
        }
        cdnDataService
    }

    /**
     * Same setup as cdnDataService except for the staging base URL; each property is built
     * independently.
     */
    val cdnDataServiceDebug: CdnDataService by lazy {
        val cdnDataService: CdnDataService by lazy {
            Retrofit.Builder().apply {
                baseUrl(ApiConfig.cdnStagingBaseUrl.toHttpUrl())

                client(HttpClient.vimClient)

                addConverterFactory(MoshiConverterFactory.create().asLenient())
            }.build()
                .create<CdnDataService>()
        }
        cdnDataService
    }
}
