/*
 * Converts SDataSearchResultsStore to and from a JSON object with one optional key, id. fromJson
 * skips every other key and clears bit 0 of a mask when it sees id. It then uses the primary
 * constructor when id was seen, and otherwise the cached defaults constructor. toJson always
 * writes the id key.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataSearchResultsStoreJsonAdapter(moshi: Moshi) : JsonAdapter<SDataSearchResultsStore>() {

    /**
     * Only id is matched, so selectName returns 0 for it and -1 for every other key.
     */
    private val options_: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Volatile so that the constructor cached on first use is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SDataSearchResultsStore>? = null

    override fun fromJson(reader: JsonReader): SDataSearchResultsStore {
        var id: String? = null
        // Bit 0 set means id was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options_)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null, the same as the default, but it still clears the
                    // bit.
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
            }
        }
        reader.endObject()

       // -2 means id was read; for {} the mask stays -1, and the defaults constructor supplies
       // null.
       return  if (mask == -2) {
            SDataSearchResultsStore(id = id)
        } else {
            // Missing field: the synthetic defaults constructor fills it in from the mask.
            val localConstructor: Constructor<SDataSearchResultsStore> =
                this.constructorRef ?: SDataSearchResultsStore::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The arguments follow the lookup above: the String, the int mask, then null for the
            // marker.
            localConstructor.newInstance(id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SDataSearchResultsStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length: 21 for the prefix, 23 for the name and 1 for the parenthesis.
        return buildString(capacity = 45) {
            append("GeneratedJsonAdapter(")
            append("SDataSearchResultsStore")
            append(')')
        }
    }

}
