/*
 * Converts StoreDealFS to and from a JSON object with 23 keys, each optional and each nullable.
 * fromJson matches every key to its index in the options table, keeps the value in a local and
 * clears that index's bit in a mask. If every key was seen, it calls the plain constructor;
 * otherwise it calls Kotlin's default-argument constructor through reflection, so unseen
 * properties take their declared defaults. That reflected constructor is looked up once and then
 * kept in constructorRef. toJson writes every property back under the same key names.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The four value adapters are fetched from moshi once, when the adapter is built, and each is
 * shared by every key of its type.
 */
class StoreDealFSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreDealFS>() {
    /**
     * A name's position in this list is the index selectName returns, so it must match the when
     * branches in fromJson: dealId is 0 and tested is 22. Reordering names without renumbering the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dealId",
        "accurate",
        "code",
        "description",
        "exclusive",
        "hidden",
        "init",
        "rank",
        "source",
        "ugc",
        "visible",
        "applyCodeAdvanceMethod",
        "applyCodeEndTs",
        "applyCodeStartTs",
        "applyCodeStatusCode",
        "applyLogic",
        "getPriceTs",
        "removeCodeAdvanceMethod",
        "removeCodeEndTs",
        "removeCodeStartTs",
        "removeCodeStatusCode",
        "total",
        "tested")

    /**
     * Used for the 14 String keys; a JSON null comes back as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dealId")

    /**
     * The boxed Boolean type lets a JSON null come back as null; used for the seven Boolean keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "accurate")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "rank")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<StoreDealFS>? = null

    /**
     * The capacity 33 is the exact length of the fixed text appended.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(StoreDealFS)")
    }

    /**
     * The reader must be at the start of a JSON object, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): StoreDealFS {
        var dealIdField: String? = null
        var accurateField: Boolean? = null
        var codeField: String? = null
        var descriptionField: String? = null
        var exclusiveField: Boolean? = null
        var hiddenField: Boolean? = null
        var initField: Boolean? = null
        var rankField: Double? = null
        var sourceField: String? = null
        var ugcField: Boolean? = null
        var visibleField: Boolean? = null
        var applyCodeAdvanceMethodField: String? = null
        var applyCodeEndTsField: String? = null
        var applyCodeStartTsField: String? = null
        var applyCodeStatusCodeField: String? = null
        var applyLogicField: String? = null
        var getPriceTsField: String? = null
        var removeCodeAdvanceMethodField: String? = null
        var removeCodeEndTsField: String? = null
        var removeCodeStartTsField: String? = null
        var removeCodeStatusCodeField: String? = null
        var totalField: Float? = null
        var testedField: Boolean? = null
        // Bit i stays set until option i is read, so starting at -1 marks all 23 parameters as not
        // yet supplied. A key's bit is cleared even when its value is JSON null, so an explicit
        // null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // does not change.
            when (reader.selectName(options)) {
                0 -> {
                    dealIdField = nullableStringAdapter.fromJson(reader)
                    // -0x2 is the inverse of 1 shl 0, so this clears bit 0. Each branch clears the
                    // bit equal to its own index; for example, branch 7 ANDs with -0x81, the
                    // inverse of 1 shl 7.
                    mask0 = mask0 and -0x2
                }
                1 -> {
                    accurateField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x3
                }
                2 -> {
                    codeField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x5
                }
                3 -> {
                    descriptionField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x9
                }
                4 -> {
                    exclusiveField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x11
                }
                5 -> {
                    hiddenField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x21
                }
                6 -> {
                    initField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x41
                }
                7 -> {
                    rankField = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -0x81
                }
                8 -> {
                    sourceField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x101
                }
                9 -> {
                    ugcField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x201
                }
                10 -> {
                    visibleField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x401
                }
                11 -> {
                    applyCodeAdvanceMethodField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x801
                }
                12 -> {
                    applyCodeEndTsField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x1001
                }
                13 -> {
                    applyCodeStartTsField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x2001
                }
                14 -> {
                    applyCodeStatusCodeField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x4001
                }
                15 -> {
                    applyLogicField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x8001
                }
                16 -> {
                    getPriceTsField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x10001
                }
                17 -> {
                    removeCodeAdvanceMethodField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x20001
                }
                18 -> {
                    removeCodeEndTsField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x40001
                }
                19 -> {
                    removeCodeStartTsField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x80001
                }
                20 -> {
                    removeCodeStatusCodeField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x100001
                }
                21 -> {
                    totalField = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and -0x200001
                }
                22 -> {
                    testedField = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -0x400001
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names not in options are dropped together with their whole value, nested
                    // objects included, so extra keys never cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all 23 low bits of -1 leaves -0x800000, which means every key was present and
        // each value can go straight into the plain constructor.
        return if (mask0 == -0x800000) {
            StoreDealFS(
                dealId = dealIdField,
                accurate = accurateField,
                code = codeField,
                description = descriptionField,
                exclusive = exclusiveField,
                hidden = hiddenField,
                init = initField,
                rank = rankField,
                source = sourceField,
                ugc = ugcField,
                visible = visibleField,
                applyCodeAdvanceMethod = applyCodeAdvanceMethodField,
                applyCodeEndTs = applyCodeEndTsField,
                applyCodeStartTs = applyCodeStartTsField,
                applyCodeStatusCode = applyCodeStatusCodeField,
                applyLogic = applyLogicField,
                getPriceTs = getPriceTsField,
                removeCodeAdvanceMethod = removeCodeAdvanceMethodField,
                removeCodeEndTs = removeCodeEndTsField,
                removeCodeStartTs = removeCodeStartTsField,
                removeCodeStatusCode = removeCodeStatusCodeField,
                total = totalField,
                tested = testedField
            )
        } else {
            // Some key was missing. For example, an object with only dealId and code clears bits 0
            // and 2 and leaves mask0 at -6. The trailing Int and DEFAULT_CONSTRUCTOR_MARKER
            // parameters select the default-argument constructor, which uses the default for each
            // parameter whose bit is still set. The listed types must match StoreDealFS's
            // parameters in order, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: StoreDealFS::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Kept so that later objects with missing keys skip the reflective lookup.
                this.constructorRef = it
            }
            // After the 23 locals come mask0 and a null marker; the nulls sitting in still-set
            // positions are replaced by defaults. An exception thrown by the constructor reaches
            // the caller wrapped in InvocationTargetException.
            localConstructor.newInstance(
                dealIdField,
                accurateField,
                codeField,
                descriptionField,
                exclusiveField,
                hiddenField,
                initField,
                rankField,
                sourceField,
                ugcField,
                visibleField,
                applyCodeAdvanceMethodField,
                applyCodeEndTsField,
                applyCodeStartTsField,
                applyCodeStatusCodeField,
                applyLogicField,
                getPriceTsField,
                removeCodeAdvanceMethodField,
                removeCodeEndTsField,
                removeCodeStartTsField,
                removeCodeStatusCodeField,
                totalField,
                testedField,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 23 keys in the order of the options table, each through the adapter for its type.
     * Null properties go through the nullable adapters, so whether they appear as JSON null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: StoreDealFS?) {
        if (value == null) {
            // Only a null StoreDealFS is rejected here; callers that may pass null must wrap the
            // adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dealId")
        nullableStringAdapter.toJson(writer, value.dealId)
        writer.name("accurate")
        nullableBooleanAdapter.toJson(writer, value.accurate)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("exclusive")
        nullableBooleanAdapter.toJson(writer, value.exclusive)
        writer.name("hidden")
        nullableBooleanAdapter.toJson(writer, value.hidden)
        writer.name("init")
        nullableBooleanAdapter.toJson(writer, value.init)
        writer.name("rank")
        nullableDoubleAdapter.toJson(writer, value.rank)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("ugc")
        nullableBooleanAdapter.toJson(writer, value.ugc)
        writer.name("visible")
        nullableBooleanAdapter.toJson(writer, value.visible)
        writer.name("applyCodeAdvanceMethod")
        nullableStringAdapter.toJson(writer, value.applyCodeAdvanceMethod)
        writer.name("applyCodeEndTs")
        nullableStringAdapter.toJson(writer, value.applyCodeEndTs)
        writer.name("applyCodeStartTs")
        nullableStringAdapter.toJson(writer, value.applyCodeStartTs)
        writer.name("applyCodeStatusCode")
        nullableStringAdapter.toJson(writer, value.applyCodeStatusCode)
        writer.name("applyLogic")
        nullableStringAdapter.toJson(writer, value.applyLogic)
        writer.name("getPriceTs")
        nullableStringAdapter.toJson(writer, value.getPriceTs)
        writer.name("removeCodeAdvanceMethod")
        nullableStringAdapter.toJson(writer, value.removeCodeAdvanceMethod)
        writer.name("removeCodeEndTs")
        nullableStringAdapter.toJson(writer, value.removeCodeEndTs)
        writer.name("removeCodeStartTs")
        nullableStringAdapter.toJson(writer, value.removeCodeStartTs)
        writer.name("removeCodeStatusCode")
        nullableStringAdapter.toJson(writer, value.removeCodeStatusCode)
        writer.name("total")
        nullableFloatAdapter.toJson(writer, value.total)
        writer.name("tested")
        nullableBooleanAdapter.toJson(writer, value.tested)
        writer.endObject()
    }
}
