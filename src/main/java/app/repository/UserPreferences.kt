/*
 * Declares the persisted user settings: identity and session values, locale and currency, the
 * stored authenticated profile, followed stores, timestamps, and one-off flags for onboarding,
 * banners, app verification, security updates and review prompts. Values are exposed through
 * properties and methods. Two flags, ads enabled and MVP onboarding canceled, can also be observed
 * as StateFlows.
 */
package app.repository

import app.store2.AuthenticatedUserFragment
import stores.followed.SimpleStoresFollowed
import java.util.Locale

interface UserPreferences {

    /**
     * UserRepository also uses userId for the anonymous identity: it builds a placeholder Iterable
     * email from it and uses it as the Crashlytics fallback id.
     */
    var userId: String?
    var userEmail: String?


    var trackingId: String?
    var countryCode: String
    val localeCode: String


    var localeTag: String
    /**
     * appLocale is read-only. Changes go through setAppLocale, which also accepts null.
     */
    val appLocale: Locale?
    fun setAppLocale(value: Locale?)

    val currency: String?

    fun getUserProfile(): AuthenticatedUserFragment?
    fun setUserProfile(value: AuthenticatedUserFragment?)

    var sessionId: String?
    val hasSeenTutorial: Boolean
    /**
     * dismissedBanners can be null as well as empty.
     */
    var dismissedBanners: Set<String>?
    var appOpenedTime: Long
    var lastSeenTime: Long
    val lastSyncTime: Long
    val expiryTime: Long

    val isLoggedIn: Boolean
    val isFirstLaunch: Boolean

    val isOptedIn: Boolean
    fun getFavoriteStores(): Set<SimpleStoresFollowed>
    fun setFavoriteStores(newValue: Set<SimpleStoresFollowed>)

    fun setCurrency(code: String)
    fun setLastSyncTime(time: Long)
    fun setExpiryTime(time: Long)

    fun setNotificationsEnabled(enabled: Boolean)

    fun setAdsEnabled(enabled: Boolean)
    fun observeAdsEnabled(): kotlinx.coroutines.flow.StateFlow<Boolean>

    fun markOnboardingComplete()
    fun hasCompletedOnboarding(): Boolean

    /**
     * clearPreferences, logout and reset are separate entry points, and which values each one
     * clears is up to the implementation.
     */
    fun clearPreferences()

    fun logout()

    fun reset()


    fun getAdvertisingId(): String?
    fun setAdvertisingId(value: String?)
    fun showOnboardingSettings()
    fun shouldHideOnboardingSettings(): Boolean
    fun setMvpOnboardingCanceled(value: Boolean)
    fun isMvpOnboardingCanceled(): Boolean
    fun observeMvpOnboardingCanceled(): kotlinx.coroutines.flow.StateFlow<Boolean>
    fun shouldShowMvpOnboarding(): Boolean
    fun hideMvpOnboarding()
    fun setSeenRecommendedCollections(value: Set<String>?)
    fun getSeenRecommendedCollections(): Set<String>?
    fun shouldShowOpenStoreSiteDialog(): Boolean
    fun setCampaignId(value: String?)
    fun getCampaignId(): String?
    fun setVisitorId(value: String?)
    fun getVisitorId(): String?
    fun setReferralToken(value: String?)
    fun getReferralToken(): String?
    fun setMagnesCmid(value: String?)
    fun getMagnesCmid(): String?
    fun setAttributionId(value: String?)
    fun getAttributionId(): String?
    fun setUserPreferenceCountry(value: String?)
    fun getUserPreferenceCountry(): String?
    fun getMobileInstallId(): String
    fun setAppBackgroundedTimestamp(value: Long)
    fun getAppBackgroundedTimestamp(): Long
    fun setInstanceId(value: Long)
    fun getInstanceId(): Long
    fun updateGoldBannerState(value: Boolean)
    fun shouldShowGoldBanner(): Boolean
    fun hideShopComparisonBanner()
    fun shouldShowShopComparisonBanner(): Boolean
    /**
     * Each of these two counters has an increment, a reset and a should query.
     */
    fun incrementVerifyAppAttempts()
    fun resetVerifyAppAttempts()
    fun shouldVerifyApp(): Boolean
    fun incrementSecurityUpdateFailures()
    fun resetSecurityUpdateFailures()
    fun shouldAttemptSecurityUpdate(): Boolean
    fun saveReviewPromptTime()
    fun isReviewPromptNeverShown(): Boolean
}
