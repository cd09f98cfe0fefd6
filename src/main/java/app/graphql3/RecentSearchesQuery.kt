/*
 * Defines the mobile_getRecentSearches GraphQL query for one user id and turns its response into
 * RecentSearchesData. The variables object puts userId into both the value map and the input
 * marshaller. The query document declares it as $userId, and the getUserById field argument refers
 * back to that variable by name. The response mapper reads fields by their index in each FIELDS
 * array, so the array order and the reads must stay in step.
 */
package app.graphql3

import app.graphql.QueryOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/** The user's recent searches, stored on the server as one JSON string. */
data class RecentSearchesQuery(val userId: String) :
    QueryOperation<RecentSearchesQuery.RecentSearchesData, RecentSearchesQuery.RecentSearchesData, Operation.Variables> {

    /**
     * Transient keeps this anonymous object out of the data class's serialization; it reads userId
     * from the enclosing query each time it is called.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mapOf("userId" to userId)
        override fun marshaller() = InputFieldMarshaller { it.writeString("userId", userId) }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: RecentSearchesData?): RecentSearchesData? = data

    /**
     * A missing getUserById gives RecentSearchesData holding null. A present one must carry
     * __typename, or the !! throws, while recentSearches may be null.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        RecentSearchesData(reader.readObject(RecentSearchesData.FIELDS[0]) { u ->
            GetUserById(u.readString(GetUserById.FIELDS[0])!!, u.readString(GetUserById.FIELDS[1]))
        })
    }

    data class RecentSearchesData(val getUserById: GetUserById?) : Operation.Data {
        // No normalized cache is used, so only the object's __typename is written back.
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(FIELDS[0], getUserById?.let { u -> ResponseFieldMarshaller { it.writeString(GetUserById.FIELDS[0], u.__typename) } })
        }

        companion object {
            /**
             * The argument map binds userId to the operation variable of that name; true marks the
             * object as nullable.
             */
            val FIELDS = arrayOf(ResponseField.forObject("getUserById", "getUserById",
                mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")), true, emptyList()))
        }
    }

    data class GetUserById(val __typename: String, val recentSearches: String?) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("recentSearches", "recentSearches", null, true, null),
            )
        }
    }

    companion object {
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query mobile_getRecentSearches(\$userId: ID!) {\n  getUserById(userId: \$userId) {\n    __typename\n    recentSearches\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mobile_getRecentSearches"
        }
    }
}
