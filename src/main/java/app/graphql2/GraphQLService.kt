/*
 * Retrofit calls of the GraphQL endpoint, a JSON POST and a parameterised GET, both returning raw
 * body bytes.
 */
package app.graphql2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import org.json.JSONObject
import okio.ByteString

interface GraphQLService {
    @POST("/v3")
    suspend fun postQuery(@Body body: JSONObject, @HeaderMap headers: Map<String, String>): ByteString

    /**
     * With encoded = true, Retrofit inserts these values as given, so callers must percent-encode
     * them first.
     */
    @GET("v3")
    suspend fun getQuery(
        @Query(encoded = true, value = "operationName") operationName: String,
        @Query(encoded = true, value = "operationVersion") operationVersion: String,
        @Query(encoded = true, value = "variables") variables: String
    ): ByteString
}
