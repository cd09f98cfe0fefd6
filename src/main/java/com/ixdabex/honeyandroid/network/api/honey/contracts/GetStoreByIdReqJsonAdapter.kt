/*
 * Maps GetStoreByIdReq to and from JSON while keeping the data class's default for nocache.
 * fromJson records in mask0 whether nocache was present, then calls the Kotlin default-arguments
 * constructor, found once by reflection and cached in constructorRef, so the default applies only
 * when the key is absent. toJson writes both names unconditionally.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetStoreByIdReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetStoreByIdReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "nocache")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "nocache")

  public override fun toString(): String = "GeneratedJsonAdapter(GetStoreByIdReq)"

  public override fun fromJson(reader: JsonReader): GetStoreByIdReq {
    var storeId: String? = null
    var nocache: Boolean? = null

    // All bits start set, meaning use the default; only bit 1, for nocache, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        1 -> {
          // Example: with {"nocache": null} the mask becomes -3 and nocache stays null; with no
          // nocache key the mask stays -1 and the constructor substitutes false.
          nocache = nullableBooleanAdapter.fromJson(reader)
          // Clear bit 1 so the default for nocache is not applied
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
    // The lookup must match the constructor's parameter list exactly: the two fields, the Int mask
    // and the marker type; if two threads race, each may look it up and either result is kept.
    val constructorRef = this.constructorRef ?:
        GetStoreByIdReq::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        nocache,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: GetStoreByIdReq?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("nocache")
    nullableBooleanAdapter.toJson(writer, value.nocache)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<GetStoreByIdReq>? = null
}
