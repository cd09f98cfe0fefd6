/*
 * Converts OperatingSystem objects to and from JSON objects with "name" and "version" keys using
 * Moshi. fromJson reads keys in any order, throws on explicit nulls, skips unknown keys and
 * records in a bit mask which keys were seen. It then builds the object through a constructor that
 * takes that mask, so a key missing from the JSON gets the class's own default value. toJson
 * writes both keys in a fixed order, and the reflective constructor lookup is cached in a volatile
 * field shared across calls.
 */
package com.ixdabex.honeyandroid.network.api.honey.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
internal class NetworkSdataEvent_OperatingSystemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSdataEvent.OperatingSystem>() {

    /**
     * The order here fixes what selectName returns: 0 for "name", 1 for "version", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<NetworkSdataEvent.OperatingSystem>? = null

    override fun fromJson(reader: JsonReader): NetworkSdataEvent.OperatingSystem {
        var name: String? = null
        var version: String? = null

        // Every bit starts at 1, meaning "use default"; clearing bit 0 marks name as supplied and
        // bit 1 marks version. Example: JSON with only "version" gives -1 and 0x2.inv(), which is
        // -3, so only name falls back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of being stored, so null is never
                    // passed for a key that was present.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name", reader
                    )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version", "version",
                        reader
                    )
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NetworkSdataEvent.OperatingSystem>? = this.constructorRef
        // Finds the constructor taking both Strings, the Int mask and the marker type; the marker
        // argument is passed as null below.
        val constructor = localConstructor ?: NetworkSdataEvent.OperatingSystem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // name or version is still null only when its key was absent, and then its mask bit is
        // set, so the constructor uses the default instead of the null.
        return constructor.newInstance(name, version, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NetworkSdataEvent.OperatingSystem?) {
        // Null top-level values are rejected; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSdataEvent.OperatingSystem)"
}
