/*
 * Converts GiftcardsStoreEligibilityResponse to and from a JSON object with six keys, using
 * Moshi's streaming reader and writer. fromJson starts every field at null and matches each key
 * against a prebuilt options table. It hands the value to a shared nullable Boolean or String
 * adapter, so any key that is missing stays null. toJson writes all six keys in a fixed order, and
 * throws on a null value instead of writing it.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection", "ConstPropertyName", "unused")
class GiftcardsStoreEligibilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftcardsStoreEligibilityResponse>() {
    /**
     * Key order here sets the indexes that selectName returns, so the when branches in fromJson
     * must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "defaultProductId",
        "proTip",
        "termsAndConditions",
        "exclusions",
        "imageUrl"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "enabled"
    )

    /**
     * This one nullable String adapter reads and writes all five string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "defaultProductId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "GiftcardsStoreEligibilityResponse" + ")"

    override fun fromJson(reader: JsonReader): GiftcardsStoreEligibilityResponse {
        var enabled: Boolean? = null
        var defaultProductId: String? = null
        var proTip: String? = null
        var termsAndConditions: String? = null
        var exclusions: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a key seen
            // twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> enabled = nullableBooleanAdapter.fromJson(reader)
                1 -> defaultProductId = nullableStringAdapter.fromJson(reader)
                2 -> proTip = nullableStringAdapter.fromJson(reader)
                3 -> termsAndConditions = nullableStringAdapter.fromJson(reader)
                4 -> exclusions = nullableStringAdapter.fromJson(reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftcardsStoreEligibilityResponse(
            enabled = enabled,
            defaultProductId = defaultProductId,
            proTip = proTip,
            termsAndConditions = termsAndConditions,
            exclusions = exclusions,
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: GiftcardsStoreEligibilityResponse?) {
        // Null is refused here; wrapping this adapter with nullSafe deals with null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        // Null fields are still passed to the writer, and the writer's null setting decides
        // whether the key appears.
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("defaultProductId")
        nullableStringAdapter.toJson(writer, value.defaultProductId)
        writer.name("proTip")
        nullableStringAdapter.toJson(writer, value.proTip)
        writer.name("termsAndConditions")
        nullableStringAdapter.toJson(writer, value.termsAndConditions)
        writer.name("exclusions")
        nullableStringAdapter.toJson(writer, value.exclusions)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
