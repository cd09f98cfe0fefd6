/*
 * Plugs GraphQL-style request and response handling into Retrofit. Request bodies are built by
 * RequestBodyConverter from the operation name and version on the method's OperationName
 * annotation. Responses are parsed as a GraphQLResponseContainer wrapping the declared return
 * type, then unwrapped by MoshiResponseBodyConverter. String parameters pass through untouched,
 * and every other type goes to StringConverter. Both body paths use the moshi instance imported
 * from the json package.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import com.ixdabex.honeyandroid.network.api.honey.converters.StringConverter
import com.google.gson.reflect.TypeToken
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.annotations.OperationName
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi
import com.squareup.moshi.JsonQualifier
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Collections

class ConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type,
                                 annotations: Array<Annotation>,
                                 retrofit: Retrofit): Converter<*, String>? {
        // Strings are passed through unchanged
        if (type == String::class.java) {
            return Converter<String, String> { it }
        }
        // Any non-String type goes here, so this factory never returns null and never declines a
        // string conversion.
        return StringConverter<Any>()
    }


    override fun requestBodyConverter(type: Type?,
                                      parameterAnnotations: Array<Annotation>?,
                                      methodAnnotations: Array<Annotation>?,
                                      retrofit: Retrofit?): Converter<*, RequestBody> {
        // Every request-body method must carry OperationName; if none is found, find gives null
        // and the cast throws.
        val operation = methodAnnotations?.find {
            it is OperationName
        } as OperationName
        val methodName = operation.methodName
        val version = operation.version
        val kType = TypeToken.get(type!!)
        return RequestBodyConverter(methodName, version, kType)
    }

    override fun responseBodyConverter(
      t: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
    requireNotNull(t) { "type cannot be null" }
    // For a method returning Foo, the adapter parses GraphQLResponseContainer<Foo>, and the
    // converter later pulls the Foo back out.
    val parameterizedType = com.squareup.moshi.Types.newParameterizedType(GraphQLResponseContainer::class.java, t)
    val adapter = moshi
      .adapter<Any>(parameterizedType, jsonAnnotations(annotations ?: arrayOf()))
      .lenient()
      .serializeNulls()
    return MoshiResponseBodyConverter<Any>(adapter)
  }

  /**
   * Keeps only annotations whose own class is annotated with JsonQualifier, in their original order. The
   * result is read-only, and an empty input gives the shared empty set.
   */
  private fun jsonAnnotations(annotations: Array<Annotation>): Set<Annotation> {
    var result: MutableSet<Annotation>? = null
    for (annotation in annotations) {
      if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
        if (result == null) result = LinkedHashSet()

        result.add(annotation)
      }
    }
    return if (result != null) Collections.unmodifiableSet(result) else Collections.emptySet()
  }


}
