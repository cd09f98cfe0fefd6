/*
 * Converts SDataRelatedSearch to and from a JSON object with the keys "position" and "search_term"
 * for Moshi. fromJson records in a bitmask which keys it found. It then builds the object with the
 * plain constructor when both keys appeared, or otherwise through Kotlin's defaults constructor,
 * whose reflective handle is cached in constructorRef. toJson writes both keys back in the same
 * order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataRelatedSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SDataRelatedSearch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position", "search_term")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "search_term")

  @Volatile
  private var constructorRef: Constructor<SDataRelatedSearch>? = null

  public override fun fromJson(reader: JsonReader): SDataRelatedSearch {
    var position: Int? = null
    var searchTerm: String? = null
    // Starts with every bit set, and each key read clears its bit: position is bit 0 and
    // search_term is bit 1. A bit still set tells the defaults constructor to use that parameter's
    // declared default. An explicit JSON null still clears the bit, so null is passed instead of
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for names outside options; skipping both name and value keeps the
          // reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          position = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          searchTerm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // All parameters were read: call the constructor directly instead of the defaults one.
    return if (mask0 == 0xfffffffc.toInt()) {
      SDataRelatedSearch(
          position = position,
          search_term = searchTerm
      )
    } else {
      // Example: when only search_term is present, mask0 ends at 0xfffffffd, so bit 0 makes
      // position take its declared default. The lookup runs once and is then stored, and @Volatile
      // makes the stored handle visible to other threads.
      val localConstructor: Constructor<SDataRelatedSearch> = this.constructorRef ?:
          SDataRelatedSearch::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          position,
          searchTerm,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written; whether a null value reaches the output depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SDataRelatedSearch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("search_term")
    nullableStringAdapter.toJson(writer, value_.search_term)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length built: 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SDataRelatedSearch").append(')') }
}
