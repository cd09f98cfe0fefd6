/*
 * Converts between JSON objects and WebViewCta, mapping the keys btn_text, cta_type and variation
 * onto the constructor parameters. fromJson reads the keys in any order into local variables and
 * skips unknown ones. When variation was present it calls the plain constructor. When variation
 * was absent it uses Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes the three keys back in a fixed order through the same per-type
 * adapters.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebViewCtaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewCta>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is btn_text, 1 is cta_type and 2
     * is variation.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("btn_text", "cta_type", "variation")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "btnText")
    private val ctaTypeAdapter: JsonAdapter<CtaType> =
        moshi.adapter(CtaType::class.java, emptySet(), "ctaType")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "variation")

    @Volatile
    private var constructorRef: Constructor<WebViewCta>? = null
    override fun fromJson(reader: JsonReader): WebViewCta {
        var btnText: String? = null
        var ctaType: CtaType? = null
        var variation: String? = null
        // Starts with every bit set, which means every defaultable parameter still takes its
        // default; only bit 2, for the third parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once, while an absent key fails only
                    // later at construction.
                    btnText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "btnText",
                            "btn_text",
                            reader
                        )
                }

                1 -> {
                    ctaType =
                        ctaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ctaType",
                            "cta_type",
                            reader
                        )
                }

                2 -> {
                    variation = nullableStringAdapter.fromJson(reader)
                    // Marks the defaulted "variation" parameter as present.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with variation present, -1 and 0xFFFFFFFB gives 0xFFFFFFFB, so the plain
        // constructor runs. Without variation, mask0 stays -1 and the reflective path applies the
        // default null.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return WebViewCta(
                btnText = btnText ?: throw Util.missingProperty("btnText", "btn_text", reader),
                ctaType = ctaType ?: throw Util.missingProperty("ctaType", "cta_type", reader),
                variation = variation
            )
        }
        // The parameter list must match the default-argument constructor: the three fields, then
        // the int mask, then the marker.
        val localConstructor: Constructor<WebViewCta> = this.constructorRef ?: WebViewCta::class.java.getDeclaredConstructor(
            String::class.java,
            CtaType::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            btnText ?: throw Util.missingProperty("btnText", "btn_text", reader),
            ctaType ?: throw Util.missingProperty("ctaType", "cta_type", reader),
            variation,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * The variation key is always named; whether a null value actually appears in the output
     * depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewCta?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("btn_text")
        stringAdapter.toJson(writer, value_.btnText)
        writer.name("cta_type")
        ctaTypeAdapter.toJson(writer, value_.ctaType)
        writer.name("variation")
        nullableStringAdapter.toJson(writer, value_.variation)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WebViewCta").append(')')
    }
}
