/*
 * Converts CreditPresentmentCookie to and from a JSON object with four string keys. vr and vt are
 * required and must not be null. vreXpYrS and vteXpYrS may be absent, or may hold whatever the
 * second String adapter returns, including null. Unknown keys are skipped, and fromJson validates
 * only after the whole object has been read.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditPresentmentCookieJsonAdapter(moshi: Moshi) : JsonAdapter<CreditPresentmentCookie>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vr",
        "vt",
        "vreXpYrS",
        "vteXpYrS",
    )
    /**
     * Both adapters ask Moshi for String with no qualifiers. They differ only in how fromJson
     * checks their results.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vr")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vreXpYrS")

    /**
     * A capacity of 45 fits the text exactly: 20 characters of prefix, 23 of class name and 2
     * parentheses.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter")
        append('(').append("CreditPresentmentCookie").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditPresentmentCookie {
        reader.beginObject()
        var vrAttr: String? = null
        var vtAttr: String? = null
        var vreXpYrSAttr: String? = null
        var vteXpYrSAttr: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> vrAttr =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vr", "vr", reader)

                1 -> vtAttr =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vt", "vt", reader)

                // There is no null check here, so an absent key and an explicit null both leave
                // the property null.
                2 -> vreXpYrSAttr = nullableStringAdapter.fromJson(reader)

                3 -> vteXpYrSAttr = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only vr and vt are checked. An object holding just the optional keys fails here.
        vrAttr ?: throw Util.missingProperty("vr", "vr", reader)
        vtAttr ?: throw Util.missingProperty("vt", "vt", reader)

        return CreditPresentmentCookie(
            vr = vrAttr,
            vt = vtAttr,
            vreXpYrS = vreXpYrSAttr,
            vteXpYrS = vteXpYrSAttr,
        )
    }

    /**
     * All four keys are written in a fixed order. The optional ones are passed to
     * nullableStringAdapter even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: CreditPresentmentCookie?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("vr")
        stringAdapter.toJson(writer, value_.vr)

        writer.name("vt")
        stringAdapter.toJson(writer, value_.vt)

        writer.name("vreXpYrS")
        nullableStringAdapter.toJson(writer, value_.vreXpYrS)

        writer.name("vteXpYrS")
        nullableStringAdapter.toJson(writer, value_.vteXpYrS)

        writer.endObject()
    }
}
