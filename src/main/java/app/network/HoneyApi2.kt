/*
 * Runs the app's network calls and wraps each outcome in Result. GraphQL queries and mutations go
 * through one HoneyGraphQLApiHelper built from the base URL. REST-style calls go through a
 * Retrofit ProductApi built lazily on the same base URL and the shared HttpClient client.
 * Arbitrary suspend calls go through safeApiCall. Every path switches to the caller's dispatcher
 * before doing work.
 */
package app.network

import app.graphql2.GraphQLMutationInvoker
import app.graphql2.GraphQLQueryInvoker
import app.repository.ApiConfig
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.HttpClient
import com.ixdabex.honeyandroid.mobileapi.network.HoneyGraphQLApiHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The app's GraphQL client: operations go through HoneyGraphQLApiHelper. */
class HoneyApi2(private val baseUrl: String = ApiConfig.apiBaseUrl) {
    /**
     * Built on first use, so a HoneyApi2 that only runs GraphQL never creates the Retrofit
     * instance.
     */
    private val rest: ProductApi by lazy {
        retrofit2.Retrofit.Builder().baseUrl(baseUrl).client(HttpClient.client)
            .addConverterFactory(app.api.converters.GraphQLConverterFactory()).build().create(ProductApi::class.java)
    }

    /** The app's REST-style operations (ProductApi), posted to the same `v3` endpoint. */
    fun productApi(): ProductApi = rest

    suspend fun updatePushNotificationPreferences(userId: String, input: com.ixdabex.honeyandroid.api.honey.model.PushNotificationPreferencesInput) =
        rest.updatePushNotificationPreferences(com.ixdabex.honeyandroid.api.honey.contracts.UpdatePushNotificationReq(userId, input))
    /**
     * toHttpUrl throws if baseUrl is not a valid HTTP URL, and it runs when the object is
     * constructed.
     */
    private val helper = HoneyGraphQLApiHelper(baseUrl.toHttpUrl(), HttpClient.client)
    /**
     * Any Throwable thrown by call becomes Result.Failure, so callers receive errors only as
     * values.
     */
    suspend fun <T> safeApiCall(dispatcher: CoroutineContext, call: suspend () -> T): Result<T> =
        withContext(dispatcher) {
            try {
                Result.Success(call())
            } catch (e: Throwable) {
                Result.Failure(e)
            }
        }

    suspend fun <T> execute(dispatcher: CoroutineContext, call: suspend () -> T): Result<T> =
        safeApiCall(dispatcher, call)

    suspend fun <T> query(dispatcher: CoroutineContext, query: Query<*, T, *>): Result<T> =
        withContext(dispatcher) { toResult(GraphQLQueryInvoker(helper, query).invoke()) }

    suspend fun <T> search(dispatcher: CoroutineContext, operation: Query<*, T, *>): Result<T> =
        query(dispatcher, operation)

    suspend fun <T> mutate(dispatcher: CoroutineContext, mutation: Mutation<*, T, *>): Result<T> =
        executeWithHeaders(dispatcher, mutation, emptyMap())

    suspend fun <T> executeWithHeaders(
        dispatcher: CoroutineContext,
        mutation: Mutation<*, T, *>,
        headers: Map<String, String>,
    ): Result<T> = withContext(dispatcher) { toResult(GraphQLMutationInvoker(mutation, helper, headers).invoke()) }

    /**
     * Picks the path by runtime type: a Mutation goes to mutate with no extra headers, and
     * anything else is cast to Query.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(dispatcher: CoroutineContext, operation: Operation<*, T, *>): Result<T> =
        if (operation is Mutation<*, *, *>) mutate(dispatcher, operation as Mutation<*, T, *>)
        else query(dispatcher, operation as Query<*, T, *>)

    /**
     * Success needs both no error and a non-null result. An error wins even when data came back,
     * and a response with neither gives an IllegalStateException failure.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> toResult(response: HoneyGraphQLApiHelper.Response<*>): Result<T> {
        val data = response.result
        return if (response.error == null && data != null) Result.Success(data as T)
        else Result.Failure(response.error ?: IllegalStateException("Response has no data"))
    }
}
