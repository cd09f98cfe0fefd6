/*
 * Turns GetProductIdsReq to and from a JSON object with the names productIds and meta, both
 * required. Each field has its own delegate: a Collection<String> adapter built from a
 * parameterized type, and the adapter Moshi has for ProductMetaInput. fromJson fills both locals
 * in any key order and checks for absence only once the object is closed; toJson always writes
 * productIds before meta.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.ixdabex.honeyandroid.network.api.honey.models.ProductMetaInput
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetProductIdsReqJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductIdsReq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productIds", "meta")

  /**
   * The element type is spelled out with Types.newParameterizedType because Collection::class.java
   * alone carries no String argument.
   */
  private val collectionOfStringAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
      emptySet(), "productIds")

  private val productMetaInputAdapter: JsonAdapter<ProductMetaInput> =
      moshi.adapter(ProductMetaInput::class.java, emptySet(), "meta")

  public override fun toString(): String = "GeneratedJsonAdapter(GetProductIdsReq)"

  public override fun fromJson(reader: JsonReader): GetProductIdsReq {
    var productIds: Collection<String>? = null
    var meta: ProductMetaInput? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes 0 and 1 follow the order of names in options, so reordering that list means
      // renumbering these branches.
      when (reader.selectName(options)) {
        0 -> {
          productIds = collectionOfStringAdapter.fromJson(reader)
          if (productIds == null) {
            throw Util.unexpectedNull("productIds", "productIds", reader)
          }
        }
        1 -> {
          meta = productMetaInputAdapter.fromJson(reader)
          if (meta == null) {
            throw Util.unexpectedNull("meta", "meta", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both missing checks run here in argument order, so a body lacking both keys fails on
    // productIds.
    return GetProductIdsReq(
        productIds = productIds ?: throw Util.missingProperty("productIds", "productIds", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetProductIdsReq?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productIds")
    collectionOfStringAdapter.toJson(writer, value.productIds)
    writer.name("meta")
    productMetaInputAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
