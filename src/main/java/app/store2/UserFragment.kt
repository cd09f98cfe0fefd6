/*
 * Models a user account as returned by a GraphQL query, covering profile text, contact and
 * subscription preferences, push settings, points and savings. Each class pairs its constructor
 * properties with a companion RESPONSE_FIELDS array of Apollo ResponseField descriptors, giving
 * each field's response name, kind and whether it may be absent. Nested objects follow the same
 * pattern: Points wraps a Fragments holder, and UserSavings carries a single numeric total.
 */
package app.store2

import app.search.AccountLinkState
import app.search.CustomScalarType
import app.search.SocialProvider
import com.apollographql.apollo.api.ResponseField

/**
 * Kotlin nullability here mirrors the optional flag in RESPONSE_FIELDS, so email, maskedEmail,
 * referralToken, userId, userSavings and the authMethods list are required, while entries inside
 * authMethods may be null.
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
   * Points carries only its typename and a Fragments holder, so the actual points values are
   * reached through fragments.usersPointsFragment.
   */
  data class Points(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val usersPointsFragment: UsersPointsFragment
    ) {
      /**
       * The single descriptor here is a fragment field keyed on __typename, not an ordinary
       * scalar, so it has no optional flag of its own.
       */
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  /**
   * UserSavings is always present on a user, but totalSavingsFound inside it may be null, as its
   * descriptor's optional flag is true.
   */
  data class UserSavings(
    val __typename: String,
    val totalSavingsFound: Double?
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("totalSavingsFound", "totalSavingsFound", null, true, null))
    }
  }

  /**
   * The fourth argument of each factory is the optional flag: bio passes true to match String?,
   * while email passes false to match String. Custom scalars name their CustomScalarType, so
   * created (TIMESTAMP) and hasImage (BINARY) are typed Any because their concrete class depends
   * on the adapter used for that scalar.
   */
  companion object {
    // Response fields in constructor order.
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("authMethods", "authMethods", null, false, null),
      ResponseField.forString("bio", "bio", null, true, null),
      ResponseField.forString("countryCode", "countryCode", null, true, null),
      ResponseField.forCustomType("created", "created", null, false, CustomScalarType.TIMESTAMP, null),
      ResponseField.forString("email", "email", null, false, null),
      ResponseField.forBoolean("emailSubscribeAccountUpdates", "emailSubscribeAccountUpdates", null, true, null),
      ResponseField.forBoolean("emailSubscribeDroplist", "emailSubscribeDroplist", null, true, null),
      ResponseField.forBoolean("emailSubscribeFeatures", "emailSubscribeFeatures", null, true, null),
      ResponseField.forBoolean("emailSubscribeFeedback", "emailSubscribeFeedback", null, true, null),
      ResponseField.forBoolean("emailSubscribeInsiderDeals", "emailSubscribeInsiderDeals", null, true, null),
      ResponseField.forBoolean("emailSubscribeStoreUpdates", "emailSubscribeStoreUpdates", null, true, null),
      ResponseField.forString("facebookId", "facebookId", null, true, null),
      ResponseField.forString("firstName", "firstName", null, true, null),
      ResponseField.forCustomType("hasImage", "hasImage", null, true, CustomScalarType.BINARY, null),
      ResponseField.forString("imageUrl", "imageUrl", null, true, null),
      ResponseField.forString("lastName", "lastName", null, true, null),
      ResponseField.forString("maskedEmail", "maskedEmail", null, false, null),
      ResponseField.forString("paypalId", "paypalId", null, true, null),
      ResponseField.forObject("points", "points", null, true, null),
      ResponseField.forBoolean("pushNotificationDroplist", "pushNotificationDroplist", null, true, null),
      ResponseField.forBoolean("pushNotificationMarketing", "pushNotificationMarketing", null, true, null),
      ResponseField.forBoolean("pushNotificationStores", "pushNotificationStores", null, true, null),
      ResponseField.forString("recentSearches", "recentSearches", null, true, null),
      ResponseField.forString("referralToken", "referralToken", null, false, null),
      ResponseField.forEnum("registerStatus", "registerStatus", null, true, null),
      ResponseField.forCustomType("userId", "userId", null, false, CustomScalarType.ID, null),
      ResponseField.forObject("userSavings", "userSavings", null, false, null))
  }
}
