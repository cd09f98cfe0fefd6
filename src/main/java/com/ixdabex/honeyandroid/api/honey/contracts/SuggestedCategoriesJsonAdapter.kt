/*
 * Converts SuggestedCategories to and from a JSON object with the keys "categories" and "path",
 * and hands each value to an adapter that it gets from the Moshi instance. fromJson accepts the
 * keys in any order and skips unknown ones. It uses a bit mask to record whether categories
 * appeared, so that an absent categories takes the class default of an empty list. toJson writes
 * both keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SuggestedCategoriesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedCategories>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "path")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * Caches the reflected defaults constructor after its first lookup. The field is volatile, so
   * other threads see the cached value once it is set.
   */
  @Volatile
  private var constructorRef: Constructor<SuggestedCategories>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(SuggestedCategories)")
  }

  override fun fromJson(reader: JsonReader): SuggestedCategories {
    var categories: List<String>? = null
    var path: String? = null
    // Bit 0 is cleared when "categories" was read; otherwise its default value is used.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored here as a null list and still clears the bit. Only a missing key
          // gets the empty-list default.
          categories = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        // A null path is rejected as soon as it is read. A missing path is reported only after the
        // whole object has been read.
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)

         -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 has every bit set except bit 0, which means categories was present, so the primary
    // constructor can be called directly.
    if (mask0 == -2) {
      return SuggestedCategories(
          categories = categories,
          path = path ?: throw Util.missingProperty("path", "path", reader)
      )
    } else {
      // Uses the synthetic defaults constructor so missing properties get their default values.
      val localConstructor: Constructor<SuggestedCategories> = this.constructorRef
          ?: SuggestedCategories::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 tells the constructor which defaults to apply. When categories is absent, mask0
      // stays -1 and categories becomes emptyList().
      return localConstructor.newInstance(
          categories,
          path ?: throw Util.missingProperty("path", "path", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SuggestedCategories?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfStringAdapter.toJson(writer, value.categories)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }
}
