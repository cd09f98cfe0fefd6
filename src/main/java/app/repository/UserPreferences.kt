package app.repository

import app.store2.AuthenticatedUserFragment
import stores.followed.SimpleStoresFollowed
import java.util.Locale

interface UserPreferences {

    var userId: String?
    var userEmail: String?

    val isNewUser: Boolean
    val isBetaUser: Boolean

    var trackingId: String
    var countryCode: String
    val localeCode: String


    /**
     * The tag is writable directly, while appLocale is read-only and changed only through
     * setAppLocale.
     */
    var localeTag: String
    val appLocale: Locale
    fun setAppLocale(app: Locale)

    /**
     * Read as a nullable property but written only through setCurrency, which takes a non-null
     * code.
     */
    val currency: String?

    var userProfile: AuthenticatedUserFragment?

    var sessionId: String?
    val hasSeenTutorial: Boolean
    /**
     * Held as a mutable set behind a var, so it can be replaced whole or changed in place.
     */
    var dismissedBanners: MutableSet<String>
    val isPremium: Boolean
    val isVerified: Boolean
    val isSubscribed: Boolean
    var appOpenedTime: Long
    /**
     * Both times are read-only here and change only through their setters.
     */
    val lastSyncTime: Long
    val expiryTime: Long

    val isLoggedIn: Boolean
    val isFirstLaunch: Boolean

    val isOptedIn: Boolean
    var favoriteStores: MutableSet<SimpleStoresFollowed>?

    fun setCurrency(code: String)
    fun setLastSyncTime(time: Long)
    fun setExpiryTime(time: Long)

    fun setNotificationsEnabled(enabled: Boolean)

    fun setAdsEnabled(enabled: Boolean)

    fun markOnboardingComplete()
    fun resetOnboarding()

    fun clearSession()

    fun clearPreferences()

    fun logout()

    fun clearUserEmail()

    fun clearCache()

    fun reset()

    fun savedCoupons(): kotlinx.coroutines.flow.p0_2<*>
}
