/*
 * Converts TrackingDetails to and from a JSON object that holds two string keys, "click_url" and
 * "impression_url". fromJson accepts the keys in any order and skips unknown ones. A repeated key
 * overwrites the earlier value, and a missing or null key makes it fail. toJson writes click_url
 * and then impression_url, and it throws on a null value instead of writing JSON null.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrackingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("click_url", "impression_url")

    /**
     * One String adapter serves both properties, since neither carries a qualifier annotation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "clickUrl")

    /**
     * 37 is 21 for the prefix, 15 for "TrackingDetails" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrackingDetails").append(')')
    }

    public override fun fromJson(reader: JsonReader): TrackingDetails {
        var clickUrl: String? = null
        var impressionUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clickUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clickUrl", "click_url", reader)
                1 -> impressionUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("impressionUrl", "impression_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over a nested object or array whole, so unknown keys with
                    // complex values are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackingDetails(
            clickUrl = clickUrl ?: throw Util.missingProperty("clickUrl", "click_url", reader),
            impressionUrl = impressionUrl ?: throw Util.missingProperty("impressionUrl",
                        "impression_url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: TrackingDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("click_url")
        stringAdapter.toJson(writer, value.clickUrl)
        writer.name("impression_url")
        stringAdapter.toJson(writer, value.impressionUrl)
        writer.endObject()
    }
}
