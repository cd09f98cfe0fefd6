/*
 * Wraps each request argument in a DataV3GraphQLReq envelope carrying a fixed operation name and
 * version. The envelope is encoded with Moshi and sent as a UTF-8 JSON body.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.reflect.TypeToken
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import com.squareup.moshi.Types
import okhttp3.RequestBody
import okhttp3.MediaType
import retrofit2.Converter
import timber.log.Timber

internal class RequestBodyConverter<T>(
        private val operationName: String,
        private val operationVersion: Int,
        private val kType: TypeToken<T>):

        Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val v3GraphQLReq = DataV3GraphQLReq<T>(operationName, operationVersion, value)
        // Parameterizing the envelope with the argument's captured type makes variables encode
        // with that type's adapter rather than one for Object. For example:
        // {"operationName":…,"operationVersion":…,"variables":{…}}.
        val type = Types.newParameterizedType(
            DataV3GraphQLReq::class.java, kType.type)
        val adapter = moshi
            .adapter<DataV3GraphQLReq<T>>(type)
        val string =  adapter.toJson(v3GraphQLReq)
        Timber.d("RequestBody --> $string")

        return string.toRequestBody(
            MEDIA_TYPE
        )
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
