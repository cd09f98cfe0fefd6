/*
 * Reads and writes ErrorUrlTraceback as a JSON object with url_timestamp and referrer_url,
 * delegating each value to a Moshi adapter. Both properties are mandatory. fromJson fails as soon
 * as either key holds null, and fails again after the object closes if either key never appeared.
 * toJson writes both keys every time.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorUrlTracebackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorUrlTraceback>() {

    /**
     * Indices 0 and 1 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url_timestamp", "referrer_url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!,
        emptySet(), "urlTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        emptySet(), "referrerUrl")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ErrorUrlTraceback").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorUrlTraceback {
        // These locals start null so that a key missing from the input can be detected after the
        // loop; for example, {"referrer_url":"a"} ends with urlTimestamp null and throws
        // missingProperty.
        var urlTimestamp: Long? = null
        var referrerUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key whose value decodes to null throws unexpectedNull at once, naming
                // both the Kotlin property and the JSON key.
                0 -> urlTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlTimestamp",
                    "url_timestamp", reader)
                1 -> referrerUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referrerUrl",
                    "referrer_url", reader)
            }
        }
        reader.endObject()
        return ErrorUrlTraceback(
            urlTimestamp = urlTimestamp ?: throw Util.missingProperty("urlTimestamp", "url_timestamp", reader),
            referrerUrl = referrerUrl ?: throw Util.missingProperty("referrerUrl", "referrer_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorUrlTraceback?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("url_timestamp")
        longAdapter.toJson(writer, value_.urlTimestamp)
        writer.name("referrer_url")
        stringAdapter.toJson(writer, value_.referrerUrl)
        writer.endObject()
    }
}
