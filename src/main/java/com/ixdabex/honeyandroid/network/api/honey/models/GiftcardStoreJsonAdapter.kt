/*
 * Converts GiftcardStore objects to and from JSON objects with twelve named keys, using Moshi.
 * Reading walks the object once and matches each key against a fixed name table. Each value goes
 * to a delegate adapter for its type and is held in a local until the loop ends, when the store is
 * built from those locals. Only storeId is required; every other key may be absent or null and
 * then ends up null. Writing emits all twelve keys in the table's order, and the delegates are
 * fetched from the Moshi instance once, at construction.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GiftcardStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftcardStore>() {
    /**
     * Key table for selectName: each name's position is the index the when branches in fromJson
     * match on, so reordering or inserting a name here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "storeId",
                "name",
                "defaultProductConfigurationId",
                "goldBack",
                "instantSavings",
                "maxCardAmount",
                "minCardAmount",
                "partner",
                "proTip",
                "status",
                "exclusions",
                "tags",
            )

    /**
     * The same String delegate type backs both the required and the optional text fields; the
     * non-null rule for storeId is enforced in fromJson, not by this delegate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The boxed Float type lets a JSON null be read as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "goldBack")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "partner")
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags",
        )

    /**
     * Throws a JsonDataException when storeId is null or missing; every other field falls back to
     * null when its key is absent.
     */
    override fun fromJson(reader: JsonReader): GiftcardStore {
        var storeId: String? = null
        var name: String? = null
        var defaultProductConfigurationId: String? = null
        var goldBack: Float? = null
        var instantSavings: Float? = null
        var maxCardAmount: Float? = null
        var minCardAmount: Float? = null
        var partner: Boolean? = null
        var proTip: String? = null
        var status: Boolean? = null
        var exclusions: String? = null
        var tags: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table; a
            // repeated key simply overwrites the value read earlier.
            when (reader.selectName(this.options)) {
                // An explicit "storeId": null fails here at once, at the reader's current path,
                // while an absent key is caught only after the loop.
                0 -> storeId =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader,
                        )
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> defaultProductConfigurationId =
                    this.nullableStringAdapter.fromJson(reader)
                3 -> goldBack = this.nullableFloatAdapter.fromJson(reader)
                4 -> instantSavings = this.nullableFloatAdapter.fromJson(reader)
                5 -> maxCardAmount = this.nullableFloatAdapter.fromJson(reader)
                6 -> minCardAmount = this.nullableFloatAdapter.fromJson(reader)
                7 -> partner = this.nullableBooleanAdapter.fromJson(reader)
                8 -> proTip = this.nullableStringAdapter.fromJson(reader)
                9 -> status = this.nullableBooleanAdapter.fromJson(reader)
                10 -> exclusions = this.nullableStringAdapter.fromJson(reader)
                11 -> tags = this.nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the whole value, nested objects included, lets
                    // unknown server fields pass without breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // storeId is still null here only if its key never appeared: for example {"name":"x"} ends
        // in a missing-property error.
        return GiftcardStore(
            storeId =
                storeId
                    ?: throw Util
                        .missingProperty("storeId", "storeId", reader),
            name = name,
            defaultProductConfigurationId = defaultProductConfigurationId,
            goldBack = goldBack,
            instantSavings = instantSavings,
            maxCardAmount = maxCardAmount,
            minCardAmount = minCardAmount,
            partner = partner,
            proTip = proTip,
            status = status,
            exclusions = exclusions,
            tags = tags as List<String>?,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GiftcardStore?,
    ) {
        // Precondition: value is non-null; writing a nullable store needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and null fields are still
        // handed to their delegates.
        writer.beginObject()
        writer.name("storeId")
        this.stringAdapter.toJson(writer, value.storeId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("defaultProductConfigurationId")
        this.nullableStringAdapter.toJson(writer, value.defaultProductConfigurationId)
        writer.name("goldBack")
        this.nullableFloatAdapter.toJson(writer, value.goldBack)
        writer.name("instantSavings")
        this.nullableFloatAdapter.toJson(writer, value.instantSavings)
        writer.name("maxCardAmount")
        this.nullableFloatAdapter.toJson(writer, value.maxCardAmount)
        writer.name("minCardAmount")
        this.nullableFloatAdapter.toJson(writer, value.minCardAmount)
        writer.name("partner")
        this.nullableBooleanAdapter.toJson(writer, value.partner)
        writer.name("proTip")
        this.nullableStringAdapter.toJson(writer, value.proTip)
        writer.name("status")
        this.nullableBooleanAdapter.toJson(writer, value.status)
        writer.name("exclusions")
        this.nullableStringAdapter.toJson(writer, value.exclusions)
        writer.name("tags")
        this.nullableListOfNullableStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GiftcardStore)"
}
