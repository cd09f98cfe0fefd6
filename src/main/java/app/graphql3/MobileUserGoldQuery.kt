/*
 * Describes a GraphQL query that fetches a user's points, looked up by user id, and turns the JSON
 * reply into typed objects. The caller builds it with a userId, which is the only state it holds.
 * The client reads variables(), queryDocument() and name() to send the request, then passes the
 * reply bytes to parse(). parse() drives responseFieldMapper(), which reads getUserById through
 * Data.FIELDS. The nested FIELDS arrays are read by index, so their order must match the order in
 * which the reading code uses them.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import app.search.CustomScalarType
import app.store2.UsersPointsFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation as OperationSpec
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import app.graphql.QueryOperation

/**
 * Query for the points of the user with the given id.
 */
data class MobileUserGoldQuery(val userId: String) : QueryOperation<MobileUserGoldQuery.Data, MobileUserGoldQuery.Data, OperationSpec.Variables> {
    /**
     * Returns the single variables object built when this query is created, so valueMap() and
     * marshaller() always see the same userId.
     */
    override fun variables(): OperationSpec.Variables = variables

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity mapping: the parsed Data is handed back unchanged, and null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Reads the nullable getUserById object described by Data.FIELDS[0], so a null or missing user
     * gives Data with getUserById = null.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(
            getUserById = reader.readObject<GetUserById>(Data.FIELDS[0], ProductNodeReader)
        )
    }

    /**
     * Copies the bytes into a fresh okio Buffer for the parser and uses only the default scalar
     * adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> =
        SimpleOperationResponseParser.parse(Buffer().apply { write(byteString) }, this, ScalarTypeAdapters.DEFAULT)

    override fun toString(): String = "Mobile_userGoldQuery(userId=$userId)"

    /**
     * Excluded from Java serialization; it is built in the constructor, so it is ready before any
     * of the methods above run.
     */
    @Transient
    val variables: OperationSpec.Variables = object : OperationSpec.Variables() {
        // Holds a single entry whose key must match the $userId variable name in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = linkedMapOf(Pair("userId", userId))

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written as the ID custom scalar to match the ID! type that the query declares
                // for $userId.
                writer.writeCustom("userId", CustomScalarType.ID, userId)
            }
        }
    }

    data class Data(val getUserById: GetUserById?) : OperationSpec.Data{
        /**
         * Writes the user object with only its __typename, or writes null when getUserById is
         * null.
         */
        override fun marshaller() = ResponseFieldMarshaller { w -> w.writeObject(FIELDS[0], getUserById?.let { u -> ResponseFieldMarshaller { it.writeString(GetUserById.FIELDS[0], u.__typename) } }) }

        companion object {
            /**
             * The userId argument points to the operation variable of the same name, which is
             * filled from valueMap() when the request is sent; the field is marked nullable.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getUserById", "getUserById", mapOf(Pair("userId", linkedMapOf(Pair("kind", "Variable"), Pair("variableName", "userId")))), true, emptyList())
            )
        }
    }

    data class GetUserById(
        val __typename: String,
        val points: Points?
    ) {
        companion object {
            /**
             * Index 0 is the non-null __typename and index 1 is the nullable points object; code
             * that reads by index depends on this order.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("points", "points", null, true, null)
            )
        }
    }

    data class Points(val __typename: String, val fragments: Fragments) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the usersPointsFragment spread that the query selects inside points.
         */
        data class Fragments(
            val usersPointsFragment: UsersPointsFragment
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    companion object {
        /**
         * The fragment definition must ship in the same document because the query spreads
         * ...usersPointsFragment; minifying only shortens the text that is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mobile_userGold(\$userId: ID!) {\n  getUserById(userId: \$userId) {\n    __typename\n    points {\n      __typename\n      ...usersPointsFragment\n    }\n  }\n}\nfragment usersPointsFragment on UsersPoints {\n  __typename\n  pointsAvailable\n  pointsPendingDeposit\n  pointsPendingWithdrawal\n  pointsRedeemed\n}"
            )

        /**
         * Must equal the operation name written in QUERY_DOCUMENT, mobile_userGold.
         */
        val OPERATION_NAME  = object : OperationName {
            override fun name(): String = "mobile_userGold"
        }
    }
}
