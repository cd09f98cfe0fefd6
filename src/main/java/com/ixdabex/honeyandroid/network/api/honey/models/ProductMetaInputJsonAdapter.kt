/*
 * Converts ProductMetaInput to and from JSON for Moshi, matching the single known name by index
 * and skipping all others. fromJson records in a bit mask whether the flag was read and passes it
 * to the reflectively found, cached defaults constructor, so a missing flag takes the class
 * default. toJson always writes the flag.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [ProductMetaInput] with Moshi.
 */
public class ProductMetaInputJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMetaInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shouldGetDealInsights")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "shouldGetDealInsights")

  @Volatile
  private var constructorRef: Constructor<ProductMetaInput>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductMetaInput").append(')')
    }

  public override fun fromJson(reader: JsonReader): ProductMetaInput {
    // The initial false is only a placeholder: {} leaves mask0 at -1 and the constructor uses the
    // class default, while {"shouldGetDealInsights":true} gives mask0 -2 and passes true.
    var shouldGetDealInsights: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected even though the property has a default.
          shouldGetDealInsights = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shouldGetDealInsights", "shouldGetDealInsights", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    val localConstructor: Constructor<ProductMetaInput> = this.constructorRef ?:
        ProductMetaInput::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The boxed Boolean is unboxed by reflection for the primitive boolean parameter.
    return localConstructor.newInstance(
        shouldGetDealInsights,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductMetaInput?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shouldGetDealInsights")
    booleanAdapter.toJson(writer, value.shouldGetDealInsights)
    writer.endObject()
  }
}
