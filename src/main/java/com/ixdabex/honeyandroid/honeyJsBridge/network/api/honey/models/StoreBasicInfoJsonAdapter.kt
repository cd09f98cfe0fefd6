/*
 * Converts StoreBasicInfo to and from a JSON object with the keys storeId, name and tosUrl through
 * Moshi. fromJson reads each known key into a local, skips unknown keys, and builds the object
 * only once the whole object has been consumed, so a missing required key is reported at the end.
 * toJson writes all three keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class StoreBasicInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreBasicInfo>() {

    /**
     * The index of each name here is the number selectName returns: 0 is storeId, 1 is name and 2
     * is tosUrl. Reordering these strings without reordering the when branches would put values in
     * the wrong fields.
     */
    private val options = JsonReader.Options
            .of("storeId", "name", "tosUrl")
    /**
     * storeId and name share this adapter. Its null results are rejected by the code in fromJson,
     * not by the adapter itself.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")
    private val nullableStringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "tosUrl")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("StoreBasicInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): StoreBasicInfo {
        reader.beginObject()
        var storeId: String? = null
        var name: String? = null
        var tosUrl: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key's value is skipped.
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for storeId throws unexpectedNull here. A missing
                    // storeId key is caught later by missingProperty.
                    storeId = this.stringAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull(
                                        "storeId",
                                        "storeId",
                                        reader
                                    )
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                               ?: throw Util.unexpectedNull(
                                   "name",
                                   "name",
                                   reader
                               )
                }
                // tosUrl accepts null and stays null when the key is absent.
                2 -> tosUrl = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"storeId":"a"} passes the loop but throws missingProperty for name here.
        return StoreBasicInfo(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            tosUrl = tosUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreBasicInfo?) {
        if (value_ == null) {
            // Null input is refused rather than written as JSON null. Callers that need null
            // support must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        this.stringAdapter.toJson(writer, value_.storeId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("tosUrl")
        // A null tosUrl goes to the writer as a null value. Whether the key appears in the output
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.tosUrl)
        writer.endObject()
    }
}
