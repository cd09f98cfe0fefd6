/*
 * Parses the GraphQLResponseContainer envelope, reading data as a map from string keys to values
 * of the type argument and errors as a list of GraphQLExceptionContainer. Because errors has a
 * default, fromJson records in a bit mask which defaulted fields were present. It then builds the
 * object through the defaults constructor, looked up by reflection once and cached. toJson writes
 * both names in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import com.ixdabex.honeyandroid.network.api.GraphQLExceptionContainer


import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * ```
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class GraphQLResponseContainerJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<GraphQLResponseContainer<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  /**
   * data is read as Map<String, T>, with T taken from types[0].
   */
  private val dataAdapter: JsonAdapter<Map<String, T>?> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java,
      types[0]), emptySet(), "data")

  private val errorsAdapter: JsonAdapter<List<GraphQLExceptionContainer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GraphQLExceptionContainer::class.java), emptySet(),
      "errors")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GraphQLResponseContainer<T>>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(GraphQLResponseContainer)"

  public override fun fromJson(reader: JsonReader): GraphQLResponseContainer<T> {
    var data: Map<String, T>? = null
    var errors: List<GraphQLExceptionContainer>? = null
    // Every bit starts set, meaning use the default; a cleared bit marks a field that was read
    // from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // data has no default and no bit, so a missing key simply leaves it null.
        0 -> data = dataAdapter.fromJson(reader)
        1 -> {
          errors = errorsAdapter.fromJson(reader)
          // 0xfffffffd is all ones except the bit of value 2, so -1 becomes -3; that tells the
          // constructor errors was supplied and must not be replaced by its default.
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef ?: (GraphQLResponseContainer::class.java.getDeclaredConstructor(Map::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<GraphQLResponseContainer<T>>).also {
        this.constructorRef = it
    }
    // The trailing null fills the marker parameter that the defaults constructor requires.
    return localConstructor.newInstance(
        data,
        errors,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: GraphQLResponseContainer<T>?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
