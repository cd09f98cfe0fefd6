/*
 * Reads and writes CartOrderUpdateInput as a one-key JSON object, and hands the nested value to
 * the Moshi adapter for TwoTapOrderErrorUpdateInput that is fetched at construction.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CartOrderUpdateInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartOrderUpdateInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("twoTapOrderError")

  private val nullableTwoTapOrderErrorUpdateInputAdapter:
      JsonAdapter<TwoTapOrderErrorUpdateInput?> = moshi.adapter(TwoTapOrderErrorUpdateInput::class.java,
      emptySet(), "twoTapOrderError")

  override fun toString(): String = "GeneratedJsonAdapter(CartOrderUpdateInput)"

  override fun fromJson(reader: JsonReader): CartOrderUpdateInput {
    var twoTapOrderError: TwoTapOrderErrorUpdateInput? = null
    reader.beginObject()
    // An absent key and an explicit null both leave twoTapOrderError null, because the field is
    // optional and no missing-property check follows. Unknown keys are skipped, and a repeated key
    // keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> twoTapOrderError = nullableTwoTapOrderErrorUpdateInputAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartOrderUpdateInput(
        twoTapOrderError = twoTapOrderError
    )
  }

  override fun toJson(writer: JsonWriter, value: CartOrderUpdateInput?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, and a null value is left to the writer's null handling.
    writer.name("twoTapOrderError")
    nullableTwoTapOrderErrorUpdateInputAdapter.toJson(writer, value.twoTapOrderError)
    writer.endObject()
  }
}
