/*
 * Serializes one request object into a JSON request body by wrapping it in DataV3GraphQLReq with
 * the configured operation name and version. The adapter for DataV3GraphQLReq, parameterized by
 * the stored type, is fetched on every call. The JSON text is logged before it is encoded.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import b2.f0
import okhttp3.RequestBody
import okhttp3.internal.Util
import okhttp3.MediaType

import com.google.gson.reflect.TypeToken

import retrofit2.Converter

import f.a.a.r0.b.b
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

import java.nio.charset.Charset

class RequestBodyConverter<Type>(
    private val operationName: String,
    private val operationVersion: Int,
    private val kType: TypeToken<Type>
) : Converter<Type, RequestBody> {
    companion object {
        private val MEDIA_TYPE = MediaType.f_4.b("application/json; charset=UTF-8")
    }

    override fun convert(value: Type): RequestBody? {
        // value becomes the variables field, so version 3 with variables {"id":1} is written as an
        // object whose operationVersion is 3 and whose variables is {"id":1}.
        val graphQlObject = DataV3GraphQLReq(
            this.operationName,
            this.operationVersion,
            value
        )

        // The full body type is used, so a generic body type keeps its type arguments.
        val generatedType = Types.newParameterizedType(
            DataV3GraphQLReq::class.java,
            kType.type
        )

        val mOkAdapter: JsonAdapter<Any> = b.a_4.b(generatedType)
        val requestedStuff = mOkAdapter.toJson(graphQlObject)

        f2.a.a.e("RequestBody --> $requestedStuff")

        // Encode the body, appending a UTF-8 charset to the media type when it names none
        var mediaType: MediaType? = MEDIA_TYPE
        var charset: Charset = d1.a0.a.a
        if (mediaType != null) {
            val mediaCharset = mediaType.a(null)
            if (mediaCharset == null) {
                mediaType = MediaType.f_4.b("$mediaType; charset=utf-8")
            } else {
                charset = mediaCharset
            }
        }
        // The length comes from the encoded bytes rather than the string, since one multibyte
        // character takes several bytes.
        val bytes = requestedStuff.toByteArray(charset)
        val length = bytes.size
        Util.b(bytes.size.toLong(), 0, length.toLong())
        return f0(bytes, mediaType, length, 0)
    }
}
