package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.reflect.TypeToken
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import com.squareup.moshi.Types
import okhttp3.RequestBody as b0_2
import okhttp3.MediaType as u_2
import retrofit2.Converter as f_2
import timber.log.Timber as a_2

internal class RequestBodyConverter<T>(
        private val operationName: String,
        private val operationVersion: Int,
        private val kType: TypeToken<T>):

        f_2<T, b0_2> {

    override fun convert(value: T): b0_2 {
        // The method's operation name and version go with every body, and the converted value
        // becomes "variables".
        val v3GraphQLReq = DataV3GraphQLReq<T>(operationName, operationVersion, value)
        val type = Types.newParameterizedType(
            DataV3GraphQLReq::class.java, kType.type)
        val adapter = moshi
            .adapter<DataV3GraphQLReq<T>>(type)
        val string =  adapter.toJson(v3GraphQLReq)
        a_2.d("RequestBody --> $string")

        // The body is always sent as UTF-8 JSON.
        return string.toRequestBody(
            MEDIA_TYPE
        )
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
