/*
 * Fills shared tracking fields on an outgoing event and queues its JSON with the repository.
 * sendEvent copies identity, session, campaign, attribution and advertising values from an
 * optional config onto the event. It then adds screen data read from the repository and the screen
 * size held here, serializes the event with the given Moshi and enqueues the string. The companion
 * holds one lazily created instance resolved from the global Koin container, so setScreenSize and
 * the static sendEvent share one screen size, and Koin must be started before first use.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent as NetworkSdataEvent
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext
import sdata.NetworkSDataRepository
import java.util.Date

class NetworkSdataManager(private val sDataRepository: NetworkSDataRepository) {
    // The screen state is the one the repository's trackScreen keeps as screens change.
    private val previousScreenName: String? get() = sDataRepository.previousScreen
    private val currentScreenName: String? get() = sDataRepository.lastScreen
    private val currentScreenStartTime: Date? get() = sDataRepository.lastScreenTime
    /**
     * These stay null until setScreenSize is called and are then copied onto every later event.
     */
    private var screenHeight: Int? = null
    private var screenWidth: Int? = null
    private val attributionName = "appsflyer"

    fun <T: NetworkSdataEvent> sendEvent(
        event: T,
        sdataMoshi: Moshi,
        defaultSdataConfig: DefaultSdataConfig? = null
    ) {
        // With no config, every config-derived value is null. is_logged_in becomes false,
        // visitor_id becomes null and hardware_ad_id becomes an empty string, while device_id,
        // session_id, user_id, campaign, attribution and instance_id keep whatever the event
        // already had.
        val mobileInstallId = defaultSdataConfig?.mobileInstallId
        val userId = defaultSdataConfig?.userId

        mobileInstallId?.let {
            event.device_id = it
        }
        event.is_logged_in = userId != null
        // With no current screen this sends an empty string rather than null.
        event.referrer_url = currentScreenName ?: ""
        defaultSdataConfig?.sessionId?.let {
            event.session_id = it.toLong()
        }
        // user_id prefers the signed-in user id and falls back to the install id; with neither,
        // any value already on the event stays.
        if (userId != null) {
            event.user_id = userId
        } else if (mobileInstallId != null) {
            event.user_id = mobileInstallId
        }
        event.visitor_id = defaultSdataConfig?.visitorId
        defaultSdataConfig?.campaignId?.let {
            event.campaign = NetworkSdataEvent.Campaign(it)
        }
        defaultSdataConfig?.attributionId?.let {
            // attribution_name is set only together with an attribution id, and always to the
            // fixed name above.
            event.mobile.attribution_id = it
            event.mobile.attribution_name = attributionName
        }
        event.mobile.hardware_ad_id = defaultSdataConfig?.advertisingId ?: ""
        defaultSdataConfig?.instanceId?.let {
            event.mobile.instance_id = it.toLong()
        }
        mobileInstallId?.let {
            event.mobile.mobile_install_id = it
        }
        event.mobile.previous_screen = previousScreenName
        // The screen start time in epoch milliseconds is used as screenview_id; it is null when no
        // start time is recorded.
        event.mobile.screenview_id = currentScreenStartTime?.time
        event.mobile.screen_width = screenWidth
        event.mobile.screen_height = screenHeight

        // The adapter is requested for the base NetworkSdataEvent type, not T, so serialization
        // uses whatever adapter the given Moshi provides for the base class.
        sDataRepository.enqueueEvent(sdataMoshi.adapter(NetworkSdataEvent::class.java).toJson(event))
    }

    companion object {
        /**
         * Created on first access by fetching NetworkSDataRepository from Koin's global context;
         * Kotlin's default lazy is synchronized, so only one instance is made.
         */
        val instance: NetworkSdataManager by lazy {
            NetworkSdataManager(GlobalContext.get().get())
        }

        fun <T: NetworkSdataEvent> sendEvent(
            event: T,
            sdataMoshi: Moshi,
            defaultSdataConfig: DefaultSdataConfig? = null
        ) {
            instance.sendEvent(event, sdataMoshi, defaultSdataConfig)
        }

        /**
         * Reading instance here also triggers the lazy creation if no event has been sent yet.
         */
        fun setScreenSize(width: Int, height: Int) {
            instance.screenWidth = width
            instance.screenHeight = height
        }
    }
}
