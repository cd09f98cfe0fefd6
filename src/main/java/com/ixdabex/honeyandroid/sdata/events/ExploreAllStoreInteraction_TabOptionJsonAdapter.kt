/*
 * Converts ExploreAllStoreInteraction.TabOption to and from JSON, where name, position, id and
 * type are required and following is optional. fromJson reads keys by their index in options. It
 * rejects a JSON null on a required key with unexpectedNull and an absent required key with
 * missingProperty. It then chooses a constructor by whether following was present. When following
 * is absent, the Kotlin defaults constructor, found by reflection and cached in constructorRef,
 * supplies its declared default.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreAllStoreInteraction_TabOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreAllStoreInteraction.TabOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("following", "name", "position", "id", "type")
    /**
     * Boxed Boolean adapter, since following is nullable and a read null must be kept.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "following")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Primitive int adapter; a JSON null still comes back as null and fromJson rejects it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<ExploreAllStoreInteraction.TabOption>? = null

    override fun fromJson(reader: JsonReader): ExploreAllStoreInteraction.TabOption {
        // Cleared bits mark constructor parameters that were read and must not take their defaults
        var mask0 = -1
        var following: Boolean? = null
        var name: String? = null
        var position: Int? = null
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    following = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 0 records that following was read, so its value, even null,
                    // overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // For example {"name":"a","position":2,"id":"x","type":"t"} leaves mask0 at -1, so the
        // reflective branch runs and following takes its default; adding "following":true gives
        // 0xfffffffe and the plain constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return ExploreAllStoreInteraction.TabOption(following = following,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader))
        } else {
            // The signature is the five declared parameter types plus an int mask and the marker
            // class, and must follow the class's constructor if that changes.
            val localConstructor: Constructor<ExploreAllStoreInteraction.TabOption> = this.constructorRef
                ?: ExploreAllStoreInteraction.TabOption::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The required checks run while the arguments are evaluated, so a missing key fails
            // before newInstance is invoked.
            return localConstructor.newInstance(
                following,
                name ?: throw Util.missingProperty("name", "name", reader),
                position ?: throw Util.missingProperty("position", "position", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExploreAllStoreInteraction.TabOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("following")
        nullableBooleanAdapter.toJson(writer, value.following)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(58) {
            append("GeneratedJsonAdapter(")
            append("ExploreAllStoreInteraction.TabOption")
            append(')')
        }
    }
}
