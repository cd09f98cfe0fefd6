/*
 * Converts SDataPNStore to and from a JSON object with Moshi. Each known key is read as a nullable
 * string and clears its bit in a mask. The final mask decides between the plain constructor and a
 * cached reflective one that applies defaults. toJson writes all four fields in a fixed order.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SDataPNStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SDataPNStore>() {

  /**
   * The name order fixes the indices that the when branches and mask bits rely on.
   */
  private val options = JsonReader.Options.of(
      "storeId",
      "name",
      "label",
      "country",
  )

  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<SDataPNStore>? = null

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeId")

  override fun fromJson(reader: JsonReader): SDataPNStore {
    // All bits start set, and each field read clears its own bit whether the value was a string or
    // null.
    var mask0 = -1
    reader.beginObject()
    var storeId: String? = null
    var name: String? = null
    var label: String? = null
    var country: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          storeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Names outside options come back as -1 and are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared, so every key was seen. For example, input with only
    // storeId and country gives -10, which takes the reflective path where name and label default
    // to null.
    return if (mask0 == -16) {
      SDataPNStore(
        storeId = storeId,
        name = name,
        label = label,
        country = country,
      )
    } else {
      // This is the Kotlin default-argument constructor: four strings, the Int mask and a
      // DefaultConstructorMarker passed as null. It is cached after the first lookup.
      val localConstructor: Constructor<SDataPNStore> = this.constructorRef ?: SDataPNStore::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
        storeId,
        name,
        label,
        country,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SDataPNStore?) {
    // A null object is refused; nullSafe() is needed to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four names are always written, and whether null values appear depends on the writer's
    // serializeNulls setting.
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SDataPNStore").append(')') }
}
