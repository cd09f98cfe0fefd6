/*
 * Encrypts one analytics event into the local queue, then flushes the queue once it holds more
 * than ten rows.
 */
package app.repository

import app.analytics.AnalyticsTracker
import logging.Logger2
import app.model.SDataModel
import app.sdata.json.MoshiProvider
import app.util2.KeyStoreCipher
import com.ixdabex.honeyandroid.sdata.SdataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SDataInsertJob(private val event: SdataEvent, private val repository: SDataRepository) {

	suspend fun run() {
		try {
			// Nothing else happens when the event cannot be encrypted
			MoshiProvider.moshi
				.adapter(SdataEvent::class.java)
				.toJson(event)
				.let { KeyStoreCipher.encrypt(it) }
				?.also { json ->
					AnalyticsTracker.database?.dao()?.addItem(SDataModel(json))
				}
				?: return
		} catch (t: Throwable) {
			// If encoding, encryption or the insert throws, queued events are flushed and this
			// event is sent on its own through SDataSendEventJob.
			Logger2.error("SDataRepository error ${t.message} $t")
			repository.sendEvents()

			GlobalScope.launch(Dispatchers.IO) {
				SDataSendEventJob(event, repository).send()
			}
		}

		try {
			// For example, 11 queued rows trigger sendEvents and 10 do not; the early return above
			// skips this check.
			AnalyticsTracker.database?.dao()?.count?.also { count ->
				if (count > 10) repository.sendEvents()
			}
		} catch (t: Throwable) {
			Logger2.error("SDataRepository error ${t.message} $t")
		}
	}

}
