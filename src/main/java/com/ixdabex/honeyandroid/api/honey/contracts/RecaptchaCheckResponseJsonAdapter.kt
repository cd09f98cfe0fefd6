/*
 * Reads and writes RecaptchaCheckResponse with Moshi. It requires isThreat to be present and
 * non-null, because the property has no default. With only one field and no defaults, it calls the
 * regular constructor directly and needs no presence mask or reflection.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecaptchaCheckResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecaptchaCheckResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isThreat")

    /**
     * Built from the primitive boolean type, to match the non-null property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isThreat")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecaptchaCheckResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RecaptchaCheckResponse {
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
                    // A null result is rejected at once with an error naming the key and the
                    // reader's position.
                    if (isThreat == null) {
                        throw Util.unexpectedNull("isThreat", "isThreat", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read; a missing key throws here instead of
        // falling back to false.
        return if (isThreat == null) {
            throw Util.missingProperty("isThreat", "isThreat", reader)
        } else {
            RecaptchaCheckResponse(isThreat)
        }
    }

    override fun toJson(writer: JsonWriter, value: RecaptchaCheckResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isThreat")
        booleanAdapter.toJson(writer, value.isThreat)
        writer.endObject()
    }
}
