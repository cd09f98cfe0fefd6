/*
 * Converts StoreSearchReq to and from JSON. Both properties have Kotlin defaults, so fromJson
 * records which keys were present in a bit mask. It then calls the synthetic default-argument
 * constructor through reflection, which fills in any field that was left out. A JSON null for
 * either key throws instead of falling back to the default. toJson writes both keys every time.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSearchReqJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearchReq>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreSearchReq)"

    private val options: JsonReader.Options = JsonReader.Options.of(
        "query",
        "meta"
    )

    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")
    

    
    private val storeSearchReqMetaAdapter: JsonAdapter<StoreSearchReqMeta> =
        moshi.adapter(StoreSearchReqMeta::class.java, emptySet(), "meta")
    

    @Volatile
    private var constructorRef: Constructor<StoreSearchReq>? = null

    override fun fromJson(reader: JsonReader): StoreSearchReq {
        var query: String? = null
        var meta: StoreSearchReqMeta? = null
        // Cleared bits mark properties read from JSON; the others take the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
              query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                  "query", reader)
              // Clears bit 0, which stands for query; for example, reading only query leaves mask0
              // at -2, so meta still gets its default.
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              meta = storeSearchReqMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                  "meta", reader)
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
        // The constructor takes the properties, then an int mask, then a
        // DEFAULT_CONSTRUCTOR_MARKER parameter.
        val localConstructor: Constructor<StoreSearchReq> = this.constructorRef
            ?: StoreSearchReq::class.java.getDeclaredConstructor(String::class.java,
                StoreSearchReqMeta::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Null is passed for the marker. A null query or meta here is replaced by its default,
        // because its mask bit is still set.
        return localConstructor.newInstance(
            query,
            meta,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreSearchReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.name("meta")
        storeSearchReqMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
