/*
 * Writes a batch of SDataModel rows back into the analytics database, logging instead of throwing
 * on errors.
 */
package app.repository

import app.analytics.AnalyticsTracker
import logging.Logger2
import app.model.SDataModel

internal class SDataInsertAllJob(
	private val events: List<SDataModel>
) {
	suspend fun run() {
		try {
			AnalyticsTracker.database?.dao()?.setItems(events)
		} catch (t: Throwable) {
			Logger2.error("SDataRepository error ${t.message} $t")
		}
	}
}
