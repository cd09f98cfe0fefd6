/*
 * Builds analytics events from user, session and device state and hands them to repositories.
 * fillAndSend fetches the tracker from Koin, fills each event's login, referrer, locale, session,
 * campaign, user and mobile fields, then passes it to SDataRepository. sendAppOpen sends an
 * AppOpen only after callers have set both appOpenPending and sessionReady; it clears both first,
 * lets the network repository enrich the event, serializes it with Moshi and enqueues the JSON.
 * Every access to instance needs Koin to be started.
 */
package analytics

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppOpen
import app.repository.SDataRepository
import app.repository.SearchHistory
import app.repository.UserPreferences
import app.repository.UserRepository
import sdata.NetworkSDataRepository
import sdata.SDataJsonHolder
import java.util.Date
import org.koin.core.context.GlobalContext
import timber.log.Timber

class SdataTracker(
    val sDataRepository: SDataRepository,
    val networkSDataRepository: NetworkSDataRepository,
    val settingsRepository: UserPreferences,
    val userRepository: UserRepository,
    val localUserPreferencesRepository: SearchHistory
) {
    /**
     * Both flags must be true for sendAppOpen to send; it resets both to false, so each AppOpen
     * needs them set again.
     */
    var appOpenPending = false
    var sessionReady = false
    var referrer: String? = null
    var installDate: Date? = null
    var affiliateId: String? = null
    var pixelWidth: Int? = null
    var pixelHeight: Int? = null
    /**
     * Sent as attribution_name, only alongside a user id.
     */
    val mediaSource: String = "appsflyer"
    var currentScreen: String? = null
    var previousScreen: String? = null
    var currentScreenStart: Date? = null
    /**
     * Exposes the network repository under the sdata.SDataRepository type, which differs from the
     * injected app.repository.SDataRepository.
     */
    val screenListener: sdata.SDataRepository get() = networkSDataRepository

    companion object {
        /**
         * Resolves through instance once, on first access, then keeps that tracker.
         */
        @JvmField
        val lazyInstance: Lazy<SdataTracker> = lazy { instance }

        // Looked up from Koin on every access
        val instance: SdataTracker
            get() {
                // error() throws IllegalStateException when Koin has no running application.
                val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                return koin.get()
            }

        @JvmStatic
        fun track(event: SdataEvent) = fillAndSend(event)

        @JvmStatic
        fun fillAndSend(event: SdataEvent) {
            val hm = instance
            val preferences = hm.settingsRepository
            // Reads the current email once; nothing stays subscribed.
            val email = hm.userRepository.observeEmail().value

            // Without an email, is_logged_in is false.
            event.is_logged_in = email != null
            // A null referrer is sent as an empty string.
            event.referrer_url = hm.referrer ?: ""
            event.language = preferences.localeCode
            // Only a numeric sessionId is applied: "42" becomes 42L, while null or "abc" leaves
            // session_id as it was.
            preferences.sessionId?.toLongOrNull()?.let { event.session_id = it }
            // A new Campaign is built from the country code on every call.
            event.campaign = SdataEvent.Campaign(preferences.countryCode)

            // The user id and the media source are set only when a userId exists.
            preferences.userId
                ?.let {
                    event.user_id = it
                    with(event.mobile) {
                        attribution_id = it
                        attribution_name = hm.mediaSource
                    }
                }

            with(event.mobile) {
                // A missing advertising id is sent as an empty string.
                hardware_ad_id = preferences.getAdvertisingId() ?: ""
                // Screen size stays null until pixelWidth and pixelHeight are set.
                screen_width = hm.pixelWidth
                screen_height = hm.pixelHeight
                user_selected_region = preferences.countryCode
            }

            // The event is filled in place, so the caller's object also carries these fields after
            // sending.
            hm.sDataRepository.sendEvent(event)
        }

        @JvmStatic
        fun sendAppOpen() {
            // Each use of instance is a fresh Koin lookup. Flags are cleared before sending, so a
            // later call does nothing until both are set again, even if serialization fails.
            if (instance.appOpenPending && instance.sessionReady) {
                instance.appOpenPending = false
                instance.sessionReady = false

                val hm = instance
                val appOpenEvent = AppOpen()

                var json = ""
                val repo = hm.networkSDataRepository

                // If enriching or serializing throws, the error is logged and json stays empty
                // when enqueued.
                try {
                    // Enrichment runs before toJson so its changes to the event are serialized.
                    repo.enrichEvent(appOpenEvent)
                    json = SDataJsonHolder.moshi.adapter(AppOpen::class.java).toJson(appOpenEvent)
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                repo.enqueueEvent(json)
            }
        }
    }
}
