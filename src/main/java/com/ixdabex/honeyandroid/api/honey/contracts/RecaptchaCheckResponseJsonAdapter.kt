package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter as l
import com.squareup.moshi.JsonReader as o
import com.squareup.moshi.JsonWriter as t
import com.squareup.moshi.Moshi as w
import com.squareup.moshi.internal.Util as c

/**
 * isThreat is required and has no default, so the response is built directly rather than through a
 * mask constructor.
 */
class RecaptchaCheckResponseJsonAdapter(
    moshi: w
) : l<RecaptchaCheckResponse>() {
    private val options: o.Options = o.Options.of("isThreat")

    private val booleanAdapter: l<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isThreat")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecaptchaCheckResponse").append(')')
    }

    override fun fromJson(reader: o): RecaptchaCheckResponse {
        var isThreat: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isThreat = booleanAdapter.fromJson(reader)
                    // An explicit null throws here. A missing key throws after the loop instead.
                    if (isThreat == null) {
                        throw c.unexpectedNull("isThreat", "isThreat", reader)
                    }
                }
            }
        }
        reader.endObject()
        return if (isThreat == null) {
            throw c.missingProperty("isThreat", "isThreat", reader)
        } else {
            RecaptchaCheckResponse(isThreat)
        }
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: t, value: RecaptchaCheckResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isThreat")
        booleanAdapter.toJson(writer, value.isThreat)
        writer.endObject()
    }
}
