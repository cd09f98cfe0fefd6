package app.graphql2

import a9.b_2
import app.api.converters.JsonConverter
import okhttp3.RequestBody as b0_2
import okhttp3.ResponseBody as d0_2
import okhttp3.MediaType as u_2
import retrofit2.Converter as f_2
import retrofit2.Retrofit as z_2
import org.json.JSONObject
import okio.ByteString as h_2
import java.lang.annotation.Annotation
import java.lang.reflect.Type

class GraphQLConverterFactory : f_2.a_2() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>?,
        retrofit: z_2
    ): f_2<*, b0_2>? {
        // Only JSONObject bodies get a converter here; any other type returns null.
        return if (type == JSONObject::class.java) {
            JsonConverter(1)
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
            b_2()
        } else null
    }

    companion object {
        val JSON_MEDIA_TYPE: u_2 = u_2.a_2.b("application/json; charset=UTF-8")
    }
}
