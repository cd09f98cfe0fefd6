/*
 * Reads and writes SDataFilters.FilterDataString as a two-key JSON object, "added_from" and
 * "value". fromJson clears one mask bit per key it finds. It builds directly when both keys are
 * present, and otherwise through a cached reflective defaults constructor. toJson writes both keys
 * even when they are null.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataFilters_FilterDataStringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDataFilters.FilterDataString>() {
    private val options: JsonReader.Options = JsonReader.Options.of("added_from", "value")

    /**
     * Both fields are String?, so this single adapter reads and writes both of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "added_from")

    /**
     * Filled on the first fromJson call that has a key missing, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<SDataFilters.FilterDataString>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SDataFilters.FilterDataString)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SDataFilters.FilterDataString {
        var addedFrom: String? = null
        var value: String? = null

        // A cleared bit marks a property read from JSON; set bits fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Key 0 is "added_from" and key 1 is "value", as ordered in options.
            when (reader.selectName(options)) {
                0 -> {
                    addedFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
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
        // -4 is -1 with both low bits cleared. An object like {"value":"red"} leaves mask0 at -3,
        // so added_from falls back to its default of null.
        if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            return SDataFilters.FilterDataString(
                addedFrom, value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SDataFilters.FilterDataString> =
                this.constructorRef ?: SDataFilters.FilterDataString::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes in as the third argument; the null last argument fills the marker
            // slot.
            return localConstructor.newInstance(
                addedFrom,
                value,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SDataFilters.FilterDataString?) {
        // A null instance is rejected here; callers must wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("added_from")
        nullableStringAdapter.toJson(writer, value.added_from)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
