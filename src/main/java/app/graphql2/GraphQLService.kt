package app.graphql2

import nr.a_2
import nr.f_2
import nr.j_2
import nr.o_2
import nr.t_2
import org.json.JSONObject
import rq.h_2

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
