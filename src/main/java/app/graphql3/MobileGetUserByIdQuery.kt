/*
 * Defines the mobile_getUserById operation: it sends userId as the ID custom scalar and hands the
 * getUserById object to StoreMapper2. The query text is complete on its own, holding the
 * userFragment definition and the usersPointsFragment it nests for points.
 */
package app.graphql3

import app.graphql.QueryOperation
import app.search.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Loads one user by id as a userFragment (read by StoreMapper2 and StoreInfoMapper).
 */
data class MobileGetUserByIdQuery(val userId: String) :
    QueryOperation<MobileGetUserByIdQuery.Data, MobileGetUserByIdQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = linkedMapOf("userId" to userId)

        // Written as CustomScalarType.ID rather than a plain string, matching the $userId: ID!
        // declaration in the query text.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("userId", CustomScalarType.ID, userId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * getUserById may be absent, in which case Data holds null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader.readObject<GetUserById>(Data.FIELDS[0], StoreMapper2))
    }

    data class Data(val getUserById: GetUserById?) : Operation.Data {
        // No normalized cache is used, so only the object's __typename is written back.
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], getUserById?.let { u -> ResponseFieldMarshaller { it.writeString(GetUserById.FIELDS[0], u.__typename) } })
        }

        companion object {
            /**
             * The field's userId argument is bound to the userId variable, and the true flag marks
             * the object optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getUserById", "getUserById",
                    mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")), true, emptyList())
            )
        }
    }

    data class GetUserById(val __typename: String, val fragments: Fragments) {
        data class Fragments(val userFragment: app.store2.UserFragment) {
            companion object {
                /**
                 * An empty condition list applies userFragment whatever the __typename.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    companion object {
        /**
         * userFragment selects points through usersPointsFragment, so both definitions must stay
         * in this text for the query to be valid GraphQL.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query mobile_getUserById(\$userId: ID!) {\n  getUserById(userId: \$userId) {\n    __typename\n    ...userFragment\n  }\n}\n" +
                "fragment userFragment on User {\n  __typename\n  authMethods\n  bio\n  countryCode\n  created\n  email\n" +
                "  emailSubscribeAccountUpdates\n  emailSubscribeDroplist\n  emailSubscribeFeatures\n  emailSubscribeFeedback\n" +
                "  emailSubscribeInsiderDeals\n  emailSubscribeStoreUpdates\n  facebookId\n  firstName\n  hasImage\n  imageUrl\n" +
                "  lastName\n  maskedEmail\n  paypalId\n  points {\n    __typename\n    ...usersPointsFragment\n  }\n" +
                "  pushNotificationDroplist\n  pushNotificationMarketing\n  pushNotificationStores\n  recentSearches\n" +
                "  referralToken\n  registerStatus\n  userId\n  userSavings {\n    __typename\n    totalSavingsFound\n  }\n}\n" +
                "fragment usersPointsFragment on UsersPoints {\n  __typename\n  pointsAvailable\n  pointsPendingDeposit\n" +
                "  pointsPendingWithdrawal\n  pointsRedeemed\n}"
        )

        /**
         * Must match the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mobile_getUserById"
        }
    }
}
