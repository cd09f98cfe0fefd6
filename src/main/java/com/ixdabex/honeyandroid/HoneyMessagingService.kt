/*
 * Handles incoming push messages and token refreshes. Each message is offered to Iterable first;
 * if Iterable declines it, the payload is logged, checked against a remote list of ignored types,
 * and either tracked as a heartbeat, dropped or sent to the crash log. If Iterable takes it, the
 * extra JSON is parsed to send a delivery event and, for the heartbeat type, a heartbeat. New
 * tokens go to AppsFlyer and then Iterable.
 */
package com.ixdabex.honeyandroid

import analytics.SdataTracker
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.ixdabex.honeyandroid.api.honey.model.PushNotificationInfo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.HeartBeat
import com.ixdabex.honeyandroid.sdata.events.PNDroplistItem
import com.ixdabex.honeyandroid.sdata.events.PNStore
import com.ixdabex.honeyandroid.sdata.events.PnDelivered
import org.koin.core.context.GlobalContext
import logging.Logger2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.util2.CrashLogger
import app.util2.LogLevel
import app.util2.RemoteConfigManager2
import kotlin.math.roundToInt

class HoneyMessagingService : FirebaseMessagingService() {

    // Looked up in Koin on every access
    private val settings: RemoteConfigManager2
        get() {
            val koin = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            return koin.get(RemoteConfigManager2::class)
        }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (!IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) {
            val messageBody: String =
                "Got unknown push notification with data: ${remoteMessage.data}"

            Logger2.Default.info(messageBody)

            // A missing or non-string notifType becomes empty, which skips the ignore-list lookup
            // below.
            val notificationType = remoteMessage.data["notifType"] as? String ?: ""

            val skipPnPattern = if (!notificationType.isBlank()) {
                // This is an exact match against each comma-separated entry of the config string, so
                // "pro" is not ignored when the list is "sale,promo".
                settings.let { FirebaseRemoteConfig.getInstance().getString("pnTypesToIgnore").split(",").any { type -> type.trim() == notificationType } }
            } else false

            // messageBody embeds the whole data map, so the marker matches anywhere in the
            // payload; uninstall-tracking pushes send a HeartBeat, and ignored types are dropped
            // without crash logging.
            if (messageBody.contains("af-uinstall-tracking") || skipPnPattern) {
                if (messageBody.contains("af-uinstall-tracking")) {
                    SdataTracker.fillAndSend(HeartBeat())
                }
            } else {
                CrashLogger.log(messageBody, LogLevel.INFO)
            }
        } else {

            Logger2.Default.debug("Message data payload: ${remoteMessage.data}")

            val pushPayload = remoteMessage.data["extraDataJson"] as? String ?: ""

            // Use the body from the data payload
            val bodyPayload = remoteMessage.data["body"] as? String ?: ""

            // A null result skips the delivery event, and notificationType then falls back to
            // empty.
            val pushNotificationInfo: PushNotificationInfo? = parsePushNotificationInfo(pushPayload)

            val notificationType = pushNotificationInfo?.notifType ?: ""

            pushNotificationInfo?.let {

                // No delivery event is sent without a body, since the body becomes its copy text.
                if (bodyPayload.isNotEmpty()) {
                    SdataTracker.fillAndSend(
                        PnDelivered(
                            it.droplistProduct?.originalPrice?.let { origPrice -> (origPrice.toDouble() * 100).roundToInt() },
                            it.droplistProduct?.price?.let { price -> (price.toDouble() * 100).roundToInt() },
                            SdataEvent.SdataPushNotification(action = "delivered", copy = bodyPayload, template = it.notifType),
                            PNDroplistItem(it.droplistProduct),
                            PNStore(it.store)
                        )
                    )
                }
            }

            // Runs whether or not a delivery event was sent.
            if (notificationType == "heartbeat") {
                SdataTracker.fillAndSend(HeartBeat())
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The new token feeds AppsFlyer uninstall tracking, then Iterable refreshes its own
        // registration.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

}
