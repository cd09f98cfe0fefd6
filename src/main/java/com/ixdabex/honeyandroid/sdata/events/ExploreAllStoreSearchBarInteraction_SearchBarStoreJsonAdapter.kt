/*
 * Converts one SearchBarStore entry, the element type of the event's stores list, to and from
 * JSON. fromJson reads keys by their index in the options table and requires name, position and
 * store_id. It builds the object through the reflective defaults constructor, using the mask to
 * tell it whether following was present. toJson writes the four keys back in the same order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.events.ExploreAllStoreSearchBarInteraction.SearchBarStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ExploreAllStoreSearchBarInteraction_SearchBarStoreJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBarStore>() {
    /**
     * These indices drive the when branches in fromJson; only following (index 0) has a mask bit,
     * since it is the only optional parameter read here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("following", "name", "position", "store_id")
    /**
     * Uses the boxed Boolean class so following can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "following")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")
    @Volatile
    private var constructorRef: Constructor<SearchBarStore>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ExploreAllStoreSearchBarInteraction.SearchBarStore" + ")"
    }

    override fun fromJson(reader: JsonReader): SearchBarStore {
        var following: Boolean? = null
        var name: String? = null
        var position: Int? = null
        var storeId: String? = null
        // Starts with all bits set; clearing bit 0 tells the constructor that following was
        // supplied. Example: {"name":"A","position":2,"store_id":"s"} leaves mask at -1, so
        // following takes its default, while adding "following":null makes mask 0xfffffffe and
        // passes null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    following = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                // An explicit null throws unexpectedNull here, and an absent name throws
                // missingProperty after the loop, so both cases fail.
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }

                3 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("store_id", "store_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The parameter list matches the Kotlin defaults constructor: the four declared types, the
        // int mask and the marker. position is looked up as primitive int, and reflection unboxes
        // the Int passed for it. The constructor is cached after the first call.
        val localConstructor: Constructor<SearchBarStore> = this.constructorRef ?: SearchBarStore::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, Integer.TYPE, String::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // Each required value is checked for absence before the constructor runs, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(following, name ?: throw Util.missingProperty("name", "name", reader), position ?: throw Util.missingProperty("position", "position", reader), storeId ?: throw Util.missingProperty("store_id", "store_id", reader), mask, null)
    }

    /**
     * Writes keys in the options order; a null following is passed to the nullable adapter rather
     * than skipped.
     */
    override fun toJson(writer: JsonWriter, value: SearchBarStore?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("following")
        this.nullableBooleanAdapter.toJson(writer, value.following)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("position")
        this.intAdapter.toJson(writer, value.position)
        writer.name("store_id")
        this.stringAdapter.toJson(writer, value.store_id)
        writer.endObject()
    }
}
