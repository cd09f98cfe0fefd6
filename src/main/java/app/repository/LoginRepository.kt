/*
 * Sends each sign-in or sign-up request as one GraphQL call through HoneyApi2 on Dispatchers.IO.
 * It returns only the AuthenticatedUserFragment from the response, or the original throwable in a
 * new Result.Failure. Social logins pass the provider's token or code with a user id and
 * PostRegistrationOptions, while the matching register calls always leave the user id absent.
 * Email calls attach one captcha token as an HTTP header, choosing between the two header
 * constants. For Apple, buildLink creates the browser authorization address and parseLink reads
 * the redirect, which must carry the same state string that was given to buildLink.
 */
package app.repository

import android.net.Uri
import app.graphql.LogUserInAppleMutation
import app.graphql.LogUserInEmailMutation
import app.graphql.LogUserInFacebookMutation
import app.graphql.LogUserInGoogleMutation
import app.graphql.LogUserInPayPalMutation
import app.graphql.RegisterUserEmailMutation
import app.graphql.RegisterUserFacebookMutation
import app.graphql.RegisterUserGoogleMutation
import app.graphql.RegisterUserPayPalMutation
import app.graphql3.UserPayPalLoginLinkQuery
import app.network.HoneyApi2
import app.network.Result
import app.search.PostRegistrationOptions
import app.store2.AuthenticatedUserFragment
import auth.AppleAuthResult
import com.apollographql.apollo.api.Input
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Handles logging in and registering users.
 */
class LoginRepository(
    private val honeyApi: HoneyApi2,
    private val settingsRepository: UserPreferences,
    private val localUserPreferencesRepository: LocalUserPreferencesRepository,
) : SearchApi {

    /**
     * These are the header names for the two captcha token kinds. The first goes with
     * recaptchaTokenEnterprise in the score-based email login and register calls. The second goes
     * with v2 tokens in registerEmailWithRecaptchaChallenge and deleteCard.
     */
    companion object {
        private const val HONEY_SESSION_VALIDATION_ENTERPRISE = "honey-session-validation-e"
        private const val HONEY_SESSION_VALIDATION_CHALLENGE = "honey-session-validation-e-challenge"
    }

    /**
     * The authorization code and identity token are required arguments. Names, user id, campaign
     * and referrer come from the model and may be null. Input.fromNullable still marks those
     * fields as defined, so a null is sent as an explicit null rather than being left out.
     */
    override suspend fun loginApple(appleLoginModel: AppleLoginModel): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            LogUserInAppleMutation(
                authorizationCode = appleLoginModel.code,
                firstName = Input.fromNullable(appleLoginModel.firstName),
                lastName = Input.fromNullable(appleLoginModel.lastName),
                identityToken = appleLoginModel.identityToken,
                userId = Input.fromNullable(appleLoginModel.userId),
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(appleLoginModel.campaignId),
                        referrerToken = Input.fromNullable(appleLoginModel.referrerToken),
                    ),
                ),
            ),
        )
        // The failure is rebuilt rather than returned as is because the success type changes from
        // the mutation data to the fragment. The throwable is carried over unchanged. Every method
        // below follows this same pattern.
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.logUserInApple.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Registers by email using the model's recaptchaTokenV2 in the challenge header. userId is
     * passed as Input.absent(), so it is left out of the mutation variables entirely.
     */
    override suspend fun registerEmailWithRecaptchaChallenge(
        emailRecaptchaModel: EmailRecaptchaModel,
    ): Result<AuthenticatedUserFragment> {
        // The header map holds exactly one entry, so only the challenge token travels with this
        // request.
        val result = honeyApi.executeWithHeaders(
            Dispatchers.IO,
            RegisterUserEmailMutation(
                email = emailRecaptchaModel.email,
                password = emailRecaptchaModel.password,
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(emailRecaptchaModel.campaignId),
                        referrerToken = Input.fromNullable(emailRecaptchaModel.referrerToken),
                    ),
                ),
                userId = Input.absent(),
            ),
            headers = mapOf(HONEY_SESSION_VALIDATION_CHALLENGE to emailRecaptchaModel.recaptchaTokenV2),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.registerUserEmail.fragments.authenticatedUserFragment)
        }
    }

    /**
     * userId and campaignId are non-null here, so Input.fromNullable always sends real values for
     * them. Only referrerToken can go out as an explicit null.
     */
    override suspend fun loginFacebook(
        facebookToken: String,
        referrerToken: String?,
        userId: String,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            LogUserInFacebookMutation(
                userId = Input.fromNullable(userId),
                facebookToken = facebookToken,
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.logUserInFacebook.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Unlike loginFacebook, this method takes userId before referrerToken. Callers passing
     * arguments by position must follow this order.
     */
    override suspend fun loginGoogle(
        googleToken: String,
        userId: String,
        referrerToken: String?,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            LogUserInGoogleMutation(
                googleToken = googleToken,
                userId = Input.fromNullable(userId),
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.logUserInGoogle.fragments.authenticatedUserFragment)
        }
    }

    /**
     * The PayPal authorization code goes into paypalAuthCode, and the user id and registration
     * options are wrapped the same way as in loginGoogle. The parameter order matches loginGoogle.
     */
    override suspend fun loginPayPal(
        payPalCode: String,
        userId: String,
        referrerToken: String?,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            LogUserInPayPalMutation(
                userId = Input.fromNullable(userId),
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
                paypalAuthCode = payPalCode,
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.logUserInPayPal.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Sends the same RegisterUserEmailMutation as registerEmailWithRecaptchaChallenge. Only the
     * header differs: here the enterprise token goes under the score-based header name. campaignId
     * is non-null here, although it is nullable in EmailRecaptchaModel.
     */
    override suspend fun registerEmailWithRecaptchaScore(
        email: String,
        password: String,
        recaptchaTokenEnterprise: String,
        referrerToken: String?,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.executeWithHeaders(
            Dispatchers.IO,
            RegisterUserEmailMutation(
                email = email,
                password = password,
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
                userId = Input.absent(),
            ),
            headers = mapOf(HONEY_SESSION_VALIDATION_ENTERPRISE to recaptchaTokenEnterprise),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.registerUserEmail.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Returns the whole query Data rather than an unwrapped fragment, so callers read the link
     * fields themselves.
     */
    override suspend fun getUserPaypalLoginLink(): Result<UserPayPalLoginLinkQuery.Data> {
        // The link is asked for the app's current country.
        val code = localUserPreferencesRepository.getCurrent().code
        // This goes through query rather than execute. entryPoint is fixed and state is left
        // absent. locale is only the language part of the device default, for example "en" for
        // both en-US and en-GB.
        val result = honeyApi.query(
            Dispatchers.IO,
            UserPayPalLoginLinkQuery(
                country = code,
                entryPoint = Input.fromNullable("honey_login"),
                locale = Locale.getDefault().language,
                state = Input.absent(),
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value)
        }
    }

    /**
     * There is no userId parameter, so a Facebook registration never sends a user id. Only the
     * token and registration options are sent.
     */
    override suspend fun registerFacebook(
        facebookToken: String,
        referrerToken: String?,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            RegisterUserFacebookMutation(
                facebookToken = facebookToken,
                userId = Input.absent(),
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.registerUserFacebook.fragments.authenticatedUserFragment)
        }
    }

    /**
     * This mirrors registerFacebook: the PayPal auth code is the only credential, and userId is
     * always absent.
     */
    override suspend fun registerPayPal(
        paypalAuthCode: String,
        referrerToken: String?,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            RegisterUserPayPalMutation(
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
                paypalAuthCode = paypalAuthCode,
                userId = Input.absent(),
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.registerUserPayPal.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Runs LogUserInEmailMutation with the v2 token in the challenge header and returns the
     * logged-in user's fragment. loginEmailWithRecaptchaScore sends the same mutation with the
     * enterprise header instead.
     */
    override suspend fun deleteCard(
        email: String,
        password: String,
        recaptchaTokenV2: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.executeWithHeaders(
            Dispatchers.IO,
            LogUserInEmailMutation(
                email = email,
                password = password,
            ),
            headers = mapOf(HONEY_SESSION_VALIDATION_CHALLENGE to recaptchaTokenV2),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.logUserInEmail.fragments.authenticatedUserFragment)
        }
    }

    /**
     * This mirrors registerFacebook with a Google token: userId is absent and the registration
     * options are always sent.
     */
    override suspend fun registerGoogle(
        googleToken: String,
        referrerToken: String?,
        campaignId: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.execute(
            Dispatchers.IO,
            RegisterUserGoogleMutation(
                googleToken = googleToken,
                userId = Input.absent(),
                postRegistrationOptions = Input.fromNullable(
                    PostRegistrationOptions(
                        campaign = Input.fromNullable(campaignId),
                        referrerToken = Input.fromNullable(referrerToken),
                    ),
                ),
            ),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.registerUserGoogle.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Email login for the score-based path. Its header is the only thing that separates it from
     * deleteCard.
     */
    override suspend fun loginEmailWithRecaptchaScore(
        email: String,
        password: String,
        recaptchaTokenEnterprise: String,
    ): Result<AuthenticatedUserFragment> {
        val result = honeyApi.executeWithHeaders(
            Dispatchers.IO,
            LogUserInEmailMutation(
                email = email,
                password = password,
            ),
            headers = mapOf(HONEY_SESSION_VALIDATION_ENTERPRISE to recaptchaTokenEnterprise),
        )
        return when (result) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(result.value.logUserInEmail.fragments.authenticatedUserFragment)
        }
    }

    /**
     * Builds the Apple authorization address from fixed parameters plus the caller's state. The
     * same state string must later be passed to parseLink, which rejects any redirect whose state
     * differs.
     */
    override fun buildLink(state: String): String {
        val builder = Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon()
        // Asks for both an authorization code and an identity token, and parseLink returns null
        // unless both come back. Uri.Builder percent-encodes the space between the two values.
        builder.appendQueryParameter(
            "response_type",
            "code id_token",
        )
        builder.appendQueryParameter(
            "client_id",
            "APPLE_CLIENT_ID_PLACEHOLDER",
        )
        builder.appendQueryParameter(
            "redirect_uri",
            "https://www.shop.example/authcallbackapple-mobile",
        )
        builder.appendQueryParameter(
            "scope",
            "email name",
        )
        // The state is appended without change, so any string the caller picks comes back in the
        // redirect for the equality check in parseLink.
        builder.appendQueryParameter(
            "state",
            state,
        )
        // form_post makes Apple return the result as a form post to the redirect address rather
        // than in the query string.
        builder.appendQueryParameter(
            "response_mode",
            "form_post",
        )
        return builder.build().toString()
    }

    /**
     * Returns null when the state does not match or the code or token is missing. Missing or
     * unreadable name data does not cause a null; it only leaves the names null.
     */
    override fun parseLink(uri: Uri, state: String): AppleAuthResult? {
        val code = uri.getQueryParameter("code")
        val identityToken = uri.getQueryParameter("id_token")
        // The state is checked before anything else is used. A redirect with no state parameter
        // gives null here, which never equals the non-null expected state, so it is rejected.
        if (uri.getQueryParameter("state") != state) {
            return null
        }
        // Both values are non-null after this check, which AppleAuthResult requires for its first
        // two arguments.
        if (code == null || identityToken == null) {
            return null
        }
        // The user parameter is optional, and a null or empty value skips JSON parsing and yields
        // a null for both names.
        val userJson = uri.getQueryParameter("user")
        val (firstName, lastName) = if (userJson.isNullOrEmpty()) {
            null to null
        } else {
            // Malformed JSON is caught and treated as if no user data were sent. The code and
            // token are still returned.
            val userObject = try {
                JSONObject(userJson)
            } catch (e: Exception) {
                null
            }
            if (userObject == null) {
                null to null
            } else {
                // Both names are read from an object nested under name twice. For example,
                // user={"name":{"name":{"firstName":"A","lastName":"B"}}} yields "A" and "B",
                // while a top-level name.firstName gives null.
                val nameObject = userObject.optJSONObject("name")
                val firstNameObject = nameObject?.optJSONObject("name")
                // Each name has its own try block, so a failure reading one name leaves the other
                // intact.
                val firstName = try {
                    if (firstNameObject != null && firstNameObject.has("firstName")) {
                        firstNameObject.getString("firstName")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                val lastNameObject = nameObject?.optJSONObject("name")
                val lastName = try {
                    if (lastNameObject != null && lastNameObject.has("lastName")) {
                        lastNameObject.getString("lastName")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                firstName to lastName
            }
        }
        // The first two arguments are always non-null, and either name may be null.
        return AppleAuthResult(code, identityToken, firstName, lastName)
    }

    /**
     * This is the input to loginApple. code and identityToken become required mutation arguments.
     * The nullable fields are sent as explicit nulls when missing, and campaignId and
     * referrerToken go inside PostRegistrationOptions.
     */
    data class AppleLoginModel(
        val code: String,
        val firstName: String?,
        val lastName: String?,
        val identityToken: String,
        val userId: String?,
        val referrerToken: String?,
        val campaignId: String?,
    )

    /**
     * This is the input to registerEmailWithRecaptchaChallenge, which reads email, password,
     * recaptchaTokenV2, referrerToken and campaignId. recaptchaTokenV2 travels in the challenge
     * header rather than in the mutation.
     */
    data class EmailRecaptchaModel(
        val email: String,
        val password: String,
        val recaptchaTokenV2: String,
        val failedRecaptchaTokenEnterprise: String?,
        val referrerToken: String?,
        val campaignId: String?,
    )
}
