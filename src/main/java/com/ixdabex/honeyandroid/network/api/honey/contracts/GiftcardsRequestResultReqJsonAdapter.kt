/*
 * Converts GiftcardsRequestResultReq to and from a JSON object with Moshi, using one String
 * adapter for both requestId and userId. Reading loops over the object's names, records each known
 * field and skips unknown ones, then constructs the data class only after endObject, so both
 * fields are required. Writing always emits requestId, then userId.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GiftcardsRequestResultReq].
 */
public class GiftcardsRequestResultReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftcardsRequestResultReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "userId")

  /**
   * One adapter serves both fields, since both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "requestId")

  public override fun fromJson(reader: JsonReader): GiftcardsRequestResultReq {
    var requestId: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The null check is folded into an elvis throw, so an explicit JSON null still fails at
          // once.
          requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "requestId", reader)
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed, or the unread value would be taken as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftcardsRequestResultReq(
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: GiftcardsRequestResultReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GiftcardsRequestResultReq").append(')') }
}
