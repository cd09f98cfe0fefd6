/*
 * Converts SdataProduct to and from a JSON object with Moshi. fromJson walks the keys once,
 * routing each through a typed adapter into a local variable. It then checks the required fields
 * and calls the primary constructor with every argument, so no defaults constructor or mask is
 * involved. Nullable fields become null when absent or null. Required fields fail on an explicit
 * null while reading, and on absence after the object closes. toJson writes all eleven keys in a
 * fixed order, delegating the nested store to its own adapter.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SdataProductJsonAdapter(moshi: Moshi) : JsonAdapter<SdataProduct>() {
    /**
     * A key's index in this list is the branch number selectName returns below; an unlisted key
     * returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availability", "currency", "gold_offer_amount", "offer_id", "parent_id", "price_current", "price_list", "product_details", "product_id", "store", "variant_id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "availability")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * The boxed Integer type allows gold_offer_amount to be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gold_offer_amount")
    /**
     * This non-null String adapter serves both parent_id and product_id, and intAdapter likewise
     * serves both price fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parent_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price_current")
    /**
     * Types.newParameterizedType gives Moshi the full Map<String, String> type so it can find an
     * adapter for the generic map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "product_details")
    /**
     * Nested store objects go through whatever adapter Moshi resolves for SdataStore.
     */
    private val sdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore> = moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SdataProduct {
        reader.beginObject()
        // Nullable fields start null and stay null when absent; required fields start null only so
        // that absence can be detected afterwards.
        var __availability: Boolean? = null
        var __currency: String? = null
        var __goldOfferAmount: Int? = null
        var __offerId: String? = null
        var __parentId: String? = null
        var __priceCurrent: Int? = null
        var __priceList: Int? = null
        var __productDetails: Map<String, String>? = null
        var __productId: String? = null
        var __store: SdataEvent.SdataStore? = null
        var __variantId: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> __availability = nullableBooleanAdapter.fromJson(reader)
                1 -> __currency = nullableStringAdapter.fromJson(reader)
                2 -> __goldOfferAmount = nullableIntAdapter.fromJson(reader)
                3 -> __offerId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // which names the field and the reader path.
                4 -> __parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent_id", "parent_id", reader)
                5 -> __priceCurrent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price_current", "price_current", reader)
                6 -> __priceList = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price_list", "price_list", reader)
                7 -> __productDetails = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_details", "product_details", reader)
                8 -> __productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product_id", "product_id", reader)
                9 -> __store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                10 -> __variantId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was absent, and missingProperty is thrown. For
        // example, JSON lacking store fails at this point even if every other field is valid.
        return SdataProduct(
            availability = __availability,
            currency = __currency,
            gold_offer_amount = __goldOfferAmount,
            offer_id = __offerId,
            parent_id = __parentId ?: throw Util.missingProperty("parent_id", "parent_id", reader),
            price_current = __priceCurrent ?: throw Util.missingProperty("price_current", "price_current", reader),
            price_list = __priceList ?: throw Util.missingProperty("price_list", "price_list", reader),
            product_details = __productDetails ?: throw Util.missingProperty("product_details", "product_details", reader),
            product_id = __productId ?: throw Util.missingProperty("product_id", "product_id", reader),
            store = __store ?: throw Util.missingProperty("store", "store", reader),
            variant_id = __variantId
        )
    }

    override fun toJson(writer: JsonWriter, value: SdataProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in constructor order. Whether null nullable values appear is decided by the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("availability")
        nullableBooleanAdapter.toJson(writer, value.availability)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("gold_offer_amount")
        nullableIntAdapter.toJson(writer, value.gold_offer_amount)
        writer.name("offer_id")
        nullableStringAdapter.toJson(writer, value.offer_id)
        writer.name("parent_id")
        stringAdapter.toJson(writer, value.parent_id)
        writer.name("price_current")
        intAdapter.toJson(writer, value.price_current)
        writer.name("price_list")
        intAdapter.toJson(writer, value.price_list)
        writer.name("product_details")
        mapOfStringStringAdapter.toJson(writer, value.product_details)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.product_id)
        writer.name("store")
        // The nested store is written as an inner object by its own adapter.
        sdataStoreAdapter.toJson(writer, value.store)
        writer.name("variant_id")
        nullableStringAdapter.toJson(writer, value.variant_id)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SdataProduct").append(')')
    }
}
