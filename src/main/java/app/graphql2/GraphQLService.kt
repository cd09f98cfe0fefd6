package app.graphql2

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.HeaderMap as j_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import org.json.JSONObject
import okio.ByteString as h_2

interface GraphQLService {
    @o_2("/v3")
    suspend fun postQuery(@a_2 body: JSONObject, @j_2 headers: Map<String, String>): h_2

    /**
     * The query parameters are marked encoded, so callers must pass values already escaped.
     */
    @f_2("v3")
    suspend fun getQuery(
        @t_2(encoded = true, value = "operationName") operationName: String,
        @t_2(encoded = true, value = "operationVersion") operationVersion: String,
        @t_2(encoded = true, value = "variables") variables: String
    ): h_2
}
