/*
 * Converts SearchStoresDirectoryReq to and from JSON for Moshi. Both properties are optional and
 * default to null. fromJson therefore tracks in a bitmask which keys were present and builds the
 * result through the synthetic defaults constructor, found by reflection on first use and cached
 * in constructorRef. toJson always writes both names.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.SearchStoresMetaInput
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchStoresDirectoryReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchStoresDirectoryReq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query", "meta")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "query")

    private val nullableSearchStoresMetaInputAdapter:
            JsonAdapter<SearchStoresMetaInput?> =
        moshi.adapter<SearchStoresMetaInput?>(SearchStoresMetaInput::class.java, emptySet(),
            "meta")

    /**
     * Written by the first fromJson call. If two threads race, each looks up and stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchStoresDirectoryReq>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchStoresDirectoryReq)"

    override fun fromJson(reader: JsonReader): SearchStoresDirectoryReq {
        var query: String? = null
        var meta: SearchStoresMetaInput? = null
        // Bit 0 stands for query and bit 1 for meta; a set bit makes the constructor substitute
        // the default. Example: for {"meta": {...}}, mask0 becomes -1 and 0xfffffffd = -3, so bit
        // 0 stays set and query takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so null is
                    // passed as a value instead of the default; both give null here.
                    query = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    meta = nullableSearchStoresMetaInputAdapter.fromJson(reader)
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
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<SearchStoresDirectoryReq> = this.constructorRef ?: SearchStoresDirectoryReq::class.java.getDeclaredConstructor(
            String::class.java,
            SearchStoresMetaInput::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the defaults constructor.
        return localConstructor.newInstance(
            query,
            meta,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchStoresDirectoryReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("meta")
        nullableSearchStoresMetaInputAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
