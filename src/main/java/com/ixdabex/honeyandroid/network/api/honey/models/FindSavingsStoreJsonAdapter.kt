/*
 * Reads and writes FindSavingsStore as a JSON object with one optional metadata key, and passes
 * the value to a StoreMetadata adapter. Because metadata has a default, reading goes through the
 * synthetic default-arguments constructor, with a bit mask that marks which parameters were read.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FindSavingsStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FindSavingsStore>() {

    private val options = JsonReader.Options.of("metadata")

    private val nullableStoreMetadataAdapter = moshi.adapter<StoreMetadata?>(
        StoreMetadata::class.java,
        emptySet(),
        "metadata"
    )

    @Volatile
    private var constructorRef: Constructor<FindSavingsStore>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FindSavingsStore)"

    override fun fromJson(reader: JsonReader): FindSavingsStore {
        var _metadata: StoreMetadata? = null
        // With every bit set, every parameter takes its default. Clearing bit 0 marks metadata as
        // read, so a JSON value, or an explicit null, is used instead.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _metadata = nullableStoreMetadataAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef ?: FindSavingsStore::class.java.getDeclaredConstructor(
            StoreMetadata::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            _metadata,
            _mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FindSavingsStore?) {
        value!!
        writer.beginObject()
        writer.name("metadata")
        nullableStoreMetadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
