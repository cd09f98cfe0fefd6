package app.store2

import app.search.AccountLinkState
import app.search.CustomScalarType
import app.search.SocialProvider
import com.apollographql.apollo.api.ResponseField

/**
 * Each property has one RESPONSE_FIELDS entry at the same position. created is Any and hasImage is
 * Any?, matching their TIMESTAMP and BINARY custom scalar entries.
 */
data class UserFragment(
  val __typename: String,
  val authMethods: List<SocialProvider?>,
  val bio: String?,
  val countryCode: String?,
  val created: Any,
  val email: String,
  val emailSubscribeAccountUpdates: Boolean?,
  val emailSubscribeDroplist: Boolean?,
  val emailSubscribeFeatures: Boolean?,
  val emailSubscribeFeedback: Boolean?,
  val emailSubscribeInsiderDeals: Boolean?,
  val emailSubscribeStoreUpdates: Boolean?,
  val facebookId: String?,
  val firstName: String?,
  val hasImage: Any?,
  val imageUrl: String?,
  val lastName: String?,
  val maskedEmail: String,
  val paypalId: String?,
  val points: Points?,
  val pushNotificationDroplist: Boolean?,
  val pushNotificationMarketing: Boolean?,
  val pushNotificationStores: Boolean?,
  val recentSearches: String?,
  val referralToken: String,
  val registerStatus: AccountLinkState?,
  val userId: String,
  val userSavings: UserSavings
) {
  /**
   * Points carries its data only through fragments. usersPointsFragment is required whenever
   * Points exists, but points on the user may be null.
   */
  data class Points(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val usersPointsFragment: UsersPointsFragment
    ) {
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false,
              emptyList()))
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.i("__typename", "__typename", false),
        ResponseField.i("__typename", "__typename", false))
    }
  }

  /**
   * userSavings is required on the user, but totalSavingsFound inside it may be null, as its true
   * flag shows.
   */
  data class UserSavings(
    val __typename: String,
    val totalSavingsFound: Double?
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.i("__typename", "__typename", false),
        ResponseField.c("totalSavingsFound", "totalSavingsFound", true))
    }
  }

  /**
   * The last argument of each entry mirrors the property's nullability. bio is String? and passes
   * true, while email is String and passes false. Change both together when a field becomes
   * optional.
   */
  companion object {
    // Response fields in constructor order.
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.i("__typename", "__typename", false),
      ResponseField.g("authMethods", "authMethods", null, false),
      ResponseField.i("bio", "bio", true),
      ResponseField.i("countryCode", "countryCode", true),
      ResponseField.b(CustomScalarType.TIMESTAMP, "created", "created", false),
      ResponseField.i("email", "email", false),
      ResponseField.a("emailSubscribeAccountUpdates", "emailSubscribeAccountUpdates", null, true),
      ResponseField.a("emailSubscribeDroplist", "emailSubscribeDroplist", null, true),
      ResponseField.a("emailSubscribeFeatures", "emailSubscribeFeatures", null, true),
      ResponseField.a("emailSubscribeFeedback", "emailSubscribeFeedback", null, true),
      ResponseField.a("emailSubscribeInsiderDeals", "emailSubscribeInsiderDeals", null, true),
      ResponseField.a("emailSubscribeStoreUpdates", "emailSubscribeStoreUpdates", null, true),
      ResponseField.i("facebookId", "facebookId", true),
      ResponseField.i("firstName", "firstName", true),
      ResponseField.b(CustomScalarType.BINARY, "hasImage", "hasImage", true),
      ResponseField.i("imageUrl", "imageUrl", true),
      ResponseField.i("lastName", "lastName", true),
      ResponseField.i("maskedEmail", "maskedEmail", false),
      ResponseField.i("paypalId", "paypalId", true),
      ResponseField.h("points", "points", null, true),
      ResponseField.a("pushNotificationDroplist", "pushNotificationDroplist", null, true),
      ResponseField.a("pushNotificationMarketing", "pushNotificationMarketing", null, true),
      ResponseField.a("pushNotificationStores", "pushNotificationStores", null, true),
      ResponseField.i("recentSearches", "recentSearches", true),
      ResponseField.i("referralToken", "referralToken", false),
      ResponseField.d("registerStatus", "registerStatus", true),
      ResponseField.b(CustomScalarType.ID, "userId", "userId", false),
      ResponseField.h("userSavings", "userSavings", null, false))
  }
}
