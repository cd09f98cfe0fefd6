/*
 * Converts GetProductCollectionsByUserIdReq to and from a JSON object with five names, using
 * adapters obtained once per instance from the supplied Moshi. Reading walks the object's names
 * and records in a bit mask which ones appeared. It then calls the class's synthetic
 * default-argument constructor through reflection, so every absent field takes its declared
 * default. That constructor is looked up on the first read and cached in constructorRef. Writing
 * emits all five names in a fixed order with no default handling.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [GetProductCollectionsByUserIdReq]. */
public class GetProductCollectionsByUserIdReqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetProductCollectionsByUserIdReq>() {
    /**
     * selectName returns indices in this order, and the when branches 0 to 4 in fromJson depend on
     * it. Reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "seenCollectionIds",
            "limit",
            "offset",
            "objectTypes",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userId",
        )

    /**
     * seenCollectionIds keeps an explicit JSON null. objectTypes uses listOfStringAdapter instead,
     * and a null there makes fromJson throw.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "seenCollectionIds",
        )

    /**
     * Serves both limit and offset. A JSON null for either throws instead of falling back to the
     * default.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "limit",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "objectTypes",
        )

    @Volatile
    private var constructorRef: Constructor<GetProductCollectionsByUserIdReq>? = null

    override fun fromJson(reader: JsonReader): GetProductCollectionsByUserIdReq {
        reader.beginObject()
        var userId: String? = null
        var seenCollectionIds: List<String>? = null
        // 0 only fills the primitive int slot. While bit 2 (limit) or bit 3 (offset) stays set,
        // the constructor replaces it with the declared default.
        var limit: kotlin.Int? = 0
        var offset: kotlin.Int? = 0
        var objectTypes: List<String>? = null

        // Each cleared bit tells the constructor that the value was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    // Example: {"userId":"u","limit":5} clears bits 0 and 2, leaving mask
                    // 0xFFFFFFFA. seenCollectionIds, offset and objectTypes then take their
                    // defaults.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    seenCollectionIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    limit =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "limit",
                                "limit",
                                reader,
                            )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    offset =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "offset",
                                "offset",
                                reader,
                            )
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    objectTypes =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "objectTypes",
                                "objectTypes",
                                reader,
                            )
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The argument types must match the synthetic constructor exactly: the five fields, then
        // the int mask, then the marker.
        val localConstructor: Constructor<GetProductCollectionsByUserIdReq> =
            this.constructorRef ?: GetProductCollectionsByUserIdReq::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.Int::class.javaPrimitiveType,
                List::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. No missing-property check runs, so {} still
        // builds an object with every field defaulted.
        return localConstructor.newInstance(
            userId,
            seenCollectionIds,
            limit,
            offset,
            objectTypes,
            mask,
            null,
        )
    }

    /**
     * Writes every field even when it equals its default. Whether a null userId or
     * seenCollectionIds is written as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: GetProductCollectionsByUserIdReq?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)

        writer.name("seenCollectionIds")
        nullableListOfStringAdapter.toJson(writer, value.seenCollectionIds)

        writer.name("limit")
        intAdapter.toJson(writer, value.limit)

        writer.name("offset")
        intAdapter.toJson(writer, value.offset)

        writer.name("objectTypes")
        listOfStringAdapter.toJson(writer, value.objectTypes)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetProductCollectionsByUserIdReq)"
}
