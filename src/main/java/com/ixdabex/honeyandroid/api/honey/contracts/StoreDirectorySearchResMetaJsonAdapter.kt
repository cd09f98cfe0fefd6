/*
 * Converts StoreDirectorySearchResMeta to and from JSON using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table by index and hands the value to one
 * shared Int adapter or one shared List<String> adapter. It skips unknown keys and then builds the
 * data class. A JSON null for any known key throws. A missing countries or categories key also
 * throws, while a missing offset or total stays zero. toJson writes all four keys in a fixed
 * order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreDirectorySearchResMetaJsonAdapter(moshi: Moshi) : JsonAdapter<StoreDirectorySearchResMeta>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(StoreDirectorySearchResMeta)"

    /**
     * Index order here must match the when branches in fromJson: 0 is offset, 1 is total, 2 is
     * countries and 3 is categories.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offset",
        "total",
        "countries",
        "categories"
    )

    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offset")
    

    
    private val listOfStringAdapter: JsonAdapter<List<String>>
      = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "countries")
    

    override fun fromJson(reader: JsonReader): StoreDirectorySearchResMeta {
        // These locals start at zero, the same as the data class defaults, so a missing offset or
        // total yields 0 without the default-argument constructor.
        var offset: Int = 0
        var total: Int = 0
        var countries: List<String>? = null
        var categories: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                "offset", reader)
            1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                "total", reader)
            2 -> countries = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries",
                "countries", reader)
            3 -> categories = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                "categories", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A missing countries or categories key throws here, only after the whole object has been
        // read; for example {"offset":5} fails on countries.
        return StoreDirectorySearchResMeta(
            offset = offset,
            total = total,
            countries = countries ?: throw Util.missingProperty("countries", "countries",
                reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreDirectorySearchResMeta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("countries")
        listOfStringAdapter.toJson(writer, value.countries)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
