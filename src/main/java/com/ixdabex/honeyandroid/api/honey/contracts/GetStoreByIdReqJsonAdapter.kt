/*
 * Converts GetStoreByIdReq to and from JSON, where storeId is required and nocache is optional.
 * Reading tracks in a bit mask whether nocache appeared. It then builds the object through the
 * class's synthetic default-argument constructor, cached in constructorRef after the first
 * reflective lookup, so an absent nocache becomes false. Writing emits both names.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [GetStoreByIdReq]. */
public class GetStoreByIdReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStoreByIdReq>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "storeId",
            "nocache",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "storeId",
        )

    /**
     * Uses the boxed Boolean type so a JSON null can be kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "nocache",
        )

    @Volatile
    private var constructorRef: Constructor<GetStoreByIdReq>? = null

    override fun fromJson(reader: JsonReader): GetStoreByIdReq {
        reader.beginObject()
        var storeId: String? = null
        // With nocache absent, the mask stays -1 and the constructor supplies false. With
        // "nocache":null, bit 1 is cleared and the object keeps null.
        var nocache: Boolean? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null storeId throws here. An absent storeId is caught later by
                // missingProperty.
                0 ->
                    storeId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "storeId",
                                "storeId",
                                reader,
                            )

                1 -> {
                    nocache = nullableBooleanAdapter.fromJson(reader)
                    // Clear the 2nd bit so the constructor keeps the given nocache instead of its default
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The argument types must match the synthetic constructor: storeId, boxed nocache, the int
        // mask, then the marker.
        val localConstructor: Constructor<GetStoreByIdReq> =
            this.constructorRef ?: GetStoreByIdReq::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Bit 0 stays set even when storeId is present. storeId has no default, so only bit 1
        // affects the result.
        return localConstructor.newInstance(
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            nocache,
            mask,
            null,
        )
    }

    /**
     * Always writes nocache, so false is sent explicitly rather than left to the default.
     */
    override fun toJson(
        writer: JsonWriter,
        value: GetStoreByIdReq?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)

        writer.name("nocache")
        nullableBooleanAdapter.toJson(writer, value.nocache)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetStoreByIdReq)"
}
