/*
 * Builds a Retrofit GraphQL service on first use and turns the errors in an Apollo response into a
 * GraphQLException.
 */
package com.ixdabex.honeyandroid.mobileapi.network

import com.apollographql.apollo.api.Error
import app.graphql2.GraphQLConverterFactory
import app.graphql2.GraphQLService
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.apollographql.apollo.api.Response as ApolloResponse

class HoneyGraphQLApiHelper(baseUrl: HttpUrl?, okHttpClient: OkHttpClient) {

    /**
     * apiService is a Lazy, so callers read .value, and the Retrofit instance is built only on
     * first access.
     */
    val apiService = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(okHttpClient)
            .addConverterFactory(GraphQLConverterFactory())
            .build()
            .create(GraphQLService::class.java)
    }

    internal fun buildGraphQLException(response: ApolloResponse<*>): GraphQLException? {
        // Uses only the first error, taking its message and its custom "error" attribute, and
        // returns null when the error list is null or empty.
        val error = response.errors?.firstOrNull()?.customAttributes?.get("error") as String?
        return response.errors?.firstOrNull()?.let { GraphQLException(it.message, error, response.errors) }
    }

    data class Response<out T>(val result: T?, val error: Throwable?)

    data class GraphQLException(
        override val message: String?,
        val error: String?,
        val errorList: List<Error>?,
    ) : Exception("GraphQLException: $message")
}
