/*
 * Converts GetCreditPresentmentCookieRes to and from a JSON object with a single ts field. The
 * nested value goes to the CreditPresentmentCookie adapter that Moshi supplies at construction.
 * fromJson scans the object's names, keeps the last ts value seen and skips anything else. It
 * builds the result only after endObject, so a missing ts fails with missingProperty. toJson
 * rejects a null value and otherwise writes exactly the ts field.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetCreditPresentmentCookieResJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCreditPresentmentCookieRes>() {
    /**
     * selectName returns 0 for ts and -1 for any other name.
     */
    private val options = JsonReader.Options.of("ts")
    private val creditPresentmentCookieAdapter =
        moshi.adapter<CreditPresentmentCookie>(CreditPresentmentCookie::class.java, emptySet(), "ts")

    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(").append("GetCreditPresentmentCookieRes").append(')') }

    override fun fromJson(reader: JsonReader): GetCreditPresentmentCookieRes {
        var ts: CreditPresentmentCookie? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ts throws at once instead of being treated as absent.
                0 -> ts = creditPresentmentCookieAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "ts",
                    "ts",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetCreditPresentmentCookieRes(
            ts = ts ?: throw missingProperty("ts", "ts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCreditPresentmentCookieRes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ts")
        creditPresentmentCookieAdapter.toJson(writer, value.ts)
        writer.endObject()
    }
}
