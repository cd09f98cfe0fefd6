/*
 * Stores app settings and user state in shared preferences, through a helper that wraps string,
 * boolean, int and long keys and also exposes the raw preferences for string sets. Objects such as
 * the signed-in profile and followed stores are saved as Gson JSON. Readers drop stored data that
 * fails to parse or validate, so a read can also delete it. Two state flows mirror the
 * MVP-onboarding and ads flags, and every setter for those flags writes the preference first and
 * then the flow. Counters for app verification and security updates use keys suffixed with the
 * install id.
 */
package app.repository

import android.content.Context
import logging.Logger2
import app.store2.AuthenticatedUserFragment
import app.store2.StoreDisplayFragment
import app.util2.SharedPreferencesHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext
import stores.followed.SimpleStoresFollowed
import stores.followed.toSimpleStoresFollowed
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppPreferencesImpl(context: Context) :
    UserPreferences {

    /**
     * Accepts an optional minus sign followed by exactly 19 word characters, the shape of a stored
     * install id.
     */
    private val installIdPattern = Regex("-?\\w{19}")
    /**
     * Each read of value resolves a new lookup from Koin, so the region is never cached here.
     */
    private val regionProvider: Lazy<SearchHistory> = RegionProvider()
    private val isProductionEnvironment = "production" == context.getString(R.string.environment_production)

    companion object {
        // Resolves the Koin-registered UserPreferences once, on the first getInstance call, and
        // then returns that same object.
        private val instanceLazy = lazy {
            GlobalContext.get().get<UserPreferences>()
        }
        fun getInstance(): UserPreferences {
            return instanceLazy.value
        }
    }

    // Resolves the region source from Koin on every access.
    class RegionProvider : Lazy<SearchHistory> {
        override val value: SearchHistory
            get() = GlobalContext.get().get()

        /**
         * Reports true so that callers never need to trigger initialization; value does the lookup
         * itself.
         */
        override fun isInitialized(): Boolean = true
    }

    /**
     * Must be declared before mvpOnboardingState, because that field's initializer reads
     * preferences through this helper during construction.
     */
    private val prefs = SharedPreferencesHelper(context)

    /**
     * Seeded with the stored flag when the object is built; only setMvpOnboardingCanceled keeps it
     * in step with later writes.
     */
    private val mvpOnboardingState = MutableStateFlow(isMvpOnboardingCanceled())
    private val mvpOnboardingFlow: StateFlow<Boolean> = mvpOnboardingState.asStateFlow()

    override fun getAdvertisingId(): String? {
        return prefs.getString("ADVERTISING_ID_KEY")
    }

    override fun showOnboardingSettings() {
        prefs.putBoolean("SHOULD_HIDE_ONBOARDING_SETTINGS_KEY", false)
    }

    /**
     * Returns a locale only when both parts are stored. A language-only locale saves an empty
     * country, which still counts as present.
     */
    override val appLocale: Locale? get() {
        val localeCountry = prefs.getString("USER_LOCALE_COUNTRY")
        val localeLanguage = prefs.getString("USER_LOCALE_LANGUAGE")

        if(localeCountry != null && localeLanguage != null) {
            return Locale(localeLanguage, localeCountry)
        }
        return null
    }

    override fun setAppLocale(value: Locale?) {
        prefs.putString("USER_LOCALE_COUNTRY", value?.country)
        prefs.putString("USER_LOCALE_LANGUAGE", value?.language)
    }

    override fun setFavoriteStores(newValue: Set<SimpleStoresFollowed>) {
        val json = Gson().toJson(newValue)
        prefs.putString("FOLLOWED_STORES_SIMPLE_NOT_LOGGED_IN_KEY", json)
    }

    override fun setMvpOnboardingCanceled(value: Boolean) {
        prefs.putBoolean("MVP_ONBOARDING_CANCELED", value)
        mvpOnboardingState.value = value
    }

    override fun isMvpOnboardingCanceled(): Boolean {
        return prefs.getBoolean("MVP_ONBOARDING_CANCELED", false)
    }

    override fun setUserProfile(value: AuthenticatedUserFragment?) {
        if(value == null)
            prefs.remove("AUTHENTICATED_USER_KEY")
        else
            prefs.putString("AUTHENTICATED_USER_KEY", Gson().toJson(value))
    }

    /**
     * Parses leniently and accepts the profile only when its user has a non-blank id and a
     * non-null email. The inner try treats an exception from reading those fields as invalid. An
     * invalid or unparsable profile is removed from storage, so isLoggedIn can delete data.
     */
    override fun getUserProfile(): AuthenticatedUserFragment? {
        try {
            val jsonData = prefs.getString("AUTHENTICATED_USER_KEY") ?: return null
            val gson = GsonBuilder().setLenient().create()
            val userProfile = gson.fromJson(jsonData, AuthenticatedUserFragment::class.java)
            val user = userProfile?.user
            val isValidUser = user != null && try {
                !user.userId.isBlank() && user.email != null
            } catch (exception: Exception) {
                false
            }
            if (isValidUser) {
                return userProfile
            } else {
                setUserProfile(null)
            }
        } catch (exception: Exception) {
            Logger2.error(" Error AuthenticatedUser JSON Parsing Error $exception")
            setUserProfile(null)
        }
        return null
    }

    /**
     * Reads two stored lists: full store display fragments and simple followed entries. It keeps
     * only entries with a non-blank id and name, converts the fragments to the simple form and
     * returns their union. A key whose valid list comes out empty is removed. Any parse exception
     * clears both keys and returns an empty set.
     */
    override fun getFavoriteStores(): Set<SimpleStoresFollowed> {
        var updatedFollowedSet: Set<SimpleStoresFollowed> = emptySet()
        var updatedSimpleFollowedSet: Set<SimpleStoresFollowed> = emptySet()
        try {
            val storesJson: String? = prefs.getString("FOLLOWED_STORES_NOT_LOGGED_IN")
            val simpleJson: String? = prefs.getString("FOLLOWED_STORES_SIMPLE_NOT_LOGGED_IN_KEY")
            val gson = GsonBuilder().setLenient().create()
            val storesDisplays: Array<StoreDisplayFragment>? =
                gson.fromJson(storesJson, Array<StoreDisplayFragment>::class.java)
            if (storesDisplays != null) {
                updatedFollowedSet = storesDisplays.mapNotNull {
                    try {
                        if (!it.fragments.storeMinimalFragment.storeId.isBlank() && !it.fragments.storeMinimalFragment.name.isBlank())
                            it
                        else
                            null
                    } catch (exception: Exception) {
                        null
                    }
                }.toSet().map {
                    it.toSimpleStoresFollowed()
                }.toSet()
            }
            val simpleStores: Array<SimpleStoresFollowed>? =
                gson.fromJson(simpleJson, Array<SimpleStoresFollowed>::class.java)
            if (simpleStores != null) {
                updatedSimpleFollowedSet = simpleStores.mapNotNull {
                    try {
                        if (it.storeId.isNotEmpty() && it.storeName.isNotEmpty())
                            it
                        else
                            null
                    } catch (exception: Exception) {
                        null
                    }
                }.toSet()
            }

            // The union relies on the equality of SimpleStoresFollowed, so an entry present in
            // both sources counts once only if the two values compare equal.
            val mergedSet = updatedSimpleFollowedSet + updatedFollowedSet

            if (updatedFollowedSet.isEmpty()) {
                prefs.remove("FOLLOWED_STORES_NOT_LOGGED_IN")
            }
            if (updatedSimpleFollowedSet.isEmpty()) {
                prefs.remove("FOLLOWED_STORES_SIMPLE_NOT_LOGGED_IN_KEY")
            }
            return mergedSet
        } catch (exception: Exception) {
            Logger2.error(" Error storesFollowedNotLoggedIn JSON Parsing Error $exception")
            prefs.remove("FOLLOWED_STORES_NOT_LOGGED_IN")
            prefs.remove("FOLLOWED_STORES_SIMPLE_NOT_LOGGED_IN_KEY")
        }
        return emptySet()
    }

    override fun setSeenRecommendedCollections(value: Set<String>?) {
        if(value == null)
            prefs.remove("SEEN_RECOMMENDED_COLLECTIONS")
        else
            prefs.prefs.edit().putStringSet("SEEN_RECOMMENDED_COLLECTIONS", value).apply()

    }

    override fun getSeenRecommendedCollections(): Set<String>? {
        return prefs.prefs.getStringSet("SEEN_RECOMMENDED_COLLECTIONS", null)
    }

    override fun observeMvpOnboardingCanceled(): StateFlow<Boolean> {
        return mvpOnboardingFlow
    }

    override fun shouldShowOpenStoreSiteDialog(): Boolean {
        return prefs.getBoolean("SHOULD_SHOW_OPEN_STORE_SITE_DIALOG", true)
    }

    override fun setCampaignId(value: String?) {
        prefs.putString("CAMPAIGN_ID_KEY", value)
    }

    override fun getCampaignId(): String? {
        return prefs.getString("CAMPAIGN_ID_KEY")
    }

    override fun setVisitorId(value: String?) {
        prefs.putString("VISITOR_ID_KEY", value)
    }

    override fun getVisitorId(): String? {
        return prefs.getString("VISITOR_ID_KEY")
    }

    override fun setReferralToken(value: String?) {
        prefs.putString("REFERRAL_TOKEN", value)
    }

    override fun getReferralToken(): String? {
        return prefs.getString("REFERRAL_TOKEN")
    }

    override fun setMagnesCmid(value: String?) {
        prefs.putString("MOBILE_MAGNES_CMID", value)
    }

    override fun getMagnesCmid(): String? {
        return prefs.getString("MOBILE_MAGNES_CMID")
    }

    override fun setAdvertisingId(value: String?) {
        prefs.putString("ADVERTISING_ID_KEY", value)
    }

    override fun setAttributionId(value: String?) {
        prefs.putString("ATTRIBUTION_ID_KEY", value)
    }

    override fun getAttributionId(): String? {
        return prefs.getString("ATTRIBUTION_ID_KEY")
    }

    override fun setUserPreferenceCountry(value: String?) {
        prefs.putString("USER_PREFERENCE_COUNTRY", value)
    }

    override fun getUserPreferenceCountry(): String? {
        return prefs.getString("USER_PREFERENCE_COUNTRY")
    }

    /**
     * Returns the stored id, or creates a new one when that value is missing, blank or of the
     * wrong shape, and saves it.
     */
    override fun getMobileInstallId(): String {
        val id = prefs.getString("MOBILE_INSTALL_ID_KEY")
        if (id == null || id.isBlank() || !installIdPattern.matches(id)) {
            // Time-based id with random low bits
            val dateComponent = (((System.currentTimeMillis() * 10) shl 11) and 0x7ffL.inv()) + floor(
                Math.random() * 2048
            ).toLong()
            // Shifts left 8 more bits and adds a random 0–255. The example reaches about 8.9e18, a
            // 19-digit number. A larger clock can overflow Long to a negative value, and the
            // optional minus sign in the pattern allows for that.
            val random = ((dateComponent shl 8) and 0xfL.inv()) + floor(
                Math.random() * 256
            ).toLong()
            val n = random.toString()
            prefs.putString("MOBILE_INSTALL_ID_KEY", n)
            return n
        }
        return id
    }

    override var sessionId: String?
        get() = prefs.getString("SESSION_ID_KEY")
        set(value) = prefs.putString("SESSION_ID_KEY", value)

    override fun setAppBackgroundedTimestamp(value: Long) {
        // The helper takes the value before the key for longs and ints.
        prefs.putLong(value, "APP_BACKGROUNDED_TIMESTAMP_KEY")
    }

    override fun getAppBackgroundedTimestamp(): Long {
        return prefs.getLong("APP_BACKGROUNDED_TIMESTAMP_KEY")
    }

    override fun setInstanceId(value: Long) {
        prefs.putLong(value, "INSTANCE_ID_KEY")
    }

    override fun getInstanceId(): Long {
        return prefs.getLong("INSTANCE_ID_KEY")
    }

    /**
     * The counter rises at most once per instance id while value is true. For example, with
     * instance 5, last instance 4 and a count of 1, it stores 2 and 5, and a repeat call under
     * instance 5 changes nothing. A value of false stores 3, which hides the banner at once.
     */
    override fun updateGoldBannerState(value: Boolean) {
        val attempts = prefs.getInt("SHOULD_SHOW_GOLD_BANNER")
        val lastInstanceId: Long = prefs.getLong("GOLD_BANNER_LAST_INSTANCE_ID")

        if (value) {
            if (getInstanceId() != lastInstanceId) {
                prefs.putInt(attempts + 1, "SHOULD_SHOW_GOLD_BANNER")
                prefs.putLong(getInstanceId(), "GOLD_BANNER_LAST_INSTANCE_ID")
            }
        } else {
            prefs.putInt(3, "SHOULD_SHOW_GOLD_BANNER")
        }
    }

    override fun shouldShowGoldBanner(): Boolean {
        // The banner shows only while the counter is below 3 and the current region is the United
        // States.
        return prefs.getInt("SHOULD_SHOW_GOLD_BANNER") < 3 && regionProvider.value.getCurrent() == LocalUserPreferencesRepository.Country.UNITED_STATES
    }

    override fun hideShopComparisonBanner() {
        prefs.putBoolean("SHOULD_SHOW_SHOP_COMPARISON_BANNER", false)
    }

    /**
     * The counters are keyed by install id, so generating a new id restarts them at zero.
     */
    override fun incrementVerifyAppAttempts() {
        val attempts = prefs.getInt("VERIFY_APP_TOTAL_ATTEMPTS_" + getMobileInstallId())
        prefs.putInt(attempts + 1, "VERIFY_APP_TOTAL_ATTEMPTS_" + getMobileInstallId())
        prefs.putLong(System.currentTimeMillis(), "VERIFY_APP_LAST_ATTEMPT_" + getMobileInstallId())
    }

    override fun incrementSecurityUpdateFailures() {
        val attempts = prefs.getInt("SECURITY_UPDATE_FAILURES_" + getMobileInstallId())
        prefs.putInt(attempts + 1, "SECURITY_UPDATE_FAILURES_" + getMobileInstallId())
        prefs.putLong(System.currentTimeMillis(), "LAST_SECURITY_UPDATE_" + getMobileInstallId())
    }

    override fun resetVerifyAppAttempts() {
        prefs.putInt(0, "VERIFY_APP_TOTAL_ATTEMPTS_" + getMobileInstallId())
    }

    override fun resetSecurityUpdateFailures() {
        prefs.putInt(0, "SECURITY_UPDATE_FAILURES_" + getMobileInstallId())
    }
    override fun saveReviewPromptTime() {
        val value = System.currentTimeMillis()
        prefs.putLong(value, "LAST_REVIEW_PROMPT")
    }

    /**
     * Allows another attempt after fewer than three failures and more than three days since the
     * last one. With no stored timestamp the stored value is 0, so the elapsed time is huge and
     * only the failure count decides.
     */
    override fun shouldAttemptSecurityUpdate(): Boolean {
        val attempts = prefs.getInt("SECURITY_UPDATE_FAILURES_" + getMobileInstallId())
        val lastAttempt = prefs.getLong("LAST_SECURITY_UPDATE_" + getMobileInstallId())
        val currentTimeMillis = (System.currentTimeMillis() - lastAttempt)
        return attempts < 3 && currentTimeMillis > 259200000 //3 days
    }

    override fun shouldShowShopComparisonBanner(): Boolean {
        return prefs.getBoolean("SHOULD_SHOW_SHOP_COMPARISON_BANNER", true)
    }

    override fun shouldShowMvpOnboarding(): Boolean {
        return prefs.getBoolean("SHOULD_SHOW_MVP_ONBOARDING", true)
    }

    override fun hideMvpOnboarding() {
        prefs.putBoolean("SHOULD_SHOW_MVP_ONBOARDING", false)
    }

    override fun shouldVerifyApp(): Boolean {
        // Build type compared against the dev release variant
        return if ("release" == "devRelease") {
            val attempts = prefs.getInt("VERIFY_APP_TOTAL_ATTEMPTS_" + getMobileInstallId())
            if (attempts >= 3) {
                return false
            }
            return true
        } else {
            // The first check only records the current time and returns false, so verification
            // first becomes possible seven days later. After that it needs fewer than three
            // attempts and more than seven days since the last attempt.
            val lastAttemptTimeStamp =
                prefs.getLong("VERIFY_APP_LAST_ATTEMPT_" + getMobileInstallId())
            if (lastAttemptTimeStamp == 0L) {
                prefs.putLong(System.currentTimeMillis(), "VERIFY_APP_LAST_ATTEMPT_" + getMobileInstallId())
                false
            } else {
                val attempts = prefs.getInt("VERIFY_APP_TOTAL_ATTEMPTS_" + getMobileInstallId())
                val currentTimeMillis = (System.currentTimeMillis() - lastAttemptTimeStamp)
                attempts < 3 && currentTimeMillis > 604800000 //7 days
            }
        }
    }

    override fun shouldHideOnboardingSettings(): Boolean {
        return prefs.getBoolean("SHOULD_HIDE_ONBOARDING_SETTINGS_KEY", true)
    }

    override fun isReviewPromptNeverShown(): Boolean {
        return prefs.getLong("LAST_REVIEW_PROMPT") == 0L
    }

    override var userId: String?
        get() = prefs.getString("USER_ID_KEY")
        set(value) = prefs.putString("USER_ID_KEY", value)

    override var userEmail: String?
        get() = prefs.getString("USER_EMAIL_KEY")
        set(value) = prefs.putString("USER_EMAIL_KEY", value)

    override var trackingId: String?
        get() = prefs.getString("TRACKING_ID_KEY") ?: ""
        set(value) = prefs.putString("TRACKING_ID_KEY", value)

    override var countryCode: String
        get() = prefs.getString("COUNTRY_CODE_KEY") ?: Locale.getDefault().country
        set(value) = prefs.putString("COUNTRY_CODE_KEY", value)

    override val localeCode: String
        get() = (appLocale ?: Locale.getDefault()).toString()

    override var localeTag: String
        get() = prefs.getString("LOCALE_TAG_KEY") ?: Locale.getDefault().toLanguageTag()
        set(value) = prefs.putString("LOCALE_TAG_KEY", value)

    override val currency: String?
        get() = prefs.getString("CURRENCY_KEY")

    override fun setCurrency(code: String) = prefs.putString("CURRENCY_KEY", code)

    override val hasSeenTutorial: Boolean
        get() = prefs.getBoolean("HAS_SEEN_TUTORIAL", false)

    override var dismissedBanners: Set<String>?
        get() = prefs.prefs.getStringSet("DISMISSED_BANNERS", null).orEmpty().toMutableSet()
        set(value) = prefs.prefs.edit().putStringSet("DISMISSED_BANNERS", value).apply()

    override var appOpenedTime: Long
        get() = prefs.getLong("APP_OPENED_TIME")
        set(value) = prefs.putLong(value, "APP_OPENED_TIME")

    override var lastSeenTime: Long
        get() = prefs.getLong("LAST_SEEN_TIME")
        set(value) = prefs.putLong(value, "LAST_SEEN_TIME")

    override val lastSyncTime: Long
        get() = prefs.getLong("APP_OPENED_TIME")

    override fun setLastSyncTime(time: Long) = prefs.putLong(time, "APP_OPENED_TIME")

    override val expiryTime: Long
        get() = prefs.getLong("EXPIRY_TIME")

    override fun setExpiryTime(time: Long) = prefs.putLong(time, "EXPIRY_TIME")

    override val isLoggedIn: Boolean
        get() = getUserProfile() != null

    /**
     * True until appOpenedTime has been written with a non-zero value, since an unset long reads
     * as 0.
     */
    override val isFirstLaunch: Boolean
        get() = appOpenedTime == 0L

    override val isOptedIn: Boolean
        get() = prefs.getBoolean("ADS_ENABLED", true)

    /**
     * Created lazily from the stored flag on the first observe or set. A set that runs first still
     * ends with the new value, because the preference is written before the flow.
     */
    private val adsEnabledState by lazy { MutableStateFlow(isOptedIn) }

    override fun observeAdsEnabled(): StateFlow<Boolean> = adsEnabledState

    override fun setAdsEnabled(enabled: Boolean) {
        prefs.putBoolean("ADS_ENABLED", enabled)
        adsEnabledState.value = enabled
    }

    override fun setNotificationsEnabled(enabled: Boolean) = prefs.putBoolean("NOTIFICATIONS_ENABLED", enabled)

    override fun markOnboardingComplete() = prefs.putBoolean("ONBOARDING_COMPLETE", true)

    override fun hasCompletedOnboarding(): Boolean = prefs.getBoolean("ONBOARDING_COMPLETE", false)

    /**
     * Wipes every key, including the install id, so the next getMobileInstallId call creates a new
     * id.
     */
    override fun clearPreferences() = prefs.prefs.edit().clear().apply()

    override fun logout() {
        setUserProfile(null)
        userId = null
        userEmail = null
    }

    override fun reset() {
        // Logout runs first, and clearPreferences then removes every remaining key as well.
        logout()
        clearPreferences()
    }
}
