/*
 * Parses and writes GraphQLResponseContainer JSON through two delegate adapters built once in the
 * constructor, one for the data map and one for the errors list. fromJson records in a bit mask
 * whether errors was present. If it was, the primary constructor is called; otherwise the
 * synthetic Kotlin defaults constructor is found by reflection, cached, and called so the declared
 * default for errors applies. toJson always writes both keys.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.GraphQLExceptionContainer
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
  types: Array<Type>
) : JsonAdapter<GraphQLResponseContainer<T>>() {
  /**
   * The volatile field makes a constructor cached by one thread visible to others; if two threads
   * race, the lookup is only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<GraphQLResponseContainer<T>>? = null

  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  /**
   * For T = Foo, data is parsed as Map<String, Foo>; no null check follows, so a null from the
   * delegate is kept as a null map.
   */
  private val nullableMapOfStringTNullableAnyAdapter: JsonAdapter<Map<String, T>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, types[0]), emptySet(), "data")

  private val nullableListOfGraphQLExceptionContainerAdapter: JsonAdapter<List<GraphQLExceptionContainer>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, GraphQLExceptionContainer::class.java),
      emptySet(), "errors")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("GraphQLResponseContainer").append(')') }

  override fun fromJson(reader: JsonReader): GraphQLResponseContainer<T> {
    var data: Map<String, T>? = null
    var errors: List<GraphQLExceptionContainer>? = null
    // Bit 1 is cleared once "errors" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableMapOfStringTNullableAnyAdapter.fromJson(reader)
        1 -> {
          errors = nullableListOfGraphQLExceptionContainerAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is -3, so this branch runs only when errors appeared in the JSON, even
    // as an explicit null.
    if (mask0 == -3) {
      return GraphQLResponseContainer<T>(
          data = data,
          errors = errors
      )
    }
    // The synthetic constructor applies the default value for "errors"
    val localConstructor: Constructor<GraphQLResponseContainer<T>> = this.constructorRef
        ?: (GraphQLResponseContainer::class.java.getDeclaredConstructor(Map::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            as Constructor<GraphQLResponseContainer<T>>).also { this.constructorRef = it }
    // mask0 is still -1 here, which makes the synthetic constructor substitute the default null
    // for errors; the trailing null fills the marker slot.
    return localConstructor.newInstance(data, errors, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GraphQLResponseContainer<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMapOfStringTNullableAnyAdapter.toJson(writer, value.data)
    writer.name("errors")
    nullableListOfGraphQLExceptionContainerAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
