/*
 * Converts GetStoreByIdReq to and from JSON objects with Moshi, reading the keys storeId and
 * nocache and writing both back. fromJson records in a bit mask which defaulted keys appeared.
 * When nocache is absent, it builds the object through Kotlin's synthetic default-argument
 * constructor, which is found by reflection once and then cached in constructorRef.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStoreByIdReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetStoreByIdReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "nocache")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "nocache")
  @Volatile
  private var constructorRef: Constructor<GetStoreByIdReq>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetStoreByIdReq").append(')') }

  override fun fromJson(reader: JsonReader): GetStoreByIdReq {
    var storeId: String? = null
    var nocache: Boolean? = null
    // All bits set means every defaulted parameter still takes its default; bit 1 (value 2) stands
    // for nocache, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
              reader)
        }
        1 -> {
          nocache = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 1 records that nocache was present, even as a JSON null, so the null is
          // kept instead of the default false.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffffffd.toInt()) {
      return GetStoreByIdReq(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        nocache = nocache
      )
    }
    val constructor = this.constructorRef ?:
        GetStoreByIdReq::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker slot, and the mask tells the synthetic constructor to
    // substitute false for nocache.
    return constructor.newInstance(
        storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        nocache,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStoreByIdReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("nocache")
    nullableBooleanAdapter.toJson(writer, value_.nocache)
    writer.endObject()
  }
}
