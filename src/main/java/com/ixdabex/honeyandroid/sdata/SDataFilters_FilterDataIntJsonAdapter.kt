/*
 * Reads and writes SDataFilters.FilterDataInt as a two-key JSON object, "added_from" and "value".
 * The mask is a bitmask with one bit per key, cleared when that key is read. If both keys are
 * present, the plain constructor runs. Otherwise a cached reflective defaults constructor fills in
 * the missing fields.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataFilters_FilterDataIntJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDataFilters.FilterDataInt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("added_from", "value")

    /**
     * This adapter handles the "added_from" tag; the numeric value has its own adapter below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "added_from")

    /**
     * Uses the boxed Int so a JSON null value becomes null instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "value")

    /**
     * The reflected constructor is cached after first use; volatile makes the cache visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<SDataFilters.FilterDataInt>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SDataFilters.FilterDataInt)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SDataFilters.FilterDataInt {
        var addedFrom: String? = null
        var value: Int? = null

        // A cleared bit marks a property read from JSON; set bits fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addedFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits 1 and 2 were cleared. With only "value" present, mask0 is -1 & ~2 =
        // -3, so this branch is skipped and added_from takes its default.
        if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            return SDataFilters.FilterDataInt(
                addedFrom, value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SDataFilters.FilterDataInt> =
                this.constructorRef ?: SDataFilters.FilterDataInt::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                addedFrom,
                value,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Both keys are always written, in the same order that options lists them.
     */
    override fun toJson(writer: JsonWriter, value: SDataFilters.FilterDataInt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("added_from")
        nullableStringAdapter.toJson(writer, value.added_from)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
