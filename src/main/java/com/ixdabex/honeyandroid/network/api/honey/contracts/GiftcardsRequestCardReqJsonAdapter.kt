/*
 * Converts GiftcardsRequestCardReq to and from a JSON object with Moshi, handing userId to a
 * String adapter and requestCardInput to the adapter Moshi supplies for GiftcardsRequestCardInput.
 * Reading walks the object's names once, matches each against the options table, and builds the
 * data class only after the object closes, so both fields must have appeared with non-null values.
 * Writing emits both fields in a fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GiftcardsRequestCardReq].
 */
public class GiftcardsRequestCardReqJsonAdapter(moshi: Moshi) :
  JsonAdapter<GiftcardsRequestCardReq>() {
  /**
   * Positions in this table are the numbers selectName returns below, so reordering the names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "requestCardInput")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "userId")

  private val giftcardsRequestCardInputAdapter: JsonAdapter<GiftcardsRequestCardInput> =
      moshi.adapter(GiftcardsRequestCardInput::class.java, emptySet(), "requestCardInput")

  public override fun fromJson(reader: JsonReader): GiftcardsRequestCardReq {
    var userId: String? = null
    var requestCardInput: GiftcardsRequestCardInput? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here and names the field; an absent key is caught later,
          // at construction.
          if (userId == null) throw Util.unexpectedNull("userId", "userId", reader)
        }
        1 -> {
          requestCardInput = giftcardsRequestCardInputAdapter.fromJson(reader)
          if (requestCardInput == null) throw Util.unexpectedNull("requestCardInput", "requestCardInput", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins.
    return GiftcardsRequestCardReq(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        requestCardInput = requestCardInput ?: throw Util.missingProperty("requestCardInput",
            "requestCardInput", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: GiftcardsRequestCardReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("requestCardInput")
    giftcardsRequestCardInputAdapter.toJson(writer, value.requestCardInput)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GiftcardsRequestCardReq").append(')') }
}
