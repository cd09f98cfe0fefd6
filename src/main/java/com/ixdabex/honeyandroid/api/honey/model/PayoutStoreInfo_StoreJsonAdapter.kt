/*
 * Reads and writes PayoutStoreInfo.Store, whose only mapped key is name. No key is required, so
 * any JSON object, even {}, yields a Store.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayoutStoreInfo_StoreJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutStoreInfo.Store>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun fromJson(reader: JsonReader): PayoutStoreInfo.Store {
        var _name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing name and an explicit null both leave _name null; a repeated key keeps
                // its last value.
                0 -> _name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Other keys are skipped together with their values, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayoutStoreInfo.Store(name = _name)
    }

    override fun toJson(writer: JsonWriter, value: PayoutStoreInfo.Store?) {
        if (value == null) {
            // Null is refused; wrap this adapter with nullSafe to write a null Store.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutStoreInfo.Store)"
}
