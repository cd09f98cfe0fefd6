/*
 * Converts AppClose to and from JSON with sixteen keys: code, the only constructor parameter, plus
 * fifteen mutable properties that are set after construction. fromJson reads keys in any order
 * into locals, tracking code with a mask bit and each nullable property with its own set flag. It
 * then builds the object with the primary constructor or the cached default-argument one, and
 * writes the values it read over the new object's properties. toJson writes every key in options
 * order. A JSON null for a non-null key throws an exception naming the key and reader path.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AppCloseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppClose>() {
    @Volatile
    private var constructorRef: Constructor<AppClose>? = null
    /**
     * Indices follow this order, from code at 0 and campaign at 1 to visitor_id at 15, matching
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "campaign",
            "client_ts",
            "device_id",
            "is_logged_in",
            "language",
            "mobile",
            "os",
            "platform",
            "referrer_url",
            "session_id",
            "src",
            "user_agent",
            "user_id",
            "version",
            "visitor_id",
        )
    /**
     * This non-null adapter is shared by code, device_id, language, platform and user_agent. The
     * nullable String adapter below serves referrer_url, src, user_id, version and visitor_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
        moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
        moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    override fun fromJson(reader: JsonReader): AppClose? {
        reader.beginObject()
        // Only bit 0 is ever cleared, because code is the only constructor parameter; the other
        // keys are tracked apart from the mask.
        var mask = -1
        var code: String? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        // Each *Set flag records that a nullable key appeared, even with a null value. This lets
        // an explicit null replace the property's value, while an absent key leaves it alone.
        var campaignSet = 0
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_urlSet = 0
        var session_id: Long? = null
        var src: String? = null
        var srcSet = 0
        var user_agent: String? = null
        var user_id: String? = null
        var user_idSet = 0
        var version: String? = null
        var versionSet = 0
        var visitor_id: String? = null
        var visitor_idSet = 0

        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. A repeated key overwrites the
            // earlier read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for code throws instead of falling back to the default, so bit 0
                    // is cleared only after a non-null read.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = 1
                }

                2 -> {
                    // Non-null properties need no set flag: after a read the local is non-null,
                    // and if the key never appears it stays null, which later means keep the
                    // existing value.
                    client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client_ts",
                        "client_ts",
                        reader,
                    )
                }

                3 -> {
                    device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "device_id",
                        "device_id",
                        reader,
                    )
                }

                4 -> {
                    is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_logged_in",
                        "is_logged_in",
                        reader,
                    )
                }

                5 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language",
                        "language",
                        reader,
                    )
                }

                6 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobile",
                        "mobile",
                        reader,
                    )
                }

                7 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "os",
                        "os",
                        reader,
                    )
                }

                8 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform",
                        "platform",
                        reader,
                    )
                }

                9 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = 1
                }

                10 -> {
                    session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "session_id",
                        "session_id",
                        reader,
                    )
                }

                11 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = 1
                }

                12 -> {
                    user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_agent",
                        "user_agent",
                        reader,
                    )
                }

                13 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    user_idSet = 1
                }

                14 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = 1
                }

                15 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = 1
                }
            }
        }

        reader.endObject()
        // -2 is -1 with only bit 0 cleared, which means a non-null code was read, so the cast
        // holds and the primary constructor takes it directly.
        val result =
            if (mask == -2) {
                AppClose(code = code as String)
            } else {
                // Without a code key the mask stays -1. The default-argument constructor sees bit
                // 0 set, ignores the null passed in, and uses the declared default code.
                val localConstructor =
                    this.constructorRef ?: AppClose::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { this.constructorRef = it }
                localConstructor.newInstance(code as? String, mask, null)
            }
        // These assignments must follow construction because the properties are not constructor
        // parameters.
        if (campaignSet != 0) {
            result.campaign = campaign
        }
        // An absent non-null key keeps the value the new object already holds. Example:
        // {"code":"c","client_ts":5} sets client_ts to 5 and leaves device_id and the rest at
        // their initial values.
        result.client_ts = client_ts ?: result.client_ts
        result.device_id = device_id ?: result.device_id
        result.is_logged_in = is_logged_in ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        // Nullable properties check their flag, so {"referrer_url":null} sets referrer_url to
        // null, while leaving the key out keeps the existing value.
        if (referrer_urlSet != 0) {
            result.referrer_url = referrer_url
        }
        result.session_id = session_id ?: result.session_id
        if (srcSet != 0) {
            result.src = src
        }
        result.user_agent = user_agent ?: result.user_agent
        if (user_idSet != 0) {
            result.user_id = user_id
        }
        if (versionSet != 0) {
            result.version = version
        }
        if (visitor_idSet != 0) {
            result.visitor_id = visitor_id
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppClose?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All sixteen keys are written on every call, in options order. Null values of the
        // nullable properties appear or not according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)

        writer.name("client_ts")
        longAdapter.toJson(writer, value_.client_ts)

        writer.name("device_id")
        stringAdapter.toJson(writer, value_.device_id)

        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value_.is_logged_in)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("mobile")
        mobileAdapter.toJson(writer, value_.mobile)

        writer.name("os")
        operatingSystemAdapter.toJson(writer, value_.os)

        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)

        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value_.referrer_url)

        writer.name("session_id")
        longAdapter.toJson(writer, value_.session_id)

        writer.name("src")
        nullableStringAdapter.toJson(writer, value_.src)

        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.user_agent)

        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)

        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)

        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of the appended name.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(AppClose)")
        }
}
