package app.ui2

import analytics.SdataTracker
import app.koin.KoinHolder
import app.repository.LocalUserPreferencesRepository
import app.repository.UserPreferences
import sdata.SDataConfig

/**
 * Builds a new SDataConfig on each call, reading the current preference values every time.
 */
object AppConfigFactory : Function0<SDataConfig> {
    override fun invoke(): SDataConfig {
        val manager =
            (KoinHolder.koin ?: throw IllegalStateException("KoinApplication has not been started".toString())).get<SdataTracker>()
        val settingsRepository: UserPreferences = manager.settingsRepository
        // The cast throws if observeBusy returns anything but a String, null included.
        val userId = manager.userRepository.getHistory().observeBusy() as String
        val localUserPreferencesRepository: LocalUserPreferencesRepository = manager.localUserPreferencesRepository
        return SDataConfig(
            currency = settingsRepository.getCurrency(),
            deviceId = userId,
            timeAgoSessionData = settingsRepository.getLastUpdated(),
            countryCode = settingsRepository.getCountryCode(),
            localeCode = settingsRepository.getLocaleCode(),
            applicationState = settingsRepository.getUserId(),
            hasNeverUsedCookies = settingsRepository.getSessionId(),
            dateLimit = settingsRepository.getLastSyncTime(),
            bouncerAppVersionString = settingsRepository.getCurrency(),
            testingEndpointDataInjection = "3.19.0",
            appStartAdTime = null,
            apiDomain = if (!"production".equals("production")) "https://s-staging.shop.example/" else null,
            debugUtcMillis = localUserPreferencesRepository.getCurrent().code
        )
    }
}
