/*
 * Converts StoreDeal objects to and from JSON objects for Moshi. fromJson treats code,
 * description, appliedLastTs, rank and hidden as required. It fails on an explicit null while
 * reading and on an absent key when the object is built, while dealId, appliedCount and store may
 * be null. Only store records its presence in the mask, so it alone can fall back to a constructor
 * default. toJson writes all eight properties in options order.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreDealJsonAdapter(moshi: Moshi): JsonAdapter<StoreDeal>() {
    /**
     * Each key's position is the index selectName returns. store, at index 7, matches the bit
     * cleared by 0xffffff7f.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dealId", "code", "description",
        "appliedCount", "appliedLastTs", "rank", "hidden", "store")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "dealId")

    /**
     * A non-null String adapter shared by code and description. A JSON null still comes back as
     * null, which is why those branches check the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "appliedCount")

    /**
     * Long, Double and Boolean here are primitive types. The constructor lookup below therefore
     * uses primitives too, so the values passed to it must be non-null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "appliedLastTs")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
        "rank")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "hidden")

    private val nullableStoreBasicInfoAdapter: JsonAdapter<StoreBasicInfo?> =
        moshi.adapter<StoreBasicInfo?>(StoreBasicInfo::class.java, emptySet(), "store")

    @Volatile
    private var constructorRef: Constructor<StoreDeal>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreDeal)"

    override fun fromJson(reader: JsonReader): StoreDeal {
        reader.beginObject()
        // Starts with every bit set. If store is read, bit 7 is cleared, giving 0xffffff7f, which
        // is -129.
        var mask0 = -1

        var dealId: String? = null
        var code: String? = null
        var description: String? = null
        var appliedCount: Int? = null
        var appliedLastTs: Long? = null
        var rank: Double? = null
        var hidden: Boolean? = null
        var store: StoreBasicInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // dealId has no null check and no mask bit, so an absent key and an explicit null
                // both end up passing null.
                0 -> dealId = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here, naming the JSON path, before
                    // any later keys are read.
                    if (code == null) {
                        val exception = Util.unexpectedNull("code", "code", reader)
                        throw exception
                    }
                }
                2 -> {
                    description = this.stringAdapter.fromJson(reader)
                    if (description == null) {
                        val exception = Util.unexpectedNull("description", "description", reader)
                        throw exception
                    }
                }
                3 -> appliedCount = this.nullableIntAdapter.fromJson(reader)
                4 -> {
                    appliedLastTs = this.longAdapter.fromJson(reader)
                    if (appliedLastTs == null) {
                        val exception = Util.unexpectedNull("appliedLastTs", "appliedLastTs", reader)
                        throw exception
                    }
                }
                5 -> {
                    rank = this.doubleAdapter.fromJson(reader)
                    if (rank == null) {
                        val exception = Util.unexpectedNull("rank", "rank", reader)
                        throw exception
                    }
                }
                6 -> {
                    hidden = this.booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        val exception = Util.unexpectedNull("hidden", "hidden", reader)
                        throw exception
                    }

                }
                // The only branch that clears a mask bit. An explicit null store clears it too, so
                // null is passed instead of the constructor default.
                7 -> {
                    store = this.nullableStoreBasicInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }

        reader.endObject()
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // Int::class.javaObjectType keeps appliedCount boxed and nullable, while the other
            // numeric and Boolean parameters are primitives. The order must match StoreDeal's
            // constructor, followed by the mask and marker.
            localConstructorRef = StoreDeal::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, Long::class.java,
                Double::class.java, Boolean::class.java, StoreBasicInfo::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }

        // The elvis checks run in argument order, so if both code and rank are absent, the error
        // names code. The final null fills the marker parameter.
        return localConstructorRef!!.newInstance(dealId,
            code ?: throw Util.missingProperty("code", "code", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            appliedCount,
            appliedLastTs ?: throw Util.missingProperty("appliedLastTs", "appliedLastTs", reader),
            rank ?: throw Util.missingProperty("rank", "rank", reader),
            hidden ?: throw Util.missingProperty("hidden", "hidden", reader),
            store, mask0, null)
    }

    /**
     * Writes the eight properties in options order. A null dealId, appliedCount or store is passed
     * to its nullable adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: StoreDeal?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dealId")
        this.nullableStringAdapter.toJson(writer, value.dealId)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("appliedCount")
        this.nullableIntAdapter.toJson(writer, value.appliedCount)
        writer.name("appliedLastTs")
        this.longAdapter.toJson(writer, value.appliedLastTs)
        writer.name("rank")
        this.doubleAdapter.toJson(writer, value.rank)
        writer.name("hidden")
        this.booleanAdapter.toJson(writer, value.hidden)
        writer.name("store")
        this.nullableStoreBasicInfoAdapter.toJson(writer, value.store)
        writer.endObject()
    }
}
