/*
 * Builds an SDataConfig on every call by resolving the SdataTracker from the global Koin container
 * and reading its settings, user and local-preference repositories. Koin must be started first, or
 * the call throws IllegalStateException. Each value is read at call time, so the config reflects
 * the current state.
 */
package app.ui2

import analytics.SdataTracker
import org.koin.core.context.GlobalContext
import app.repository.SearchHistory
import app.repository.UserPreferences
import sdata.SDataConfig

object AppConfigFactory : Function0<SDataConfig> {
    override fun invoke(): SDataConfig {
        val manager =
            (GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started".toString())).get<SdataTracker>()
        val settingsRepository: UserPreferences = manager.settingsRepository
        // Null while nobody is signed in.
        val userId = manager.userRepository.observeEmail().value as String?
        val localUserPreferencesRepository: SearchHistory = manager.localUserPreferencesRepository
        return SDataConfig(
            mobileInstallId = settingsRepository.getMobileInstallId(),
            userId = userId,
            sessionId = settingsRepository.sessionId?.toLongOrNull(),
            visitorId = settingsRepository.getVisitorId(),
            campaignId = settingsRepository.getCampaignId(),
            attributionId = settingsRepository.getAttributionId(),
            advertisingId = settingsRepository.getAdvertisingId(),
            instanceId = settingsRepository.getInstanceId(),
            deviceId = settingsRepository.getMobileInstallId(),
            version = "3.19.0",
            sdataSourceOverride = null,
            sdataApiBaseUrlOverride = if (!"production".equals("production")) "https://s-staging.shop.example/" else null,
            userSelectedRegion = localUserPreferencesRepository.getCurrent().code
        )
    }
}
