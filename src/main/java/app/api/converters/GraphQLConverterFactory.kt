/*
 * Builds the Retrofit converters for GraphQL calls. Request bodies of type JSONObject go to
 * JsonConverter; any other type is wrapped with the operation name and version read from the
 * method's VersionedMethod annotation. Response bodies of type ByteString go to
 * ResponseBodyConverter; any other type is read as a GraphQLResponseContainer of that type through
 * the shared Moshi instance, and GraphQLResponseBodyConverter then unwraps it. Query and path
 * values become strings directly when they are already String, and through StringConverter
 * otherwise.
 */
package app.api.converters

import annotations.VersionedMethod
import app.sdata.json.MoshiProvider
import com.ixdabex.honeyandroid.network.api.honey.converters.StringConverter
import okhttp3.MediaType.Companion.toMediaType
import com.google.gson.reflect.TypeToken
import com.ixdabex.honeyandroid.api.honey.converters.GraphQLResponseContainer
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType
import retrofit2.Converter
import retrofit2.Retrofit
import okio.ByteString
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet
import org.json.JSONObject

class GraphQLConverterFactory : Converter.Factory() {
    /**
     * Shared Moshi instance from MoshiProvider; in this class it builds only the response
     * adapters.
     */
    val moshi: Moshi = MoshiProvider.moshi

    /**
     * Returns a [request body converter][Converter] for `type` to manipulate
     */
    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody> {
        return if (type == JSONObject::class.java) {
            JsonConverter(0) as Converter<*, RequestBody>
        } else {
            // When methodAnnotations is null or has no VersionedMethod, find yields null and the
            // cast below fails, so every non-JSONObject body needs that annotation.
            val operationName = methodAnnotations?.find { it is VersionedMethod }
            val operation = operationName as VersionedMethod
            val operationNameStr = operation.methodName
            val version = operation.version
            // A null type fails here at the `!!` before any converter is built.
            val typeToken = TypeToken.get(type!!) as TypeToken<Any?>
            GraphQLRequestBodyConverter(operationNameStr, version, typeToken)
        }
    }

    /**
     * Returns a [response body converter][Converter] for `type` to manipulate
     * String JSON into formatted type.
     */
    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        if (type == null) {
            throw IllegalArgumentException("type cannot be null")
        }
        return if (type == ByteString::class.java) {
            ResponseBodyConverter(0) as Converter<ResponseBody, *>
        } else {
            // The declared type is wrapped in the envelope. For example, User becomes
            // GraphQLResponseContainer<User>, so the adapter parses the whole response and not
            // only the data part.
            val type = com.squareup.moshi.Types.newParameterizedType(GraphQLResponseContainer::class.java, type)
            var jsonAnnotations: MutableSet<Annotation>? = null
            // Only annotations whose own class is marked with JsonQualifier become qualifiers. With no
            // matches, the set stays null and the shared empty set is used.
            for (annotation in annotations ?: arrayOf()) {
                if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                    if (jsonAnnotations == null) {
                        jsonAnnotations = LinkedHashSet()
                    }
                    jsonAnnotations.add(annotation)
                }
            }
            val qualifiers: Set<Annotation> = if (jsonAnnotations != null) {
                Collections.unmodifiableSet(jsonAnnotations)
            } else {
                Collections.emptySet()
            }
            // The qualifiers let Moshi choose a qualified adapter. Lenient mode accepts relaxed
            // JSON, and serializeNulls keeps null fields when writing.
            val jsonAdapter = moshi.adapter<Any?>(
                type,
                qualifiers,
                null
            ).lenient().serializeNulls()
            GraphQLResponseBodyConverter(jsonAdapter)
        }
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Every non-String type falls through to StringConverter, so this never returns null.
        return if (type == String::class.java) {
            Converter<String, String> { it }
        }else {
            StringConverter<Any>()
        }
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
