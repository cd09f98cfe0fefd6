/*
 * Converts StoreDeal to and from JSON objects with Moshi, using one adapter per value type plus a
 * nested adapter for StoreBasicInfo. fromJson reads keys in any order and fails on null or missing
 * required fields. It also records in mask0 whether the defaulted successCount24h and store
 * appeared. It then calls the primary constructor if both did, and otherwise a synthetic defaults
 * constructor that is looked up by reflection once and kept in constructorRef.
 */
package com.ixdabex.networkconfig.model

import jsonwriting.NonNullJsonWriter


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StoreDealJsonAdapter(moshi: Moshi) : JsonAdapter<StoreDeal>() {
    /**
     * The position of each name drives the when branches in fromJson, from 0 for dealId to 8 for
     * store.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dealId", "code", "description",
        "appliedCount", "appliedLastTs", "rank", "hidden", "successCount24h", "store")

    /**
     * Shared by dealId and description, which are both nullable and have no default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dealId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * Used for both appliedCount and successCount24h, so either may be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "appliedCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "appliedLastTs")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "rank")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hidden")

    private val nullableStoreBasicInfoAdapter: JsonAdapter<StoreBasicInfo?> =
        moshi.adapter(StoreBasicInfo::class.java, emptySet(), "store")

    /**
     * Cached after the first reflective lookup; volatile makes the stored reference visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StoreDeal>? = null

    /**
     * 31 is the length of GeneratedJsonAdapter(StoreDeal), which is 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StoreDeal").append(')') }

    override fun fromJson(reader: JsonReader): StoreDeal? {
        var dealId: String? = null
        var code: String? = null
        var description: String? = null
        var appliedCount: Int? = null
        var appliedLastTs: Long? = null
        var rank: Double? = null
        var hidden: Boolean? = null
        // The initial 0 never reaches the object by itself: the primary constructor runs only
        // after the key was read, and otherwise the synthetic constructor applies the declared
        // default.
        var successCount24h: Int? = 0
        var store: StoreBasicInfo? = null
        // Bits 7 and 8 stand for successCount24h and store, matching their parameter positions; a
        // bit that is still set asks for the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // dealId, description and appliedCount have no defaults, so an absent key and a
                // JSON null both give null.
                0 -> dealId = nullableStringAdapter.fromJson(reader)

                // An explicit null for code, appliedLastTs, rank or hidden fails at once; a
                // missing key fails only when the object is built.
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)

                2 -> description = nullableStringAdapter.fromJson(reader)

                3 -> appliedCount = nullableIntAdapter.fromJson(reader)

                4 -> appliedLastTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appliedLastTs",
                    "appliedLastTs", reader)

                5 -> rank = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
                    reader)

                6 -> hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden",
                    reader)

                7 -> {
                    // An explicit null is kept and still clears bit 7, so the result is null
                    // rather than the default 0.
                    successCount24h = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080.inv()
                }
                8 -> {
                    // store clears bit 8 even when it is null, so a JSON null stays null and does
                    // not fall back to the default.
                    store = nullableStoreBasicInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used.
        return if (mask0 == -385) {
            // Example: reading both successCount24h and store takes mask0 from -1 to -129 and then
            // to -385, which selects this branch.
            StoreDeal(
                dealId =  dealId,
                code = code ?: throw Util.missingProperty("code", "code", reader),
                description = description,
                appliedCount =appliedCount,
                appliedLastTs = appliedLastTs ?: throw Util.missingProperty("appliedLastTs", "appliedLastTs",
                    reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                hidden= hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
                successCount24h = successCount24h,
                store = store
            )
        } else {
            // The synthetic constructor fills in defaults for the properties flagged in the mask.
            val localConstructor: Constructor<StoreDeal>? = constructorRef
                ?: StoreDeal::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Long::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaObjectType, StoreBasicInfo::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
            // With only store present, mask0 is -257 and bit 7 remains set, so successCount24h
            // becomes 0. With neither present, mask0 stays -1 and store also defaults to null. A
            // missing required property throws before the reflective call.
            localConstructor!!.newInstance(
                dealId,
                code ?: throw Util.missingProperty("code", "code", reader),
                description,
                appliedCount,
                appliedLastTs ?: throw Util.missingProperty("appliedLastTs", "appliedLastTs", reader),
                rank ?: throw Util.missingProperty("rank", "rank", reader),
                hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
                successCount24h,
                store,
                mask0,
                null
            )

        }
    }

    /**
     * A null StoreDeal is rejected instead of being written as JSON null; nullable properties are
     * still passed to their adapters when null.
     */
    override fun toJson(writer: JsonWriter, value_: StoreDeal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dealId")
        nullableStringAdapter.toJson(writer, value_.dealId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("appliedCount")
        nullableIntAdapter.toJson(writer, value_.appliedCount)
        writer.name("appliedLastTs")
        // Writes the value, then the name of the next property.
        NonNullJsonWriter.writeThenName(value_.appliedLastTs, longAdapter, writer, "rank")
        // rank needs no name call because writeThenName has just emitted it. When reordering, keep
        // each writeThenName directly before the value it named.
        doubleAdapter.toJson(writer, value_.rank)
        writer.name("hidden")
        NonNullJsonWriter.writeThenName(value_.hidden, booleanAdapter, writer, "successCount24h")
        // successCount24h was named by the previous writeThenName call.
        nullableIntAdapter.toJson(writer, value_.successCount24h)
        writer.name("store")
        // A null store is passed to the nullable nested adapter rather than being skipped here.
        nullableStoreBasicInfoAdapter.toJson(writer, value_.store)
        writer.endObject()
    }
}
