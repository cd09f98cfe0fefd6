/*
 * Converts StoreTags to and from a JSON object with the keys storeTag and storeTagType, skipping
 * any other key. fromJson clears mask bit 1 or 2 for each key it sees. Unless both keys appeared,
 * it builds the object through the reflected Kotlin default-arguments constructor cached in
 * constructorRef. toJson writes both keys every time.
 */
package com.ixdabex.networkconfig.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StoreTagsJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeTag",
            "storeTagType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "storeTag")

    @Volatile
    private var constructorRef: Constructor<StoreTags>? = null

    override fun fromJson(reader: JsonReader): StoreTags {
        var storeTag: String? = null
        var storeTagType: String? = null
        // A cleared bit marks a parameter that was read; set bits use the constructor default.
        var nCode: Int = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeTag = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 1.inv()
                }
                1 -> {
                    storeTagType = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 and 2 from -1 gives -4. {"storeTag":"x"} leaves -2, so the reflective
        // path runs and storeTagType takes its default. {"storeTag":null,"storeTagType":null}
        // still reaches -4, so both nulls are passed directly.
        return if(nCode == -4) {
            StoreTags(
                storeTag = storeTag,
                storeTagType = storeTagType
            )
        } else {
            // The parameter types are the two Strings, the Int mask and the marker, in the order
            // newInstance passes them; null fills the marker slot.
            val localConstructor: Constructor<StoreTags> = this.constructorRef ?:
                    StoreTags::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructor ->
                this.constructorRef = constructor
            }
            localConstructor.newInstance(
                storeTag,
                storeTagType,
                nCode,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreTags?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("storeTag")
        nullableStringAdapter.toJson(writer, value.storeTag)
        writer.name("storeTagType")
        nullableStringAdapter.toJson(writer, value.storeTagType)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the appended text.
        return (StringBuilder(31).run {
            append("GeneratedJsonAdapter(StoreTags)")
            toString()
        })
    }
}
