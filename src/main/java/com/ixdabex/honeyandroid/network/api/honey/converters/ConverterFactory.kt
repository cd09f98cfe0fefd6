/*
 * Builds the Retrofit converters for the GraphQL endpoint. Request bodies are wrapped with the
 * operation name and version read from the method's OperationName annotation. Responses are parsed
 * as a GraphQLResponseContainer around the declared type, and non-string parameters go to
 * StringConverter. The response adapter comes from the shared moshi instance, narrowed by the
 * method's JSON qualifier annotations, while the request converter fetches its adapter each time
 * it converts.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import okhttp3.RequestBody
import okhttp3.ResponseBody

import com.google.gson.reflect.TypeToken
import com.ixdabex.honeyandroid.network.api.honey.annotations.OperationName

import retrofit2.Retrofit
import retrofit2.Converter

import f.a.a.r0.b.b
import com.squareup.moshi.Types
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi

import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

class ConverterFactory : Converter.a() {

    val moshi: Moshi = b.a_4

    /**
     * Allocates the set only on the first match, so with no qualifying annotation it returns the
     * shared empty set; the result is read-only either way.
     */
    private fun jsonAnnotations(annotations: Array<out Annotation>): Set<Annotation> {
        var result: MutableSet<Annotation>? = null
        for (annotation in annotations) {
            // Keeps only the annotations whose annotation type carries n, in their declared order.
            if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
                if (result == null) result = LinkedHashSet()
                result.add(annotation)
            }
        }
        return if (result != null) Collections.unmodifiableSet(result) else Collections.emptySet()
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>?,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The method must carry an OperationName annotation: if it is absent, or methodAnnotations
        // is null, the cast throws when Retrofit builds the converter.
        val operationName = methodAnnotations?.find { it is OperationName } as OperationName
        val methodName = operationName.methodName
        val version = operationName.version
        val kType = TypeToken.get(type) as TypeToken<Any>
        return RequestBodyConverter<Any>(methodName, version, kType)
    }

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<out Annotation>?,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        requireNotNull(type) { "type cannot be null" }
        // A declared type such as User becomes GraphQLResponseContainer<User>, so the adapter
        // reads the whole envelope and the converter later unwraps the inner value.
        val containerType =
            Types.newParameterizedType(GraphQLResponseContainer::class.java, type)
        val moshiAdapter =
            moshi.adapter<Any>(containerType, jsonAnnotations(annotations ?: kotlin.arrayOf<Annotation>()), null).lenient().serializeNulls()

        return MoshiResponseBodyConverter(moshiAdapter)
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {

        // String parameters pass through unchanged.
        if (type == String::class.java) {
            return object : Converter<String, String> {
                override fun convert(value: String): String? {
                    return value
                }
            }
        } else {
            return StringConverter<Any>()
        }

    }
}
