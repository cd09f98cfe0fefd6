/*
 * Sends one GraphQL mutation as a POST through the API helper's service, then parses the returned
 * bytes with the same operation. GraphQL errors in the parsed result become the Response's
 * exception. Any throwable from building, sending or parsing yields a Response with null data
 * instead of propagating.
 */
package app.graphql2

import com.apollographql.apollo.api.Mutation

import app.endpoints.OPERATIONS
import com.ixdabex.honeyandroid.mobileapi.network.HoneyGraphQLApiHelper
import org.json.JSONObject

class GraphQLMutationInvoker(
    private val operation: Mutation<*, *, *>,
    private val apiHelper: HoneyGraphQLApiHelper,
    private val variables: Map<String, String>
) {
    suspend fun invoke(): HoneyGraphQLApiHelper.Response<*> {
        return try {
            val json = JSONObject()
                .put("operationName", operation.name().name())
                .put(
                    "operationVersion",
                    OPERATIONS[operation.name().name()]
                )
                .put("variables", JSONObject(operation.variables().marshal()))
            // The constructor's variables map is passed as the request's header map.
            val response = apiHelper.apiService.value.postQuery(json, variables)
            val parsed = operation.parse(response)
            val exception = apiHelper.buildGraphQLException(parsed)
            HoneyGraphQLApiHelper.Response(parsed.data, exception)
        } catch (e: Throwable) {
            HoneyGraphQLApiHelper.Response(null, e)
        }
    }
}
