/*
 * Converts JSON objects to PostRegistrationOptions and back for Moshi. Reading matches each key
 * against a fixed name table and decodes the value with one of two shared nullable adapters. It
 * also clears a bit in a presence mask. The mask then goes to the class's defaults-aware
 * constructor, which is found by reflection once and cached, so absent keys take the constructor's
 * defaults. Writing emits the ten properties in the same order as the name table.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostRegistrationOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostRegistrationOptions>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign", "countryCode",
        "countryName", "customEmailType", "dontSendEmail", "honeyCampaign",
        "mobile", "referrerToken", "sendWelcomeReminder", "visitorId")

    /**
     * One adapter serves all seven String properties; it accepts JSON null and yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "campaign")

    /**
     * Built from the boxed Boolean type rather than the primitive one, so JSON null can be read
     * into and written from a null Boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "dontSendEmail")

    @Volatile
    private var constructorRef: Constructor<PostRegistrationOptions>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PostRegistrationOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): PostRegistrationOptions {
        var campaign: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var customEmailType: String? = null
        var dontSendEmail: Boolean? = null
        var honeyCampaign: String? = null
        var mobile: Boolean? = null
        var referrerToken: String? = null
        var sendWelcomeReminder: Boolean? = null
        var visitorId: String? = null
        // Starts with all 32 bits set, meaning every parameter takes its default, and reading key
        // i clears bit i. For example, reading only campaign and mobile gives -1 and ~1 and ~0x40
        // = 0xFFFFFFBE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    campaign = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // constructor's default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    countryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    customEmailType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    dontSendEmail = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    honeyCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    mobile = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    referrerToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    sendWelcomeReminder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor takes the ten properties, then the Int mask, then a marker parameter.
        // Kotlin generates it for classes with default values, and it fills in the default for
        // every parameter whose mask bit is still set.
        val localConstructor: Constructor<PostRegistrationOptions>? =
            this.constructorRef ?:
            PostRegistrationOptions::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also  {
                this.constructorRef = it
            }
        // The trailing null fills the marker parameter, which carries no data.
        return localConstructor!!.newInstance(campaign,
            countryCode,
            countryName,
            customEmailType,
            dontSendEmail,
            honeyCampaign,
            mobile,
            referrerToken,
            sendWelcomeReminder,
            visitorId,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: PostRegistrationOptions?) {
        // A null value is refused outright; callers that need null handling must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign")
        nullableStringAdapter.toJson(writer, value.campaign)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value.countryName)
        writer.name("customEmailType")
        nullableStringAdapter.toJson(writer, value.customEmailType)
        writer.name("dontSendEmail")
        nullableBooleanAdapter.toJson(writer, value.dontSendEmail)
        writer.name("honeyCampaign")
        nullableStringAdapter.toJson(writer, value.honeyCampaign)
        writer.name("mobile")
        nullableBooleanAdapter.toJson(writer, value.mobile)
        writer.name("referrerToken")
        nullableStringAdapter.toJson(writer, value.referrerToken)
        writer.name("sendWelcomeReminder")
        nullableBooleanAdapter.toJson(writer, value.sendWelcomeReminder)
        writer.name("visitorId")
        nullableStringAdapter.toJson(writer, value.visitorId)
        writer.endObject()
    }
}
