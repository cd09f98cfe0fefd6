package app.graphql2

import app.api.converters.ResponseBodyConverter
import app.api.converters.JsonConverter
import okhttp3.RequestBody as b0_2
import okhttp3.ResponseBody as d0_2
import okhttp3.MediaType as u_2
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter as f_2
import retrofit2.Retrofit as z_2
import org.json.JSONObject
import okio.ByteString as h_2
import java.lang.reflect.Type

class GraphQLConverterFactory : f_2.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>?,
        retrofit: z_2
    ): f_2<*, b0_2>? {
        // Only JSONObject bodies get a converter here; any other type returns null.
        return if (type == JSONObject::class.java) {
            JsonConverter(1) as f_2<*, b0_2>
        } else null
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>,
        retrofit: z_2
    ): f_2<d0_2, *>? {
        // A null type fails with IllegalArgumentException carrying this message.
        requireNotNull(type) { "type cannot be null" }
        // Only h_2, the return type of both GraphQLService calls, is converted here.
        return if (type == h_2::class.java) {
            ResponseBodyConverter(0) as f_2<d0_2, *>
        } else null
    }

    companion object {
        val JSON_MEDIA_TYPE: u_2 = "application/json; charset=UTF-8".toMediaType()
    }
}
