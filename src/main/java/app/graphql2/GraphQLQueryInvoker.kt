package app.graphql2

import com.apollographql.apollo.api.Query

import app.endpoints.OPERATIONS
import com.ixdabex.honeyandroid.mobileapi.network.HoneyGraphQLApiHelper

class GraphQLQueryInvoker(
    private val apiHelper: HoneyGraphQLApiHelper,
    private val query: Query<*, *, *>
) {
    /**
     * Any failure is returned inside a Response with null data rather than thrown.
     */
    suspend fun invoke(): HoneyGraphQLApiHelper.Response<*> {
        return try {
            // A name missing from OPERATIONS is sent as the text "null", since toString is applied
            // to the null lookup.
            val response = apiHelper.apiService.value.getQuery(
                operationName = query.name().name(),
                operationVersion = OPERATIONS[query.name().name()].toString(),
                // Variables go into an encoded query parameter, so braces and backslashes (the
                // escaped quotes of a JSON list in a string, such as the store filter's ids) are
                // escaped by hand
                variables = query.variables().marshal()
                    .replace("\\", "%5C")
                    .replace("{", "%7B")
                    .replace("}", "%7D")
            )
            val parsedResponse = query.parse(response)
            val exception = apiHelper.buildGraphQLException(parsedResponse)
            HoneyGraphQLApiHelper.Response(parsedResponse.data, exception)
        } catch (e: Throwable) {
            HoneyGraphQLApiHelper.Response(null, e)
        }
    }
}
