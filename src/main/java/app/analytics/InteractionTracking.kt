package app.analytics

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.SdataEvent

/** Sends an interaction event. The event format has no field for the object, category or screen, so they are not sent. */
fun track(interactionId: SdataEvent, categoryName: String?, screenName: String?) = SdataTracker.fillAndSend(interactionId)

fun AnalyticsTracker.track(event: SdataEvent, objectId: String?, screenName: String?) = SdataTracker.fillAndSend(event)

fun AnalyticsTracker.trackInteraction(event: SdataEvent, objectId: String?, screenName: String?) = SdataTracker.fillAndSend(event)
