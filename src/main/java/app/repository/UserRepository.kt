/*
 * Tracks the signed-in user. A user id held in LiveData drives loading the user over GraphQL,
 * while the profile and auth tokens are saved through UserPreferences and the identity is passed
 * to Crashlytics and Iterable. A change of id, or a reload signal, makes userLiveData switch to a
 * fresh load on IO. userFlow is a separate StateFlow that setUserProfile sets and setEmail clears.
 * setup should run once at start, because it attaches the permanent observers and restores a saved
 * profile.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import analytics.SdataTracker
import app.auth.AuthHolder
import app.auth.accessToken
import app.auth.authHolder
import app.auth.refreshToken
import app.support.SignInTokenHolder
import app.graphql.UpdateUserInfoMutation
import app.graphql3.MobileGetUserByIdQuery
import app.livedata.combineLatestRaw
import androidx.lifecycle.switchMap
import logging.Logger2
import app.network.HoneyApi2
import app.network.Result
import app.repository.LocalUserPreferencesRepository.Country
import app.search.UserInfoInput
import app.store2.AuthenticatedUserFragment
import app.store2.UserFragment
import app.ui2.LogChangeObserver
import com.apollographql.apollo.api.Input
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.iterable.iterableapi.IterableApi
import com.ixdabex.honeyandroid.api.honey.model.PushNotificationPreferencesInput
import com.ixdabex.honeyandroid.sdata.events.Logout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.GlobalContext

interface IUserRepository {
    fun isLoggedIn(): Boolean

    fun observeUserState(): LiveData<UserFragment?>
    val userFlow: StateFlow<AuthenticatedUserFragment?>
    fun getUserProfile(): AuthenticatedUserFragment?
    fun setInsiderDealsEnabled(signedIn: Boolean)
    suspend fun updateUser(userInput: UserInfoInput): Result<String?>

    /**
     * The profile is stored; isHeadless is passed separately rather than read from it.
     */
    fun setUserProfile(
        authenticatedUser: AuthenticatedUserFragment,
        isHeadless: Boolean
    )

    fun clearSession()

    fun logout()

    fun setUserCountry(country: Country)

    fun observeEmail(): MutableLiveData<String?>

    fun clearUserSession()

    /**
     * Calling with no arguments passes a null session and false.
     */
    fun setEmail(session: String? = null, isHeadless: Boolean = false)

    fun setRegion(region: String)

    fun setup(canTrack: Boolean)
}

class UserRepository constructor(
    val honeyApi: HoneyApi2,
    private val settingsRepository: UserPreferences,
) : IUserRepository {

    /**
     * Only ever set to true here; each assignment acts as the reload signal that is combined with
     * the user id.
     */
    private val loadingState = MutableLiveData(false)
    private val userIdLiveData = MutableLiveData<String?>(null)

    /**
     * Depends only on the id. Because setUserProfile and setEmail post the id, this can still
     * return the old answer until the main thread applies it.
     */
    override fun isLoggedIn(): Boolean = userIdLiveData.value != null

    // Reloads the user whenever the user id changes or a refresh is requested
    private val userLiveData: LiveData<UserFragment?> = combineLatestRaw(userIdLiveData, loadingState).switchMap { (userId, loading) ->
        if (userId == null) {
            // With no user, this is a LiveData that already holds null, so observers see the user
            // cleared at once.
            MutableLiveData(null)
        } else {
            // switchMap drops the previous source on each new id or reload, so only the latest
            // load is forwarded.
            liveData(Dispatchers.IO) {
                emit(loadUser(userId))
            }
        }
    }

    override fun observeUserState(): LiveData<UserFragment?> {
        return userLiveData
    }

    /**
     * Uses setValue, so it must run on the main thread. The same id sets the reload signal; a new
     * id, including null, changes the input itself.
     */
    fun setUserId(userId: String?) {
        if (userId == userIdLiveData.value) {
            loadingState.value = true
        } else {
            // This triggers a reload of the UserFragment
            userIdLiveData.value = userId
        }
    }

    /** Reloads the signed-in user, as setting the same user id again does. */
    fun refresh() {
        loadingState.value = true
    }

    /**
     * Launched on GlobalScope with the result ignored; the flag becomes
     * emailSubscribeInsiderDeals.
     */
    override fun setInsiderDealsEnabled(signedIn: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            updateUser(
                UserInfoInput(
                    emailSubscribeInsiderDeals = Input.optional(signedIn),
                ),
            )
        }
    }

    override fun setUserProfile(
        authenticatedUser: AuthenticatedUserFragment,
        isHeadless: Boolean,
    ) {
        // The order is: save the profile, set the global tokens, then, unless headless, install an
        // AuthHolder and register the user with Crashlytics (through setIterableUser) and
        // Iterable. Headless calls still replace the tokens but leave authHolder unchanged.
        settingsRepository.setUserProfile(authenticatedUser)
        accessToken = authenticatedUser.accessToken
        refreshToken = authenticatedUser.refreshToken
        if (!isHeadless) {
            authHolder = accessToken?.let { AuthHolder(it) }
        }
        if (!isHeadless) {
            setIterableUser(authenticatedUser.user.userId)
            val email = authenticatedUser.user.email
            if (email.isNullOrBlank()) {
                Logger2.error("UserRepository.setupIterableUser() has null or blank email.")
            } else {
                IterableApi.getInstance().setEmail(email)
            }
        }
        // The id is posted, so it and the reload it triggers arrive later on the main thread,
        // while userFlow below changes at once.
        userIdLiveData.postValue(authenticatedUser.user.userId)

        userState.value = authenticatedUser
    }
    private val userState: MutableStateFlow<AuthenticatedUserFragment?> = MutableStateFlow(null)
    override val userFlow: StateFlow<AuthenticatedUserFragment?> = userState

    /**
     * Returns the user id LiveData itself, not an email, so a caller that writes to it changes the
     * id this repository loads.
     */
    override fun observeEmail(): MutableLiveData<String?> {
        return userIdLiveData
    }

    /**
     * Keeps the user signed in: a non-blank id is set again to force a reload, and a null or blank
     * id does nothing.
     */
    override fun clearSession() {
        userIdLiveData.value?.let {
            if (it.isNotBlank()) {
                setUserId(it)
            }
        }
    }

    /**
     * Fails without a network call when no id is known. On success it reloads the user through
     * setUserId and returns the id from the mutation response. Because setUserId uses setValue,
     * the callers in this file run this on Main.
     */
    override suspend fun updateUser(userInput: UserInfoInput): Result<String?> {
        val userId: String = userIdLiveData.value ?: return Result.Failure(Exception("User ID cannot be null"))
        return when (val result = honeyApi.mutate(Dispatchers.IO, UpdateUserInfoMutation(userId = userId, info = userInput))) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> {
                setUserId(userId)
                Result.Success((result.value as UpdateUserInfoMutation.UpdateUserInfoData).updateUserInfo.userId)
            }
        }
    }

    /**
     * Does not clear the session. It sends pushNotificationStores true for the current id and asks
     * for a reload, and it does nothing when no id is set.
     */
    override fun logout() {
        val pid = userIdLiveData.value
        pid ?: return
        GlobalScope.launch(Dispatchers.Main) {
            updatePushNotificationPreferences(
                this@UserRepository,
                pid,
                PushNotificationPreferencesInput(pushNotificationStores = true),
                true,
            )
        }
    }

    override fun setUserCountry(country: Country) {
        GlobalScope.launch(Dispatchers.Main) {
            val userInput = UserInfoInput(
                countryCode = Input.optional(country.code),
                countryName = Input.optional(country.name),
            )
            updateUser(userInput)
        }
    }

    override fun setEmail(session: String?, isHeadless: Boolean) {
        // Clears stored profile, tokens (the browser session's too), user id and userFlow. Only
        // non-headless calls send the logout event and disable push.
        settingsRepository.setUserProfile(null)
        accessToken = null
        refreshToken = null
        SignInTokenHolder.token = null
        if (!isHeadless) {
            setIterableUser(null)
            SdataTracker.fillAndSend(Logout(sub_src = session))
            IterableApi.getInstance().disablePush()
        }

        // The id is posted while userFlow is cleared immediately, so for a moment userFlow is null
        // while isLoggedIn still returns true.
        userIdLiveData.postValue(null)
        userState.value = null
    }

    override fun setup(canTrack: Boolean) {
        // observeForever keeps userLiveData active, so loads run even when no UI observer is
        // attached. Each call to setup adds another pair of observers.
        userIdLiveData.observeForever(LogChangeObserver(1))
        userLiveData.observeForever(UserLiveDataObserver())
        // Restores a saved profile on IO. When canTrack is false, it also installs the AuthHolder
        // and sets the Iterable email. When there is no profile, it registers the anonymous
        // Iterable user instead.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val profile = getUserProfile()
                if (profile != null) {
                    accessToken = profile.accessToken
                    refreshToken = profile.refreshToken
                    if (!canTrack) authHolder = accessToken?.let { AuthHolder(it) }
                    setIterableUser(profile.user.userId)
                    CoroutineScope(Dispatchers.Main).launch {
                        userIdLiveData.postValue(profile.user.userId)
                    }

                    if (!canTrack) {
                        val email = profile.user.email
                        if (email.isNullOrBlank()) {
                            Logger2.error("UserRepository.setupIterableUser() has null or blank email.")
                        } else {
                            IterableApi.getInstance().setEmail(email)
                        }
                    }
                } else {
                    if (!canTrack) {
                        setIterableUserId(this@UserRepository)
                    }
                }
            } catch (e: Exception) {
                // Any exception clears the session with isHeadless set to canTrack, so when
                // canTrack is true, the logout event and disabling push are skipped.
                CoroutineScope(Dispatchers.Main).launch {
                    setEmail(null, canTrack)
                }
                if (!canTrack) {
                    setIterableUserId(this@UserRepository)
                }
            }
        }
    }

    override fun getUserProfile(): AuthenticatedUserFragment? {
        return settingsRepository.getUserProfile()
    }

    override fun clearUserSession() {
        val pid = userIdLiveData.value
        pid ?: return
        GlobalScope.launch(Dispatchers.Main) {
            updatePushNotificationPreferences(
                this@UserRepository,
                pid,
                PushNotificationPreferencesInput(pushNotificationDroplist = true),
                true,
            )
        }
    }

    override fun setRegion(region: String) {
        // Without a stored profile there is nothing to change. The new profile passes region as
        // the second constructor argument and keeps refreshToken and user. Only the stored copy is
        // updated, not the in-memory tokens or userFlow.
        val prevUserProfile: AuthenticatedUserFragment = this.getUserProfile() ?: return
        val updateUserProfile = AuthenticatedUserFragment(
            "AuthenticatedUser",
            region,
            prevUserProfile.refreshToken,
            prevUserProfile.user,
        )
        settingsRepository.setUserProfile(updateUserProfile)
    }

    suspend fun updatePushPreferences(userId: String?, input: PushNotificationPreferencesInput, refreshUser: Boolean) =
        updatePushNotificationPreferences(this, userId, input, refreshUser)

    /**
     * A failed query resets the Crashlytics user id to the stored preference id and returns null.
     * A success can also give null when no user comes back.
     */
    suspend fun loadUser(userId: String): UserFragment? {
        return when (val result = honeyApi.query(Dispatchers.IO, MobileGetUserByIdQuery(userId = userId))) {
            is Result.Failure -> {
                setIterableUser(null)
                null
            }
            is Result.Success -> result.value.getUserById?.fragments?.userFragment
        }
    }

    companion object {
        /**
         * Resolves IUserRepository from Koin on first access and reuses that instance afterwards.
         */
        val serviceLazy = lazy {
            GlobalContext.get().get<IUserRepository>()
        }

        fun setIterableUserId(repository: UserRepository) {
            // Uses the stored preference id followed by a fixed placeholder suffix; a null id
            // turns into the text null before the suffix.
            IterableApi.getInstance().setEmail(repository.settingsRepository.userId + "@placeholder.email")
            val dataFields = JSONObject()
            try {
                dataFields.put("userId", repository.settingsRepository.userId)
                IterableApi.getInstance().updateUser(dataFields)
            } catch (e: JSONException) {
                Logger2.error("Failed to set userId for anon user: $e")
            }
        }

        suspend fun updatePushNotificationPreferences(
            repository: UserRepository,
            userId: String?,
            input: PushNotificationPreferencesInput,
            refreshUser: Boolean,
        ) {
            // A null id is only logged. On success with refreshUser, setUserId with the same id
            // reloads the user, which needs the main thread; logout and clearUserSession launch
            // this on Main.
            if (userId == null) {
                Logger2.error("updatePushNotificationPreferences(): userId is null.")
            } else {
                when (val result = repository.honeyApi.safeApiCall(Dispatchers.IO) {
                    repository.honeyApi.updatePushNotificationPreferences(userId, input)
                }) {
                    is Result.Success -> {
                        if (refreshUser) repository.setUserId(userId)
                        Logger2.info("Update notification preferences success! ${result.value}")
                    }
                    is Result.Failure -> Logger2.error("Error updating push notification preferences: ${result.throwable}")
                }
            }
        }

        fun setIterableUser(userEmail: String?) {
            // Sets only the Crashlytics user id, falling back to the stored preference userId when
            // null. Callers here pass user ids, and Iterable is not touched.
            FirebaseCrashlytics.getInstance().setUserId(
                userEmail ?: GlobalContext.get().get<UserPreferences>().userId,
            )
        }
    }
}
