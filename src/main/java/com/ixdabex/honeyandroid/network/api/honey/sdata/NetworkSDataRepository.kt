/*
 * Posts sdata event JSON to the events endpoint off the main thread. send starts a coroutine on
 * the IO dispatcher, builds the request through SDataRequestGenerator, and runs it synchronously
 * on the shared HttpClient client through the Firebase Performance wrapper. An empty string
 * produces no request, so nothing is sent.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixdabex.honeyandroid.network.api.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends sdata events to the events endpoint.
 */
object NetworkSDataRepository {
    fun send(eventJson: String) {
        // GlobalScope ties the work to no lifecycle: the caller gets no result, and the request
        // keeps running after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            SDataRequestGenerator().generate(eventJson)?.let { request ->
                try {
                    // Closing the response releases its connection; any failure, network errors
                    // included, is only printed.
                    FirebasePerfOkHttpClient.execute(HttpClient.client.newCall(request)).close()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    /**
     * A generator model that maps arguments to a POST request
     */
    class SDataRequestGenerator {
        private val mediaTypeJson = "application/json; charset=utf-8".toMediaType()
        private val baseUrl = "https://s.events.example/"
        private val sdataEventsUrl = baseUrl.toHttpUrlOrNull()!!
            .newBuilder()
            .addPathSegment("evs")
            .build()

        /**
         * Inserts json between brackets without escaping, so it must already be valid JSON; for
         * example {"a":1} becomes {"events": [{"a":1}], "src": "mobile_app"}, while an empty
         * string yields [] and so null.
         */
        private fun createPayload(json: String): String? {
            val eventsPart = run {
                val result = StringBuilder()
                result.append("[")
                if (json.isNotEmpty()) {
                    result.append(json)
                }
                result.append("]")
                result.toString()
            }
            if (eventsPart == "[]") {
                return null
            }
            return "{\"events\": $eventsPart, \"src\": \"mobile_app\"}"
        }

        /**
         * Generate a http request
         */
        fun generate(json: String): Request? {
            createPayload(json)?.let {
                return Request.Builder().run {
                    url(sdataEventsUrl)
                    post(it.toRequestBody(mediaTypeJson))
                    build()
                }
            }
            return null
        }
    }
}
