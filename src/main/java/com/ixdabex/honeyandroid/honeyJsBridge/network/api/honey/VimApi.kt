/*
 * Builds the Retrofit service for a base URL, by default the configured one, on first use, through
 * a replaceable implementation object.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import app.repository.ApiConfig
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpClient

import retrofit2.converter.moshi.MoshiConverterFactory

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import retrofit2.Retrofit

class VimApi {
	internal class VimApiImpl(private val baseUrl: HttpUrl = ApiConfig.vimBaseUrl.toHttpUrl()) {
		val vimDataService: VimDataService by lazy {
			val client = HttpClient.vimClient
			val retrofit =
				Retrofit.Builder()
					.baseUrl(baseUrl)
					.client(client)
					.addConverterFactory(
						MoshiConverterFactory.create(),
					)
					.build()

			return@lazy retrofit.create(VimDataService::class.java)
		}
	}

	/**
	 * The getter reads impl on every access, so assigning a VimApiImpl with another base URL
	 * switches later calls to a service built for that URL.
	 */
	internal var impl: VimApiImpl = VimApiImpl()

	val vimDataService: VimDataService
		get() = impl.vimDataService
}
