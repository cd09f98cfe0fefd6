/*
 * Converts RecentSearches objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order, matches each to a slot through options, hands each value to the string, nullable-string
 * or long adapter, and throws on a JSON null or a missing key for any field except storeId. A
 * bitmask records whether storeId appeared. When storeId is absent, the object is built through
 * Kotlin's synthetic default-argument constructor, which is looked up by reflection once and kept
 * in constructorRef. toJson writes all five fields in a fixed order and rejects a null value.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentSearchesJsonAdapter(moshi: Moshi) : JsonAdapter<RecentSearches>() {

    /**
     * Each name's position in this list is the number selectName returns, so the order must match
     * the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "type",
        "label",
        "storeId",
        "id",
        "timeOfSearch",
    )
    /**
     * type, label and id all share this one adapter; the name argument only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )
    /**
     * Only storeId goes through this adapter, so only storeId may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId",
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "timeOfSearch",
    )

    /**
     * Volatile lets a constructor stored by one thread be seen by others. Two threads may both
     * look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RecentSearches>? = null

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RecentSearches)") }
    override fun fromJson(reader: JsonReader): RecentSearches {
        reader.beginObject()
        var type: String? = null
        var label: String? = null
        var storeId: String? = null
        var id: String? = null
        var timeOfSearch: Long? = null
        // Bit i set asks the synthetic constructor to use parameter i's default. All bits start
        // set, and only bit 2 (storeId) is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson != null) {
                        type = fromJson
                    } else {
                        // A key present with a JSON null value is rejected here, separately from a
                        // key that is missing altogether.
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    }
                }

                1 -> {
                    var fromJson = stringAdapter.fromJson(reader)
                    if (fromJson != null) {
                        label = fromJson
                    } else {
                        throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )
                    }
                }

                2 -> {
                    // A present JSON null also clears the bit, so null is passed through instead
                    // of the default value.
                    storeId = nullableStringAdapter.fromJson(reader)
                    // storeId was present: clear its default-argument bit
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson != null) {
                        id = fromJson
                    } else {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                4 -> {
                    val fromJson = longAdapter.fromJson(reader)
                    if (fromJson != null) {
                        timeOfSearch = fromJson
                    } else {
                        throw Util.unexpectedNull(
                            "timeOfSearch",
                            "timeOfSearch",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 (value 4) cleared is 0xFFFFFFFB, which is -5. That means storeId was read
        // and every argument is known, so the primary constructor can be called directly.
        return if (mask0 == -5) {
            RecentSearches(
                type ?: throw Util.missingProperty(
                    "type",
                    "type",
                    reader,
                ),
                label ?: throw Util.missingProperty(
                    "label",
                    "label",
                    reader,
                ),
                storeId,
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                timeOfSearch ?: throw Util.missingProperty(
                    "timeOfSearch",
                    "timeOfSearch",
                    reader,
                ),
            )
        } else {
            // Reaching here means storeId never appeared. The synthetic constructor takes the five
            // values, then the mask as an int, then a marker parameter.
            val localConstructor = constructorRef ?: RecentSearches::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // With bit 2 still set, the placeholder null passed for storeId is replaced by its
            // default. The final null fills the marker slot.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                storeId,
                id ?: throw Util.missingProperty("id", "id", reader),
                timeOfSearch ?: throw Util.missingProperty("timeOfSearch", "timeOfSearch", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecentSearches?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options. A null storeId is handed to the
        // nullable adapter as a JSON null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("timeOfSearch")
        longAdapter.toJson(writer, value.timeOfSearch)
        writer.endObject()
    }
}
