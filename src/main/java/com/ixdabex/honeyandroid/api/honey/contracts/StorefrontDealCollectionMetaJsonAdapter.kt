/*
 * Converts StorefrontDealCollectionMeta to and from JSON, using ten keys that match its ten
 * constructor parameters. fromJson reads every key into a nullable local. For storeId and
 * storeName, the two parameters with defaults, it also clears a bit in mask0 when the key appears.
 * After endObject the mask picks the path: with both keys present the constructor is called
 * directly. Otherwise a cached reflective handle to Kotlin's default-arguments constructor
 * receives the mask, so absent parameters take their defaults. toJson writes all ten keys.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StorefrontDealCollectionMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorefrontDealCollectionMeta>() {
    @Volatile
    private var constructorRef: Constructor<StorefrontDealCollectionMeta>? = null
    /**
     * Position i in this list is branch i in fromJson. Positions 8 and 9 also match the mask bits
     * and the parameter positions, so adding or reordering keys means updating the mask constants
     * and the constructor lookup too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryLabel",
        "categoryPath", "count", "maxValue", "minValue", "modeValue", "percent",
        "products","storeId","storeName")
    /**
     * Shared by categoryLabel, categoryPath, storeId and storeName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "categoryLabel"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "count"
    )
    /**
     * Shared by maxValue, minValue, modeValue and percent.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(
        Float::class.javaObjectType, emptySet(), "maxValue"
    )
    private val nullableListOfStoreSaleProductAdapter:
            JsonAdapter<List<StoreSaleProduct>?>
    = moshi.adapter<List<StoreSaleProduct>?>(
        Types.newParameterizedType(List::class.java, StoreSaleProduct::class.java),
        emptySet(), "products"
    )
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("StorefrontDealCollectionMeta").append(')') }
    override fun fromJson(reader: JsonReader): StorefrontDealCollectionMeta {
        // Bits 8 and 9 stay set for storeId and storeName when they are absent from the JSON.
        var mask0 = -1
        var categoryLabel0: String? = null
        var categoryPath0: String? = null
        var count0: Int? = null
        var maxValue0: Float? = null
        var minValue0: Float? = null
        var modeValue0: Float? = null
        var percent0: Float? = null
        var products0: List<StoreSaleProduct>? = null
        var storeId0: String? = null
        var storeName0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryLabel0 = nullableStringAdapter.fromJson(reader)
                1 -> categoryPath0 = nullableStringAdapter.fromJson(reader)
                2 -> count0 = nullableIntAdapter.fromJson(reader)
                3 -> maxValue0 = nullableFloatAdapter.fromJson(reader)
                4 -> minValue0 = nullableFloatAdapter.fromJson(reader)
                5 -> modeValue0 = nullableFloatAdapter.fromJson(reader)
                6 -> percent0 = nullableFloatAdapter.fromJson(reader)
                7 -> products0 =
                    nullableListOfStoreSaleProductAdapter.fromJson(reader)
                8 -> {
                    storeId0 = nullableStringAdapter.fromJson(reader)
                    // The presence of the key, not its value, clears bit 8: {"storeId":null} still
                    // counts as supplied, so storeId is passed as null rather than defaulted.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    storeName0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x300.inv() means bits 8 and 9 are both cleared, so both keys were seen. For example,
        // only storeId present leaves 0x100.inv(), which fails this test and takes the reflective
        // path with bit 9 still set.
        if (mask0 == 0x300.inv()) {
            return StorefrontDealCollectionMeta(
                categoryLabel = categoryLabel0,
                categoryPath = categoryPath0,
                count = count0,
                maxValue = maxValue0,
                minValue = minValue0,
                modeValue = modeValue0,
                percent = percent0,
                products = products0,
                storeId = storeId0,
                storeName = storeName0
            )
        }
        // Missing optional fields take their defaults through the synthetic default-arguments constructor.
        val localConstructor: Constructor<StorefrontDealCollectionMeta> = this.constructorRef
            ?: StorefrontDealCollectionMeta::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaObjectType,
                Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                Float::class.javaObjectType, List::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The ten values follow the parameter order, then come the mask as the Int argument and
        // null for the marker parameter. Bits for parameters without defaults stay set but are not
        // consulted.
        return localConstructor.newInstance(
            categoryLabel0,
            categoryPath0,
            count0,
            maxValue0,
            minValue0,
            modeValue0,
            percent0,
            products0,
            storeId0,
            storeName0,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StorefrontDealCollectionMeta?) {
        // A null value is rejected; wrap this adapter with nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryLabel")
        nullableStringAdapter.toJson(writer, value.categoryLabel)
        writer.name("categoryPath")
        nullableStringAdapter.toJson(writer, value.categoryPath)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("maxValue")
        nullableFloatAdapter.toJson(writer, value.maxValue)
        writer.name("minValue")
        nullableFloatAdapter.toJson(writer, value.minValue)
        writer.name("modeValue")
        nullableFloatAdapter.toJson(writer, value.modeValue)
        writer.name("percent")
        nullableFloatAdapter.toJson(writer, value.percent)
        writer.name("products")
        nullableListOfStoreSaleProductAdapter.toJson(writer, value.products)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value.storeName)
        writer.endObject()
    }
}
