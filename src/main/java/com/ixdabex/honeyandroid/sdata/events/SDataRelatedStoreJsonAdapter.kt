/*
 * Converts SDataRelatedStore to and from a JSON object with the keys "position", "name" and "id"
 * for Moshi. fromJson clears one bit of a mask for each key it finds. When all three keys appeared
 * it uses the plain constructor. Otherwise it uses Kotlin's defaults constructor, looked up by
 * reflection and cached in constructorRef. toJson writes all three keys back.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataRelatedStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SDataRelatedStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position", "name", "id")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  /**
   * Shared by name and id, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<SDataRelatedStore>? = null

  public override fun fromJson(reader: JsonReader): SDataRelatedStore {
    var position: Int? = null
    var name: String? = null
    var id: String? = null
    // Bits 0, 1 and 2 stand for position, name and id. A value of 0xfffffff8 means all three were
    // read, even if some were JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values and leave the mask unchanged.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          position = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All parameters were read: call the constructor directly instead of the defaults one.
    return if (mask0 == 0xfffffff8.toInt()) {
      SDataRelatedStore(
          position = position,
          name = name,
          id = id
      )
    } else {
      // Example: {"name":"x"} leaves mask0 at 0xfffffffd, so the defaults constructor gives
      // position and id their null defaults and name is "x". {"extra":1} leaves the mask at -1 and
      // yields all three defaults.
      val localConstructor: Constructor<SDataRelatedStore> = this.constructorRef ?:
          SDataRelatedStore::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          position,
          name,
          id,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SDataRelatedStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 39 is the exact length built: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SDataRelatedStore").append(')') }
}
