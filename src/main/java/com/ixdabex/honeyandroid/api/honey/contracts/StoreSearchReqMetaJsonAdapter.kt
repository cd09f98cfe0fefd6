/*
 * Reads and writes the JSON form of StoreSearchReqMeta, using one Moshi adapter per field type.
 * fromJson walks the object and records in a bitmask which of the seven keys were present. It then
 * builds the object through Kotlin's default-arguments constructor, which is found by reflection
 * once and cached, so absent keys take the class's declared defaults. toJson writes all seven keys
 * in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSearchReqMetaJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSearchReqMeta>() {
    /**
     * Holds the reflected constructor across calls, and volatile makes a value stored by one
     * thread visible to others. Two threads may both look it up before either stores it, which
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreSearchReqMeta>? = null

    /**
     * The key order fixes the indices selectName returns: limit is 0 and storeCountry is 6. These
     * indices match both the when branches and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit",
        "offset",
        "categories",
        "sort",
        "freeShippingOnly",
        "activeAndSupportedOnly",
        "storeCountry"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")
    private val nullableSortAdapter: JsonAdapter<StoreSearchReqMeta.Sort?> = moshi.adapter(StoreSearchReqMeta.Sort::class.java, emptySet(), "sort")
    /**
     * One adapter serves both Boolean fields, freeShippingOnly and activeAndSupportedOnly.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "freeShippingOnly")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeCountry")

    override fun fromJson(reader: JsonReader): StoreSearchReqMeta {
        // These starting values are only placeholders. For any key that is not read, its mask bit
        // stays set and the constructor ignores the passed value in favour of the declared
        // default.
        var limit: Int = 0
        var offset: Int = 0
        var categories: List<String>? = null
        var sort: StoreSearchReqMeta.Sort? = null
        var freeShippingOnly: Boolean = false
        var activeAndSupportedOnly: Boolean = false
        var storeCountry: String? = null
        // A cleared bit marks a parameter read from JSON; set bits let the constructor use its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for limit fails with an error naming the field instead of
                    // falling back to the default.
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // An explicit JSON null is kept and still clears bit 2, so the constructor
                    // receives null rather than the default; the same holds for sort.
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    sort = nullableSortAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    freeShippingOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeShippingOnly", "freeShippingOnly", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    activeAndSupportedOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeAndSupportedOnly", "activeAndSupportedOnly", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    storeCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCountry", "storeCountry", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Keys outside options are consumed and ignored, so extra fields don't break
                    // parsing; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the seven field types followed by the Int mask and the marker
        // type, and it must change whenever a field is added, removed or reordered.
        val localConstructor: Constructor<StoreSearchReqMeta> = this.constructorRef
            ?: StoreSearchReqMeta::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                StoreSearchReqMeta.Sort::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: if only limit and sort appear, bits 0 and 3 are cleared, leaving mask0 as
        // ...11110110. Offset, categories, freeShippingOnly, activeAndSupportedOnly and
        // storeCountry then take their defaults, and the null storeCountry placeholder is never
        // used.
        return localConstructor.newInstance(
            limit,
            offset,
            categories,
            sort,
            freeShippingOnly,
            activeAndSupportedOnly,
            storeCountry,
            mask0,
            null
        )
    }

    /**
     * Emits every key in the order of options, and passes null categories or sort to their
     * adapters instead of skipping the name.
     */
    override fun toJson(writer: JsonWriter, value: StoreSearchReqMeta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value.categories)
        writer.name("sort")
        nullableSortAdapter.toJson(writer, value.sort)
        writer.name("freeShippingOnly")
        booleanAdapter.toJson(writer, value.freeShippingOnly)
        writer.name("activeAndSupportedOnly")
        booleanAdapter.toJson(writer, value.activeAndSupportedOnly)
        writer.name("storeCountry")
        stringAdapter.toJson(writer, value.storeCountry)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreSearchReqMeta)"
}
