/*
 * Converts Trending to and from a JSON object whose products key holds a list of strings and whose
 * stores key holds a list of StoreBasicInfo. Each list is handled by a parameterized adapter
 * obtained from Moshi. fromJson clears one mask bit for each key it sees and calls the constructor
 * directly when both keys appear. Otherwise it passes the mask to a defaults constructor, found
 * once by reflection and cached, so absent lists become empty. toJson writes both keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrendingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Trending>() {
    /**
     * Indices follow this order: 0 is products and 1 is stores, while other names give -1 and are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "stores")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "products")
    private val nullableListOfStoreBasicInfoAdapter:
        JsonAdapter<List<StoreBasicInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreBasicInfo::class.java),
            emptySet(), "stores")
    @Volatile
    private var constructorRef: Constructor<Trending>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Trending)"

    override fun fromJson(reader: JsonReader): Trending? {
        var products: List<String>? = null
        var stores: List<StoreBasicInfo>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    stores = nullableListOfStoreBasicInfoAdapter.fromJson(reader)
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
        // Example: {"stores": []} leaves bit 0 set (mask 0xfffffffd), so products becomes
        // emptyList(). In contrast, {"products": null, "stores": null} clears both bits and yields
        // null lists, not empty ones.
        if (mask0 == 0xfffffffc.toInt()) {
            return Trending(products, stores)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<Trending> = this.constructorRef
                ?: Trending::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(products, stores, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Trending?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableListOfStringAdapter.toJson(writer, value_.products)
        writer.name("stores")
        nullableListOfStoreBasicInfoAdapter.toJson(writer, value_.stores)
        writer.endObject()
    }
}
