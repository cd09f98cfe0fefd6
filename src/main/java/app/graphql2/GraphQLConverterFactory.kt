/*
 * Supplies Retrofit with converters for the GraphQL service. A JSONObject parameter gets a
 * JsonConverter for the request body, and a ByteString result gets a ResponseBodyConverter. Any
 * other type gets null, so Retrofit tries its next factory. JSON_MEDIA_TYPE is the JSON content
 * type with a UTF-8 charset.
 */
package app.graphql2

import app.api.converters.ResponseBodyConverter
import app.api.converters.JsonConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import retrofit2.Retrofit
import org.json.JSONObject
import okio.ByteString
import java.lang.reflect.Type

class GraphQLConverterFactory : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>?,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The check compares the Type with the class object, so only JSONObject itself matches,
        // not a subclass.
        return if (type == JSONObject::class.java) {
            JsonConverter(1) as Converter<*, RequestBody>
        } else null
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        requireNotNull(type) { "type cannot be null" }
        // Only ByteString, the return type of both GraphQLService calls, is converted here.
        return if (type == ByteString::class.java) {
            ResponseBodyConverter(0) as Converter<ResponseBody, *>
        } else null
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
