/*
 * Converts GraphQLResponseContainer to and from a JSON object with the keys data and errors, using
 * the single type argument as the value type of the data map. Because errors has a default,
 * fromJson tracks in a bit mask whether that key appeared. When it did, the ordinary constructor
 * is called. When it did not, Kotlin's defaults constructor is looked up by reflection, cached and
 * used.
 */
package com.ixdabex.networkconfig.internal.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class GraphQLResponseContainerJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<GraphQLResponseContainer<T>>() {
  init {
    // Exactly one type argument, the type of T, is accepted.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Cache for the reflected defaults constructor; it is volatile so other threads see it, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GraphQLResponseContainer<T>>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  private val nullableMapOfStringTNullableAnyAdapter: JsonAdapter<Map<String, T?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, types[0]), emptySet(),
      "data")

  private val nullableListOfGraphQLExceptionContainerAdapter: JsonAdapter<List<GraphQLExceptionContainer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GraphQLExceptionContainer::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GraphQLResponseContainer").append(')') }

  override fun fromJson(reader: JsonReader): GraphQLResponseContainer<T> {
    var data: Map<String, T?>? = null
    var errors: List<GraphQLExceptionContainer>? = null
    // All bits start set; bit 1 (value 2) stands for errors and is cleared when that key is read,
    // so -1 becomes -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableMapOfStringTNullableAnyAdapter.fromJson(reader)
        1 -> {
          errors = nullableListOfGraphQLExceptionContainerAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"data":{}} leaves mask0 at -1 and takes the reflective path, so errors gets
    // its default null, while {"data":{},"errors":[]} gives -3 and the direct call.
    return if (mask0 == -3) {
      // All parameters with defaults are set, invoke the constructor directly
      GraphQLResponseContainer(
        data = data,
        errors = errors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GraphQLResponseContainer<T>> = this.constructorRef ?:
          (GraphQLResponseContainer::class.java.getDeclaredConstructor(Map::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<GraphQLResponseContainer<T>>).also {
          this.constructorRef = it }
      // The arguments are the two fields, the mask telling which defaults to apply, and null for
      // the marker parameter.
      localConstructor.newInstance(data, errors, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GraphQLResponseContainer<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMapOfStringTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("errors")
    nullableListOfGraphQLExceptionContainerAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
