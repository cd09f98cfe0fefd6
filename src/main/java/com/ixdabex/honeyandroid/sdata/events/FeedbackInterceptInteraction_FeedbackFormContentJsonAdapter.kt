/*
 * Converts FeedbackInterceptInteraction.FeedbackFormContent to and from a JSON object with label,
 * position and comment keys. label and position are required non-null strings; comment is
 * optional, may be null, and its presence is tracked in a bit mask. When comment was read,
 * fromJson calls the primary constructor. Otherwise it calls the reflected default-arguments
 * constructor, cached across calls, so the class's own default for comment applies. toJson always
 * writes all three keys.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackInterceptInteraction_FeedbackFormContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackInterceptInteraction.FeedbackFormContent>() {

    /**
     * Indices 0 to 2 in this list are the case numbers in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "position", "comment")

    /**
     * Shared by label and position. The name argument appears only in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Filled in by the first call that reads an object without comment, then reused.
     */
    @Volatile
    private var constructorRef:
            Constructor<FeedbackInterceptInteraction.FeedbackFormContent>? = null

    override fun fromJson(reader: JsonReader): FeedbackInterceptInteraction.FeedbackFormContent {
        reader.beginObject()
        var label: String? = null
        var position: String? = null
        var comment: String? = null
        // A cleared bit marks a defaulted constructor parameter that was read from the JSON.
        var mask0 = -1
        // Unknown keys are skipped, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)

                1 -> position = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("position", "position", reader)

                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    // Bit 2 is comment's position among the constructor parameters. Clearing it
                    // records that comment was present, even when its value is null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Matches only when comment was read. For {"label":"a","position":"b"}, mask0 stays -1 and
        // construction falls to the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            return FeedbackInterceptInteraction.FeedbackFormContent(
                    label = label ?: throw Util.missingProperty("label", "label", reader),
                    position = position ?: throw Util.missingProperty("position", "position",
                            reader),
                    comment = comment
            )
        }
        // The signature lists the three String parameters, then the int mask, then the marker, and
        // must track the constructor of FeedbackFormContent exactly.
        val localConstructor = this.constructorRef ?:
                FeedbackInterceptInteraction.FeedbackFormContent::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With bit 2 set, the null passed for comment is ignored and the constructor's default is
        // used. The final null fills the marker slot.
        val localInstance = localConstructor.newInstance(

                label ?: throw Util.missingProperty("label", "label", reader),
                position ?: throw Util.missingProperty("position", "position", reader),
            comment,
            mask0,
            null
        )
        return localInstance
    }

    override fun toJson(
        writer: JsonWriter,
        value: FeedbackInterceptInteraction.FeedbackFormContent?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("FeedbackInterceptInteraction.FeedbackFormContent").append(')')
    }
}
