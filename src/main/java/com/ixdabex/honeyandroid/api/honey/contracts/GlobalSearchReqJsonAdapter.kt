/*
 * Converts GlobalSearchReq to and from JSON while keeping the class's default values for keys
 * absent from the input. fromJson records each key it reads as a cleared bit in mask0. It then
 * calls the constructor Kotlin generates for default arguments, which takes the values, the mask
 * and a marker, and it applies a default wherever the bit is still set. That constructor is looked
 * up by reflection on the first parse and cached for later calls. toJson always writes all three
 * keys.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchReqJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalSearchReq>() {

    /**
     * Volatile makes a constructor cached by one thread visible to others; two threads parsing at
     * once may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GlobalSearchReq>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("query", "storeCountry", "productMeta")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeCountry")
    private val searchProductReqMetaAdapter: JsonAdapter<SearchProductReqMeta> = moshi.adapter(
        SearchProductReqMeta::class.java, emptySet(), "productMeta")

    override fun fromJson(reader: JsonReader): GlobalSearchReq {
        var query: String? = null
        var storeCountry: String? = null
        var productMeta: SearchProductReqMeta? = null
        // Each cleared bit marks a field that was read; the rest take their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("query", "query", reader)
                    // Worked example: reading only "query" and "productMeta" turns -1 into
                    // 0xfffffffe, then 0xfffffffa, leaving bit 1 set, so storeCountry takes its
                    // default of null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is accepted here and still clears bit 1, which yields the same
                    // null the default would give.
                    storeCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    productMeta = searchProductReqMetaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productMeta", "productMeta", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter list must match the generated constructor: the three fields in declaration
        // order, one Int mask and the default-constructor marker.
        val localConstructor: Constructor<GlobalSearchReq> = this.constructorRef
            ?: GlobalSearchReq::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                SearchProductReqMeta::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // An unread field is passed as null here, but its set mask bit makes the constructor use
        // the default instead, so query and productMeta still end up non-null.
        return localConstructor.newInstance(query, storeCountry, productMeta, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GlobalSearchReq?) {
        val req = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, req.query)

        writer.name("storeCountry")
        nullableStringAdapter.toJson(writer, req.storeCountry)

        writer.name("productMeta")
        searchProductReqMetaAdapter.toJson(writer, req.productMeta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GlobalSearchReq)"
}
