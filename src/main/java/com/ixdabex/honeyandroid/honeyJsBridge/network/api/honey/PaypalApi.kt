/*
 * Builds two cached Retrofit services over the same PayPal HTTP client, one for the live site and
 * one for the sandbox, each with a lenient Moshi converter.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpClient

import retrofit2.converter.moshi.MoshiConverterFactory

import okhttp3.HttpUrl.Companion.toHttpUrl

import retrofit2.Retrofit

object PaypalApi {
	/**
	 * The outer lazy builds the service on first access and keeps it. The inner lazy is read at
	 * once, so it defers nothing further.
	 */
	private val paypalDataServiceClient by lazy {
		lazy {
			val client = HttpClient.paypalClient
			val retrofit =
				Retrofit.Builder()
					.baseUrl("https://paypal.com/".toHttpUrl())
					.client(client)
					.addConverterFactory(
						MoshiConverterFactory.create().asLenient(),
					)
					.build()

			retrofit.create(PaypalDataService::class.java)
		}.value
	}

	private val paypalDataServiceClientDebug by lazy {
		lazy {
			val client = HttpClient.paypalClient
			val retrofit =
				Retrofit.Builder()
					.baseUrl("https://sandbox.paypal.com/".toHttpUrl())
					.client(client)
					.addConverterFactory(
						MoshiConverterFactory.create().asLenient(),
					)
					.build()

			retrofit.create(PaypalDataService::class.java)
		}.value
	}

	val paypalDataService: PaypalDataService
		get() = paypalDataServiceClient

	val paypalDataServiceDebug: PaypalDataService
		get() = paypalDataServiceClientDebug
}
