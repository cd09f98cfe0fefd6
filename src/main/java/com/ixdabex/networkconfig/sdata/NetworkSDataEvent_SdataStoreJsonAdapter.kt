/*
 * Reads and writes NetworkSDataEvent.SdataStore as a JSON object of three optional fields: id,
 * name and num_coupons. fromJson accepts explicit nulls for all three and skips unknown names. It
 * tracks presence in mask0 only for name and num_coupons. It chooses the direct constructor when
 * both appeared and the cached default-arguments constructor otherwise.
 */
package com.ixdabex.networkconfig.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NetworkSDataEvent_SdataStoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkSDataEvent.SdataStore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "num_coupons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "num_coupons")

  @Volatile
  private var constructorRef: Constructor<NetworkSDataEvent.SdataStore>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetworkSDataEvent.SdataStore").append(')') }

  override fun fromJson(reader: JsonReader): NetworkSDataEvent.SdataStore {
    var id: String? = null
    var name: String? = null
    var numCoupons: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the other branches, this one clears no mask bit, so bit 0 stays set whether or
          // not "id" appears.
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          numCoupons = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared and bit 0 still set. For example,
    // {"id":"a","name":"b"} leaves bit 2 set, giving 0xfffffffd, and takes the reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      return NetworkSDataEvent.SdataStore(
          id = id,
          name = name,
          num_coupons = numCoupons
      )
    } else {
      val localConstructor: Constructor<NetworkSDataEvent.SdataStore> = this.constructorRef ?:
          NetworkSDataEvent.SdataStore::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      // id is passed as read, alongside mask0 with bit 0 set; the final null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id,
          name,
          numCoupons,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSDataEvent.SdataStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("num_coupons")
    nullableIntAdapter.toJson(writer, value_.num_coupons)
    writer.endObject()
  }
}
