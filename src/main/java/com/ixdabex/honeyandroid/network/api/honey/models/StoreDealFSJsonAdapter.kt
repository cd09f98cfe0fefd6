/*
 * Converts StoreDealFS objects to and from JSON objects for Moshi. fromJson matches each key to
 * its position in the options table and decodes the value with the shared adapter for its type. It
 * records each key it reads in a bit mask, then builds the object through the constructor that
 * takes that mask, so properties with no key get their defaults. toJson writes all 23 properties
 * in the same order as the options table. The reflective constructor is looked up on the first
 * decode and then cached for later calls.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreDealFSJsonAdapter(moshi: Moshi): JsonAdapter<StoreDealFS>() {
    /**
     * Each name's position here is the index selectName returns, and both the when branch and the
     * mask bit cleared for a key depend on it. Inserting a name shifts every later index and bit,
     * so all of them must be updated together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dealId", "accurate", "code", "description", "exclusive", "hidden", "init", "rank",
            "source", "ugc", "visible", "applyCodeAdvanceMethod", "applyCodeEndTs", "applyCodeStartTs",
            "applyCodeStatusCode", "applyLogic", "getPriceTs", "removeCodeAdvanceMethod", "removeCodeEndTs",
            "removeCodeStartTs", "removeCodeStatusCode", "total", "tested")

    /**
     * One adapter decodes and encodes every nullable String property, not only dealId. The Boolean
     * adapter below is shared the same way across all seven Boolean properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "dealId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "accurate")

    /**
     * Boxed Double and Float types keep null possible for rank and total, matching the nullable
     * locals they fill.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "rank")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<StoreDealFS>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreDealFS)"

    /**
     * Reads one JSON object whose keys may come in any order. A repeated key overwrites the
     * earlier value, because each branch only assigns its local and clears a bit that is already
     * clear the second time.
     */
    override fun fromJson(reader: JsonReader): StoreDealFS {
        reader.beginObject()
        // Each property read clears its bit, so the default constructor only fills in absent ones
        var mask0 = -1

        // These locals stay null until their key is read. An explicit JSON null also leaves null
        // but still clears the key's bit, so the null overrides any constructor default.
        var dealId: String? = null
        var accurate: Boolean? = null
        var code: String? = null
        var description: String? = null
        var exclusive: Boolean? = null
        var hidden: Boolean? = null
        var init: Boolean? = null
        var rank: Double? = null
        var source: String? = null
        var ugc: Boolean? = null
        var visible: Boolean? = null
        var applyCodeAdvanceMethod: String? = null
        var applyCodeEndTs: String? = null
        var applyCodeStartTs: String? = null
        var applyCodeStatusCode: String? = null
        var applyLogic: String? = null
        var getPriceTs: String? = null
        var removeCodeAdvanceMethod: String? = null
        var removeCodeEndTs: String? = null
        var removeCodeStartTs: String? = null
        var removeCodeStatusCode: String? = null
        var total: Float? = null
        var tested: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader is left on the next
                    // key and extra server fields do not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch index equals the key's position in options, and its mask constant
                // clears the bit with that same index: index 0 clears bit 0 with 0xfffffffe, and
                // index 7 clears bit 7 with 0xffffff7f.
                0 -> {
                    dealId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accurate = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    exclusive = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hidden = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    init = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    rank = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    ugc = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    visible = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    applyCodeAdvanceMethod = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    applyCodeEndTs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    applyCodeStartTs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    applyCodeStatusCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    applyLogic = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    getPriceTs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    removeCodeAdvanceMethod = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    removeCodeEndTs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    removeCodeStartTs = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    removeCodeStatusCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    total = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    tested = this.nullableBooleanAdapter.fromJson(reader)
                    // The last key, index 22, clears bit 22. With all 23 keys present, mask0 ends
                    // as 0xff800000, so no parameter falls back to a default.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }

        // Consumes the closing brace before the object is built. Without it, the reader would be
        // left inside this object for whoever reads next.
        reader.endObject()
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The parameter list must match StoreDealFS's constructor types in declaration order,
            // followed by the Int mask and the marker type taken by Kotlin's default-argument
            // constructor. A mismatch throws NoSuchMethodException on the first decode.
            localConstructorRef = StoreDealFS::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Float::class.javaObjectType, Boolean::class.javaObjectType, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }

        // Arguments follow the same order as the lookup. mask0 tells the constructor which
        // parameters to replace with defaults, and the trailing null fills the marker parameter.
        return localConstructorRef!!.newInstance(dealId, accurate, code, description, exclusive,
            hidden, init, rank, source, ugc, visible, applyCodeAdvanceMethod, applyCodeEndTs,
            applyCodeStartTs, applyCodeStatusCode, applyLogic, getPriceTs, removeCodeAdvanceMethod,
            removeCodeEndTs, removeCodeStartTs, removeCodeStatusCode, total, tested, mask0, null)
    }

    /**
     * Rejects a null root value outright. Nullable values must go through the nullSafe wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: StoreDealFS?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Emits a name for every property in options order. A null property goes through its
        // nullable adapter, and whether its name then appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("dealId")
        this.nullableStringAdapter.toJson(writer, value.dealId)
        writer.name("accurate")
        this.nullableBooleanAdapter.toJson(writer, value.accurate)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("exclusive")
        this.nullableBooleanAdapter.toJson(writer, value.exclusive)
        writer.name("hidden")
        this.nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.name("init")
        this.nullableBooleanAdapter.toJson(writer, value.init)
        writer.name("rank")
        this.nullableDoubleAdapter.toJson(writer, value.rank)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value.source)
        writer.name("ugc")
        this.nullableBooleanAdapter.toJson(writer, value.ugc)
        writer.name("visible")
        this.nullableBooleanAdapter.toJson(writer, value.visible)
        writer.name("applyCodeAdvanceMethod")
        this.nullableStringAdapter.toJson(writer, value.applyCodeAdvanceMethod)
        writer.name("applyCodeEndTs")
        this.nullableStringAdapter.toJson(writer, value.applyCodeEndTs)
        writer.name("applyCodeStartTs")
        this.nullableStringAdapter.toJson(writer, value.applyCodeStartTs)
        writer.name("applyCodeStatusCode")
        this.nullableStringAdapter.toJson(writer, value.applyCodeStatusCode)
        writer.name("applyLogic")
        this.nullableStringAdapter.toJson(writer, value.applyLogic)
        writer.name("getPriceTs")
        this.nullableStringAdapter.toJson(writer, value.getPriceTs)
        writer.name("removeCodeAdvanceMethod")
        this.nullableStringAdapter.toJson(writer, value.removeCodeAdvanceMethod)
        writer.name("removeCodeEndTs")
        this.nullableStringAdapter.toJson(writer, value.removeCodeEndTs)
        writer.name("removeCodeStartTs")
        this.nullableStringAdapter.toJson(writer, value.removeCodeStartTs)
        writer.name("removeCodeStatusCode")
        this.nullableStringAdapter.toJson(writer, value.removeCodeStatusCode)
        writer.name("total")
        this.nullableFloatAdapter.toJson(writer, value.total)
        writer.name("tested")
        this.nullableBooleanAdapter.toJson(writer, value.tested)
        writer.endObject()
    }
}
