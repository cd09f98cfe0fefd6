/*
 * Converts SearchProductReq to and from a JSON object with the keys query and meta, passing each
 * value to an adapter obtained from the Moshi instance. While reading, it tracks which keys were
 * seen in a bitmask. When both keys appear it calls the constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor, which it finds by reflection and keeps in constructorRef.
 * Writing always emits both keys in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchProductReqJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProductReq>() {
  /**
   * The key order fixes the indexes that selectName returns: 0 for query and 1 for meta.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "meta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val searchProductReqMetaAdapter: JsonAdapter<SearchProductReqMeta> =
      moshi.adapter(SearchProductReqMeta::class.java, emptySet(), "meta")

  @Volatile
  private var constructorRef: Constructor<SearchProductReq>? = null

  override fun fromJson(reader: JsonReader): SearchProductReq {
    var result: SearchProductReq? = null
    // Every bit starts set. Bit 0 is cleared once query is read and bit 1 once meta is read, and
    // any bit still set tells the default-argument constructor to use that parameter's default.
    var mask0 = -1
    var query: String? = null
    var meta: SearchProductReqMeta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          meta = searchProductReqMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
              "meta", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. With only query present the mask stays 0xfffffffe, so
    // bit 1 asks the constructor for meta's default instead.
    result = if (mask0 == 0xfffffffc.toInt()) {
      SearchProductReq(
        query = query as String,
        meta = meta as SearchProductReqMeta
      )
    } else {
      val localConstructor: Constructor<SearchProductReq>? = this.constructorRef
      if (localConstructor == null) {
        val constructor = SearchProductReq::class.java.getDeclaredConstructor(String::class.java,
            SearchProductReqMeta::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(query, meta, mask0, null)
    }
    return result!!
  }

  override fun toJson(writer: JsonWriter, value: SearchProductReq?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.name("meta")
    searchProductReqMetaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchProductReq").append(')') }
}
