/*
 * Converts StoreBasicInfo to and from a JSON object with the keys storeId, name and tosUrl.
 * Reading matches each key by its index in options, keeps the last value seen for a repeated key
 * and skips unknown keys. It then requires storeId and name to be present and non-null.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [StoreBasicInfo].
 */
@Suppress("unused")
public class StoreBasicInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreBasicInfo>() {
  /**
   * The index order here fixes the numbers matched in fromJson: 0 is storeId, 1 is name and 2 is
   * tosUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storeId", "name", "tosUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tosUrl")

  public override fun toJson(writer: JsonWriter, value: StoreBasicInfo?) {
    // A null value throws here; callers that need JSON null can wrap the adapter with nullSafe().
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("tosUrl")
    nullableStringAdapter.toJson(writer, value.tosUrl)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(StoreBasicInfo)"

  public override fun fromJson(reader: JsonReader): StoreBasicInfo {
    var storeId: String? = null
    var name: String? = null
    var tosUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for storeId throws at once, with a different error from the key
          // being absent.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> tosUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing storeId or name throws, while an absent tosUrl stays null; for example,
    // {"storeId":"1","name":"A"} gives tosUrl = null.
    return StoreBasicInfo(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        tosUrl = tosUrl
    )
  }
}
