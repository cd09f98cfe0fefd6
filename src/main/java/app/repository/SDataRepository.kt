/*
 * Queues analytics events in a local database and posts them in batches to the events endpoint.
 * sendEvent hands each event to SDataInsertJob, which may call back into sendEvents. sendEvents
 * reads the queued rows, decrypts and joins them into one JSON payload through
 * EventRequestBuilder, and posts it. A failed or unsuccessful post writes the same rows back
 * through SDataInsertAllJob.
 */
package app.repository

import app.analytics.AnalyticsTracker
import net.garrobex.ClientHolder as HttpClientProvider
import logging.Logger2
import app.model.SDataModel
import app.util2.KeyStoreCipher
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixdabex.honeyandroid.sdata.SdataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SDataRepository(val httpClient: HttpClientProvider) {

	/** Queues the event in the database off the main thread (SDataInsertJob). */
	fun sendEvent(event: SdataEvent) {
		GlobalScope.launch(Dispatchers.IO) { SDataInsertJob(event, this@SDataRepository).run() }
	}

	internal class EventRequestBuilder {

		private val crypto = KeyStoreCipher
		val jsonMediaType = "application/json; charset=utf-8".toMediaType()
		/**
		 * Throws when the builder is created if the base URL cannot be parsed.
		 */
		val endpoint = ApiConfig.sdataBaseUrl.toHttpUrlOrNull()!!.newBuilder().addPathSegment("evs").build()

		fun buildRequest(event: SDataModel): Request? {
			val payload = buildPayload(listOf(event)) ?: return null
			return Request.Builder()
				.url(endpoint)
				.post(payload.toRequestBody(jsonMediaType))
				.build()
		}

		fun buildPayload(events: List<SDataModel>): String? {
			val jsonBuilder = StringBuilder()

			jsonBuilder.append("[")
			events.forEach { event ->
				val eventJson = crypto.decrypt(event.json) ?: return null

				if (eventJson.isNotEmpty()) {
					// A length above 1 means an event already follows the bracket, so a comma is
					// needed: two events give [e1,e2].
					if (jsonBuilder.length > 1) {
						jsonBuilder.append(",")
					}
					jsonBuilder.append(eventJson)
				} else {
					Logger2.error("Unable to decrypt JSON: ${event.json}")
				}
			}

			val json = jsonBuilder.append("]").toString()
			// If no event was usable, for example all decrypted to empty strings, null is returned
			// instead of an empty array.
			if (json == "[]") return null

			val payload = """{"events": $json, "src": "${ApiConfig.appSource}${ApiConfig.sdataSuffix}"}"""
			return payload
		}
	}

	suspend fun sendEvents(): Boolean {
		// A database error reports false; an empty or missing queue counts as success.
		val events = try {
			AnalyticsTracker.database?.dao()?.drainItems
		} catch (t: Throwable) {
			Logger2.error("SDataRepository error ${t.message} $t")
			return false
		}

		if (events.isNullOrEmpty()) {
			return true
		}

		val request = EventRequestBuilder().run {
			buildPayload(events)?.let { payload ->
				Request.Builder()
					.url(endpoint)
					.post(payload.toRequestBody(jsonMediaType))
					.build()
			}
		}

		// Returning true here leaves the rows that were read unsent and not re-queued.
		if (request == null) {
			val errorMessage =
				"SDataRepository error: Unable to create a request. Keystore error. SData will not be sent"
			Logger2.error(errorMessage)
			return true
		}

		val response = try {
			FirebasePerfOkHttpClient.execute(httpClient.client.value.newCall(request))
		} catch (t: Throwable) {
			Logger2.error("SDataRepository error ${t.message} $t")
			null
		}

		if (response == null || !response.isSuccessful) {
			// If the POST request failed or was unsuccessful, re-insert the events
			GlobalScope.launch(Dispatchers.IO) {
				SDataInsertAllJob(events = events).run()
			}
		}

		// Returns whether the post succeeded, closing the response body whenever a response
		// exists.
		return (response?.isSuccessful ?: false).also { response?.body?.close() }
	}
}
