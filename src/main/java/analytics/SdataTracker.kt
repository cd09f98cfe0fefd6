package analytics

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppOpen
import repository.SDataRepository
import app.repository.SearchHistory
import app.repository.UserPreferences
import app.repository.UserRepository
import sdata.NetworkSDataRepository
import sdata.SDataJsonHolder
import java.util.Date

/**
 * Holds session and install state that fillAndSend copies into every outgoing event.
 */
class SdataTracker(
    val sDataRepository: SDataRepository,
    val networkSDataRepository: NetworkSDataRepository,
    val settingsRepository: UserPreferences,
    val userRepository: UserRepository,
    val localUserPreferencesRepository: SearchHistory
) {
    /**
     * sendAppOpen sends only while both flags are true, then clears both.
     */
    var appOpenPending = false
    var sessionReady = false
    var referrer: String? = null
    var installDate: Date? = null
    var affiliateId: String? = null
    var pixelWidth: Int? = null
    var pixelHeight: Int? = null
    val mediaSource: String = "appsflyer"

    companion object {
        @JvmField
        val lazyInstance = object : sm.d_2() {
            override fun getValue(): Any {
                val koinApplication = i6.a_2.g ?: error("KoinApplication has not been started")
                return koinApplication.a.b.a(null, SdataTracker::class, null)
            }
        }

        // Looked up from Koin on every access
        val instance: SdataTracker
            get() {
                val koinApplication = i6.a_2.g ?: error("KoinApplication has not been started")
                return koinApplication.a.b.a(null, SdataTracker::class, null) as SdataTracker
            }

        @JvmStatic
        fun fillAndSend(event: SdataEvent) {
            // Each access to instance repeats the lookup, so it is read once here.
            val hm = instance
            val preferences = hm.settingsRepository
            val currency = preferences.currency
            val email = hm.userRepository.observeEmail().d() as String?

            event.applyCurrency(currency)

            // Without an email, loggedIn is false and userIdentifier falls back to the currency.
            event.loggedIn = email != null
            // A null referrer or sessionId is sent as an empty string.
            event.referrer = hm.referrer ?: ""
            event.lastUpdated = preferences.lastUpdated
            event.userIdentifier = email ?: currency
            event.localeCode = preferences.localeCode

            val countryCode = preferences.countryCode

            // With no country code, the event keeps whatever campaign it already had.
            if (countryCode != null) {
                event.campaign = SdataEvent.Campaign(countryCode)
            }

            // userId and mediaSource are set only when a userId exists.
            preferences.userId
                ?.let {
                    with(event.mobile) {
                        userId = it
                        mediaSource = hm.mediaSource
                    }
                }

            with(event.mobile) {
                sessionId = preferences.sessionId ?: ""
                lastSyncTime = preferences.lastSyncTime
                currencyCode = currency
                affiliateId = hm.affiliateId
                installTime = hm.installDate?.time
                pixelWidth = hm.pixelWidth
                pixelHeight = hm.pixelHeight
                preferenceCode = hm.localUserPreferencesRepository.currentPreference().code
            }

            hm.sDataRepository.sendEvent(event)
        }

        @JvmStatic
        fun sendAppOpen() {
            if (instance.appOpenPending && instance.sessionReady) {
                // Flags are cleared before the event is built, so a repeated call does not enqueue
                // again.
                instance.appOpenPending = false
                instance.sessionReady = false

                val hm = instance
                val appOpenEvent = AppOpen()

                var json = ""
                val repo = hm.networkSDataRepository

                // If configuring or serializing throws, the error goes to or.a_2.a.c and json
                // stays empty when enqueued.
                try {
                    repo.configureEvent(appOpenEvent)
                    json = SDataJsonHolder.moshi.adapter(AppOpen::class.java).toJson(appOpenEvent)
                } catch (e: Throwable) {
                    or.a_2.a.c(e)
                }
                repo.enqueueEvent(json)
            }
        }
    }
}
