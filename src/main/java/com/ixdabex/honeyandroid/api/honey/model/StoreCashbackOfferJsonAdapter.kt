/*
 * Converts StoreCashbackOffer to and from JSON objects, using one adapter per property type that
 * is fetched from the Moshi instance once, at construction. fromJson matches each name against a
 * fixed options table, keeps each value in a local, skips unknown names and throws on an explicit
 * null for a non-nullable property. When both defaulted flags, active and isFlatFee, were read, it
 * calls the primary constructor directly. Otherwise it calls the Kotlin synthetic defaults
 * constructor, which is found by reflection once and then cached, and passes it a bitmask naming
 * the parameters to default. toJson writes all seven properties in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StoreCashbackOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreCashbackOffer>() {
    /**
     * The order of these names sets the index that selectName returns, 0 for active through 6 for
     * maxFlatFee, and the when branches in fromJson are keyed to those indices; adding or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            *arrayOf<String>(
                "active",
                "fixedRatePercent",
                "isFlatFee",
                "minPercent",
                "maxPercent",
                "minFlatFee",
                "maxFlatFee"
            )
        )
    /**
     * active and isFlatFee share this adapter; "active" is only the field name passed to Moshi for
     * this lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "active"
    )
    /**
     * This adapter uses the boxed Double type, so a JSON null for fixedRatePercent comes back as
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet<Annotation>(), "fixedRatePercent")
    /**
     * minPercent and maxPercent share this adapter, just as intAdapter below is shared by
     * minFlatFee and maxFlatFee.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet<Annotation>(), "minPercent")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "minFlatFee")

    @Volatile
    private var constructorRef: Constructor<StoreCashbackOffer>? = null

    /**
     * Example: {"minPercent":1.5,"maxPercent":4.0,"minFlatFee":0,"maxFlatFee":0} leaves mask at
     * -1, so the reflective path builds an offer with active and isFlatFee false and
     * fixedRatePercent null.
     */
    override fun fromJson(reader: JsonReader): StoreCashbackOffer? {
        // These locals start at false only as placeholders. When a flag is absent, its mask bit
        // tells the constructor to use its own default instead.
        var active: Boolean? = false
        var fixedRatePercent: Double? = null
        var isFlatFee: Boolean? = false
        var minPercent: Double? = null
        var maxPercent: Double? = null
        var minFlatFee: Int? = null
        var maxFlatFee: Int? = null
        // A set bit i means parameter i takes its default. Starting at -1 marks every parameter as
        // absent, and only the bits of the two defaulted parameters are ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    active = this.booleanAdapter.fromJson(reader)
                    // A repeated name overwrites the earlier value. An explicit null throws at
                    // once instead of falling back to the default.
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    } else {
                        // This clears bit 0 for active. isFlatFee clears bit 2 (0x4), matching its
                        // parameter position.
                        mask = mask and 0x1.inv()
                    }
                }

                1 -> {
                    // fixedRatePercent has no null check and no mask bit, so an absent field and a
                    // JSON null both leave it null.
                    fixedRatePercent = this.nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    isFlatFee = this.booleanAdapter.fromJson(reader)
                    if (isFlatFee == null) {
                        throw Util.unexpectedNull("isFlatFee", "isFlatFee", reader)
                    } else {
                        mask = mask and 0x4.inv()
                    }
                }

                // Required properties have no mask bit, so their absence is only detected after
                // the loop, through missingProperty.
                3 -> {
                    minPercent = this.doubleAdapter.fromJson(reader)
                    if (minPercent == null) {
                        throw Util.unexpectedNull("minPercent", "minPercent", reader)
                    }
                }

                4 -> {
                    maxPercent = this.doubleAdapter.fromJson(reader)
                    if (maxPercent == null) {
                        throw Util.unexpectedNull("maxPercent", "maxPercent", reader)
                    }
                }

                5 -> {
                    minFlatFee = this.intAdapter.fromJson(reader)
                    if (minFlatFee == null) {
                        throw Util.unexpectedNull("minFlatFee", "minFlatFee", reader)
                    }
                }

                6 -> {
                    maxFlatFee = this.intAdapter.fromJson(reader)
                    if (maxFlatFee == null) {
                        throw Util.unexpectedNull("maxFlatFee", "maxFlatFee", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used
        return if (mask == -6) {
            // The casts hold here because a mask of -6 means both flags were assigned non-null
            // values.
            StoreCashbackOffer(
                active as Boolean,
                fixedRatePercent,
                isFlatFee as Boolean,
                if (minPercent == null) {
                    throw Util.missingProperty("minPercent", "minPercent", reader)
                } else {
                    minPercent
                },
                if (maxPercent == null) {
                    throw Util.missingProperty("maxPercent", "maxPercent", reader)
                } else {
                    maxPercent
                },
                if (minFlatFee == null) {
                    throw Util.missingProperty("minFlatFee", "minFlatFee", reader)
                } else {
                    minFlatFee
                },
                if (maxFlatFee == null) {
                    throw Util.missingProperty("maxFlatFee", "maxFlatFee", reader)
                } else {
                    maxFlatFee
                }
            )
        } else {
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // The expected shape is the seven property types, an int for the mask and the
                // marker type. A mismatch with the real constructor throws NoSuchMethodException.
                localConstructorRef =
                    StoreCashbackOffer::class.java.getDeclaredConstructor(
                        kotlin.Boolean::class.java,
                        Double::class.javaObjectType,
                        kotlin.Boolean::class.java,
                        Double::class.java,
                        Double::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructorRef
            }
            val args: Array<Any?> = arrayOfNulls(9)
            // The flag slots always receive a value, but the constructor ignores it whenever that
            // parameter's mask bit is set.
            args[0] = active
            args[1] = fixedRatePercent
            args[2] = isFlatFee
            args[3] =
                if (minPercent != null) {
                    minPercent
                } else {
                    throw Util.missingProperty("minPercent", "minPercent", reader)
                }
            args[4] =
                if (maxPercent != null) {
                    maxPercent
                } else {
                    throw Util.missingProperty("maxPercent", "maxPercent", reader)
                }
            args[5] =
                if (minFlatFee != null) {
                    minFlatFee
                } else {
                    throw Util.missingProperty("minFlatFee", "minFlatFee", reader)
                }
            args[6] =
                if (maxFlatFee != null) {
                    maxFlatFee
                } else {
                    throw Util.missingProperty("maxFlatFee", "maxFlatFee", reader)
                }
            args[7] = mask
            // The marker slot is always null; it only distinguishes the synthetic constructor's
            // signature.
            args[8] = null
            // Any exception thrown by the constructor reaches the caller wrapped in
            // InvocationTargetException.
            val newInstance: StoreCashbackOffer = localConstructorRef!!.newInstance(*args)
            newInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreCashbackOffer?) {
        val value: StoreCashbackOffer = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Properties are written in options order, including a null fixedRatePercent. Whether that
        // null appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("active")
        this.booleanAdapter.toJson(writer, value.active)
        writer.name("fixedRatePercent")
        this.nullableDoubleAdapter.toJson(writer, value.fixedRatePercent)
        writer.name("isFlatFee")
        this.booleanAdapter.toJson(writer, value.isFlatFee)
        writer.name("minPercent")
        this.doubleAdapter.toJson(writer, value.minPercent)
        writer.name("maxPercent")
        this.doubleAdapter.toJson(writer, value.maxPercent)
        writer.name("minFlatFee")
        this.intAdapter.toJson(writer, value.minFlatFee)
        writer.name("maxFlatFee")
        this.intAdapter.toJson(writer, value.maxFlatFee)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 18 for
        // the class name and 1 for ')'.
        val builder: StringBuilder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("StoreCashbackOffer")
        builder.append(')')
        return builder.toString()
    }
}
