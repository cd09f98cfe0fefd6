/*
 * Converts PayoutStoreInfo to and from a JSON object with Moshi. fromJson reads keys in any order
 * into local nullable slots, matching each key by its index in options, and builds the object only
 * after the closing brace, so required keys may appear anywhere in the object. toJson writes all
 * seven keys back in one fixed order. The sub-adapters are looked up once from the Moshi given to
 * the constructor and reused on every call.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayoutStoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutStoreInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this same order; reordering one side only sends values into the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId", "store", "maxCurrencyAmount", "minCurrencyAmount", "active",
        "hidden", "termsOfService")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "storeId")
    private val nullableStoreAdapter: JsonAdapter<PayoutStoreInfo.Store?> =
        moshi.adapter(PayoutStoreInfo.Store::class.java, emptySet(), "store")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "maxCurrencyAmount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "termsOfService")

    override fun fromJson(reader: JsonReader): PayoutStoreInfo {
        // A null slot means the key has not been seen yet; storeId and store may stay null, but
        // the other five are checked once the loop ends.
        var maxCurrencyAmount: Int? = null
        var minCurrencyAmount: Int? = null
        var active: Boolean? = null
        var hidden: Boolean? = null
        var storeId: String? = null
        var store: PayoutStoreInfo.Store? = null
        var termsOfService: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value. For a required field, a JSON null fails here
            // with unexpectedNull, while an absent key fails only later with missingProperty.
            when (reader.selectName(options)) {
                0 -> storeId = nullableStringAdapter.fromJson(reader)
                1 -> store = nullableStoreAdapter.fromJson(reader)
                2 -> maxCurrencyAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxCurrencyAmount", "maxCurrencyAmount", reader)
                3 -> minCurrencyAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minCurrencyAmount", "minCurrencyAmount", reader)
                4 -> active = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("active", "active", reader)
                5 -> hidden = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hidden", "hidden", reader)
                6 -> termsOfService = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("termsOfService", "termsOfService", reader)
                -1 -> {
                    // Keys missing from options are dropped along with their values, so extra
                    // fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so the first absent one names the error:
        // for {"storeId":"a","maxCurrencyAmount":5}, store becomes null and the throw names
        // minCurrencyAmount.
        val result = PayoutStoreInfo(
            storeId = storeId,
            store = store,
            maxCurrencyAmount = maxCurrencyAmount ?: throw Util.missingProperty(
                "maxCurrencyAmount", "maxCurrencyAmount", reader),
            minCurrencyAmount = minCurrencyAmount ?: throw Util.missingProperty(
                "minCurrencyAmount", "minCurrencyAmount", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader),
            hidden = hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
            termsOfService = termsOfService ?: throw Util.missingProperty("termsOfService",
                "termsOfService", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: PayoutStoreInfo?) {
        // Null is refused rather than written as JSON null; callers who need null output must use
        // the nullSafe wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Each key is named even when storeId or store is null; whether that pair appears in
            // the output depends on the writer's null handling.
            writer.name("storeId")
            nullableStringAdapter.toJson(writer, value.storeId)
            writer.name("store")
            nullableStoreAdapter.toJson(writer, value.store)
            writer.name("maxCurrencyAmount")
            intAdapter.toJson(writer, value.maxCurrencyAmount)
            writer.name("minCurrencyAmount")
            intAdapter.toJson(writer, value.minCurrencyAmount)
            writer.name("active")
            booleanAdapter.toJson(writer, value.active)
            writer.name("hidden")
            booleanAdapter.toJson(writer, value.hidden)
            writer.name("termsOfService")
            stringAdapter.toJson(writer, value.termsOfService)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutStoreInfo)"
}
