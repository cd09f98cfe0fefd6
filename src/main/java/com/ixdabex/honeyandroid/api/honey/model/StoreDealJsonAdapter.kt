/*
 * Converts StoreDeal to and from JSON objects, using adapters fetched from the Moshi instance
 * once. fromJson reads names through a fixed options table into locals, skips unknown names and
 * throws on an explicit null for a non-nullable property. Only store has a default, so the mask
 * tracks bit 6 alone. If store appeared, the primary constructor is called directly; otherwise a
 * cached reflective defaults constructor fills store in. toJson writes all seven properties in
 * declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StoreDealJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDeal>() {
    /**
     * selectName returns each name's index, 0 for appliedLastTs through 6 for store, and the when
     * branches in fromJson are keyed to those indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appliedLastTs", "code", "dealId", "description", "hidden", "rank", "store")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "appliedLastTs"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "code")
    /**
     * dealId and description share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "dealId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "hidden"
    )
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet<Annotation>(), "rank")
    private val nullableStoreBasicInfoAdapter =
        moshi.adapter<StoreBasicInfo?>(StoreBasicInfo::class.java, emptySet<Annotation>(), "store")

    /**
     * The constructor is looked up on the first fromJson call where store is absent, then reused
     * by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<StoreDeal>? = null

    /**
     * Example: {"appliedLastTs":0,"code":"A","hidden":false,"rank":1.0} has no store, so mask
     * stays -1 and the reflective path builds a deal with store, dealId and description all null.
     */
    override fun fromJson(reader: JsonReader): StoreDeal? {
        var appliedLastTs: Long? = null
        var code: String? = null
        var dealId: String? = null
        var description: String? = null
        var hidden: Boolean? = null
        var rank: Double? = null
        var store: StoreBasicInfo? = null
        // A set bit i means parameter i takes its default. Only bit 6 (0x40, for store) is ever
        // cleared, because store is the only defaulted parameter.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appliedLastTs = this.longAdapter.fromJson(reader)
                    // A JSON null for a required property fails here through unexpectedNull, while
                    // an absent one fails after the loop through missingProperty.
                    if (appliedLastTs == null) {
                        throw Util.unexpectedNull("appliedLastTs", "appliedLastTs", reader)
                    }
                }

                1 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                2 -> {
                    // dealId and description have no default and no null check, so an absent field
                    // and a JSON null both leave them null.
                    dealId = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    hidden = this.booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw Util.unexpectedNull("hidden", "hidden", reader)
                    }
                }

                5 -> {
                    rank = this.doubleAdapter.fromJson(reader)
                    if (rank == null) {
                        throw Util.unexpectedNull("rank", "rank", reader)
                    }
                }

                6 -> {
                    store = this.nullableStoreBasicInfoAdapter.fromJson(reader)
                    // Bit 6 is cleared even when store is JSON null, so an explicit null still
                    // takes the primary-constructor path.
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // The defaulted "store" property was present, so the primary constructor can be used
        return if (mask == -65) {
            StoreDeal(
                if (appliedLastTs == null) {
                    throw Util.missingProperty("appliedLastTs", "appliedLastTs", reader)
                } else {
                    appliedLastTs
                },
                if (code == null) {
                    throw Util.missingProperty("code", "code", reader)
                } else {
                    code
                },
                dealId,
                description,
                if (hidden == null) {
                    throw Util.missingProperty("hidden", "hidden", reader)
                } else {
                    hidden
                },
                if (rank == null) {
                    throw Util.missingProperty("rank", "rank", reader)
                } else {
                    rank
                },
                store
            )
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The expected shape is the seven property types, an int mask and the marker
                // class. kotlin.Long and kotlin.Double resolve to primitive long and double here,
                // and a mismatch with the real constructor throws NoSuchMethodException.
                localConstructorRef =
                    StoreDeal::class.java.getDeclaredConstructor(
                        kotlin.Long::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        kotlin.Boolean::class.java,
                        kotlin.Double::class.java,
                        StoreBasicInfo::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructorRef
            }
            // The nine slots hold the seven properties, then the mask in slot 7 and the marker in
            // slot 8.
            val args: Array<Any?> = arrayOfNulls(9)
            args[0] =
                if (appliedLastTs != null) {
                    appliedLastTs
                } else {
                    throw Util.missingProperty("appliedLastTs", "appliedLastTs", reader)
                }
            args[1] =
                if (code != null) {
                    code
                } else {
                    throw Util.missingProperty("code", "code", reader)
                }
            args[2] = dealId
            args[3] = description
            args[4] =
                if (hidden != null) {
                    hidden
                } else {
                    throw Util.missingProperty("hidden", "hidden", reader)
                }
            args[5] =
                if (rank != null) {
                    rank
                } else {
                    throw Util.missingProperty("rank", "rank", reader)
                }
            // store is still null here because its branch never ran; the set mask bit makes the
            // constructor supply its default instead.
            args[6] = store
            args[7] = mask
            // The marker argument is always null; it only gives the synthetic constructor a
            // distinct signature.
            args[8] = null
            // Any exception thrown by the constructor arrives wrapped in
            // InvocationTargetException.
            val newInstance: StoreDeal = localConstructorRef!!.newInstance(*args)
            newInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreDeal?) {
        // A null value is rejected instead of being written as JSON null; wrapping this adapter
        // with nullSafe() handles that case.
        val value: StoreDeal = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All properties are written in options order, including a null store. Whether null fields
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appliedLastTs")
        this.longAdapter.toJson(writer, value.appliedLastTs)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("dealId")
        this.nullableStringAdapter.toJson(writer, value.dealId)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("hidden")
        this.booleanAdapter.toJson(writer, value.hidden)
        writer.name("rank")
        this.doubleAdapter.toJson(writer, value.rank)
        writer.name("store")
        this.nullableStoreBasicInfoAdapter.toJson(writer, value.store)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 matches the output length exactly: 21 characters for "GeneratedJsonAdapter(", 9 for
        // "StoreDeal" and 1 for ')'.
        val builder: StringBuilder = StringBuilder(31)
        builder.append("GeneratedJsonAdapter(").append("StoreDeal")
        builder.append(')')
        return builder.toString()
    }
}
