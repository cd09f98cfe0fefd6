/*
 * Serialises one SdataEvent to JSON with Moshi, encrypts it through KeyStoreCipher, wraps the
 * ciphertext in SDataModel and posts it with the repository's OkHttp client through the Firebase
 * performance wrapper. Any step that fails logs an error and stops, so the event is dropped and
 * send never retries it.
 */
package app.repository

import app.sdata.json.MoshiProvider.moshi
import logging.Logger2 as Logger
import app.model.SDataModel
import app.util2.KeyStoreCipher
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixdabex.honeyandroid.sdata.SdataEvent

class SDataSendEventJob(
    private val event: SdataEvent,
    private val repository: SDataRepository,
) {

    suspend fun send() {
        try {
            // A null from encrypt or buildRequest falls through to its elvis log, and use closes
            // the response without reading it.
            moshi.adapter(SdataEvent::class.java).toJson(event).let { eventJson ->
                KeyStoreCipher.encrypt(eventJson)?.let { encrypted ->
                    SDataRepository.EventRequestBuilder().buildRequest(SDataModel(encrypted))?.let { request ->
                        FirebasePerfOkHttpClient.execute(repository.httpClient.client.value.newCall(request)).use { }
                    } ?: Logger.error("SDataRepository error: Unable to create a request. Keystore error. SData will not be sent")
                } ?: Logger.error("SDataRepository error: Unable to encrypt event json. SData will not be sent")
            }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch to
            // be logged here instead of propagating.
            Logger.error("SDataRepository error ${e.message} $e ")
        } catch (e: Exception) {
            Logger.error("SDataRepository error ${e.message} $e ")
        }
    }
}
