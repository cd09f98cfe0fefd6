/*
 * Converts GetPayoutStoresReq to and from a JSON object with a "currency" string. The property has
 * a default, so fromJson builds the instance through a defaults constructor with a bitmask. When
 * "currency" is absent, the data class computes its own default; otherwise the value that was read
 * is kept. The constructor is found by reflection on first use and cached. toJson writes currency.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetPayoutStoresReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetPayoutStoresReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

  @Volatile
  private var constructorRef: Constructor<GetPayoutStoresReq>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(" + "GetPayoutStoresReq" + ")"

  public override fun fromJson(reader: JsonReader): GetPayoutStoresReq {
    var currency: String? = null
    // A cleared bit marks a property that was read, so its default is not applied
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws, so an explicit null is never swapped for the default.
          currency = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currency", "currency", reader)
          // Example: {"currency":"x"} turns mask0 from -1 into -2, clearing bit 0 so "x" is kept;
          // {} leaves -1, and the default is computed.
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // The parameter list must match the constructor exactly: the String, the Int mask and the
    // marker, which is passed as null.
    val localConstructor: Constructor<GetPayoutStoresReq> = this.constructorRef ?:
        GetPayoutStoresReq::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      currency,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetPayoutStoresReq?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
