package app.api.converters

import app.sdata.json.MoshiProvider
import logging.Logger2
import com.google.gson.reflect.TypeToken
import com.ixdabex.honeyandroid.api.honey.converters.DataV3GraphQLReq
import com.squareup.moshi.Types
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * A [Converter] which uses a typeToken and operationName to convert
 * instances of type <T> to graphql encoded HTTP request bodies.
 * This process is also nullable.
 */
class GraphQLRequestBodyConverter<T>(private val operationName: String,
                                     private val version: Int,
                                     private val typeToken: TypeToken<T>
) : Converter<Any?, RequestBody> {
    override fun convert(value: Any?): RequestBody {
        // A null value is still wrapped with the operation name and version.
        val req = DataV3GraphQLReq(operationName, version, value)
        // The full type of T, type arguments included, reaches the adapter.
        var jsonStr = MoshiProvider.moshi.adapter<Any>(Types.newParameterizedType(
            DataV3GraphQLReq::class.java,
            typeToken.type)
        ).toJson(req)
        Logger2.debug("RequestBody --> $jsonStr")

        return jsonStr.toRequestBody(JSON_MEDIA_TYPE)
    }
    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
