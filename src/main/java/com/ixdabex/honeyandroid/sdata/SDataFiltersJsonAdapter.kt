/*
 * Converts SDataFilters to and from JSON through Moshi, handing each property to a per-type
 * adapter fetched from the Moshi instance at construction. fromJson matches each key to a position
 * in a fixed name table and clears one bit per key it finds. From those bits it picks the plain
 * constructor or Kotlin's defaults constructor, which it looks up by reflection once and then
 * caches. toJson writes all ten keys in declaration order.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataFiltersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDataFilters>() {
    /**
     * The index of each name here is the branch number in fromJson, and the order must stay in
     * step with it. A new property needs a name appended here, a new branch, and the next free
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brands", "categories", "colors", "max_price", "min_price", "offers_only", "hot_deals_only",
        "sizes", "sort", "stores"
    )

    /**
     * One list adapter serves all five list properties (brands, categories, colors, sizes,
     * stores), even though it is requested under the name "brands".
     */
    private val nullableListOfFilterDataStringAdapter: JsonAdapter<List<SDataFilters.FilterDataString>?> = moshi.
    adapter(Types.newParameterizedType( List::class.java, SDataFilters.FilterDataString::class.java),
            emptySet(), "brands")

    private val nullableFilterDataIntAdapter: JsonAdapter<SDataFilters.FilterDataInt?> = moshi.
    adapter(SDataFilters.FilterDataInt::class.java, emptySet(), "max_price")

    /**
     * offers_only is Boolean? in the class, so it uses the boxed type and JSON null is kept as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "offers_only")

    /**
     * hot_deals_only is a non-null Boolean and uses the primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "hot_deals_only")

    private val nullableFilterDataStringAdapter: JsonAdapter<SDataFilters.FilterDataString?> = moshi.
    adapter(SDataFilters.FilterDataString::class.java, emptySet(), "sort")

    /**
     * Volatile so other threads see the cached constructor. Two threads racing only repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SDataFilters>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SDataFilters)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SDataFilters {
        var brands: List<SDataFilters.FilterDataString>? = null
        var categories: List<SDataFilters.FilterDataString>? = null
        var colors: List<SDataFilters.FilterDataString>? = null
        var maxPrice: SDataFilters.FilterDataInt? = null
        var minPrice: SDataFilters.FilterDataInt? = null
        var offersOnly: Boolean? = null
        // Only a placeholder for the primitive parameter. When the key is absent, its mask bit
        // stays set and the defaults constructor supplies false.
        var hotDealsOnly = false
        var sizes: List<SDataFilters.FilterDataString>? = null
        var sort: SDataFilters.FilterDataString? = null
        var stores: List<SDataFilters.FilterDataString>? = null

        // A cleared bit marks a property read from JSON; set bits fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    brands = nullableListOfFilterDataStringAdapter.fromJson(reader)
                    // Each property owns one bit, from 1 for brands up to 0x200 for stores.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    categories = nullableListOfFilterDataStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    colors = nullableListOfFilterDataStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    maxPrice = nullableFilterDataIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    minPrice = nullableFilterDataIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    offersOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // A JSON null here throws instead of being stored, because the property cannot
                    // hold null.
                    hotDealsOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hot_deals_only", "hot_deals_only", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    sizes = nullableListOfFilterDataStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    sort = nullableFilterDataStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    stores = nullableListOfFilterDataStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, meaning all ten keys were present. If only
        // "brands" and "sort" appear, mask0 is -1 & ~1 & ~0x100 = -258, so the other eight take
        // their defaults.
        if (mask0 == -1024) {
            // All parameters with defaults are set, invoke the constructor directly
            return SDataFilters(
                brands, categories, colors, maxPrice, minPrice, offersOnly, hotDealsOnly, sizes, sort, stores
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SDataFilters> = this.constructorRef ?: SDataFilters::class.java.
            getDeclaredConstructor( MutableList::class.java, MutableList::class.java, MutableList::class.java,
                SDataFilters.FilterDataInt::class.java, SDataFilters.FilterDataInt::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, MutableList::class.java,
                SDataFilters.FilterDataString::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with declared
            // defaults; the final marker argument is passed as null.
            return localConstructor.newInstance(
                brands, categories, colors, maxPrice, minPrice, offersOnly, hotDealsOnly, sizes, sort, stores,
                mask0, /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SDataFilters?) {
        // This adapter does not accept null itself; callers must wrap it with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in declaration order, and null properties are handed to the
        // delegate adapters as they are.
        writer.beginObject()
        writer.name("brands")
        nullableListOfFilterDataStringAdapter.toJson(writer, value.brands)
        writer.name("categories")
        nullableListOfFilterDataStringAdapter.toJson(writer, value.categories)
        writer.name("colors")
        nullableListOfFilterDataStringAdapter.toJson(writer, value.colors)
        writer.name("max_price")
        nullableFilterDataIntAdapter.toJson(writer, value.max_price)
        writer.name("min_price")
        nullableFilterDataIntAdapter.toJson(writer, value.min_price)
        writer.name("offers_only")
        nullableBooleanAdapter.toJson(writer, value.offers_only)
        writer.name("hot_deals_only")
        booleanAdapter.toJson(writer, value.hot_deals_only)
        writer.name("sizes")
        nullableListOfFilterDataStringAdapter.toJson(writer, value.sizes)
        writer.name("sort")
        nullableFilterDataStringAdapter.toJson(writer, value.sort)
        writer.name("stores")
        nullableListOfFilterDataStringAdapter.toJson(writer, value.stores)
        writer.endObject()
    }
}
