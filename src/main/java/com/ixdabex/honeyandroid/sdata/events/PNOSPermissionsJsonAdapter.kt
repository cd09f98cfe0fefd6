/*
 * Converts PNOSPermissions events to and from JSON objects with Moshi, using one delegate adapter
 * per value type that is shared by every field of that type. Reading stores each value in a local
 * variable picked by the index that selectName returns. It then builds the object from action and
 * code, choosing the plain constructor or a reflective defaults constructor by a bit mask, and
 * afterwards assigns the remaining mutable properties on the new instance. Writing emits all
 * seventeen keys in the same order as the options list. The only state kept between calls is the
 * cached defaults constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PNOSPermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<PNOSPermissions>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the numbered when branches in fromJson; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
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
        "visitor_id"
    )

    /**
     * Shared by every non-null string field, not only action: code, device_id, language, platform,
     * src, user_agent, user_id and version all go through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "action")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
    emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(),
    "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Serves both nullable string fields, referrer_url and visitor_id, so a JSON null is stored
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Filled the first time the defaults constructor is needed and reused afterwards; volatile so
     * a reference stored by one thread is visible to others, which at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PNOSPermissions>? = null

    /**
     * 37 is the exact length of the result: 21 characters for the prefix, 15 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PNOSPermissions").append(')')
    }

    override fun fromJson(reader: JsonReader): PNOSPermissions {
        var action: String? = null
        var code: String? = null
        // Starts with all bits set, and a cleared bit marks a defaulted constructor parameter
        // whose value was read. Only bit 1, for code, is ever cleared; bit 0, for action, is never
        // touched.
        var mask0 = -1
        reader.beginObject()
        // The *Set flags let an explicit JSON null for campaign, referrer_url or visitor_id
        // overwrite the instance's value, while an absent key leaves that value as the constructor
        // set it.
        var campaignSet = false
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrlSet = false
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorIdSet = false
        var visitorId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Non-null fields reject a JSON null through unexpectedNull instead of storing
                    // it; the same pattern repeats in every branch that uses a non-nullable
                    // adapter.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Records that code was supplied: -1 with bit 1 cleared is 0xfffffffd, the
                    // value tested after the loop.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                3 -> {
                    clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
                    "client_ts", reader)
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
                    "device_id", reader)
                }
                5 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                    "is_logged_in", reader)
                }
                6 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)
                }
                7 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                    "mobile", reader)
                }
                8 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os",
                    "os", reader)
                }
                9 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                    "platform", reader)
                }
                10 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                11 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                    "session_id", reader)
                }
                12 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
                    reader)
                }
                13 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                    "user_agent", reader)
                }
                14 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                    "user_id", reader)
                }
                15 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                }
                16 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: PNOSPermissions
        // True only when code was read, so the constructor receives both values. If code was
        // absent, mask0 is still -1 and the defaults path below supplies it. A missing action
        // throws missingProperty on either path.
        if (mask0 == 0xfffffffd.toInt()) {
            // Every parameter with a default value was read, so the constructor is called directly.
            result = PNOSPermissions(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                code = code as String
            )
        } else {
            // Looks up the synthetic constructor that takes the two strings plus an int mask and a
            // marker, and caches it so the reflection runs only once.
            val constructorLocal = this.constructorRef ?:
            PNOSPermissions::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // code may be null here; because bit 1 is still set in mask0, the constructor uses the
            // default for code instead of this argument. The trailing null fills the marker slot.
            result = constructorLocal.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                code,
                mask0,
                null
            )
        }
        // Properties outside the constructor are set afterwards. For the non-null ones, the ?:
        // keeps the instance's own value when the key was absent, so they are never set to null.
        return result.also { _result ->
            if (campaignSet) {
                _result.campaign = campaign
            }
            _result.clientTs = clientTs ?: _result.clientTs
            _result.deviceId = deviceId ?: _result.deviceId
            _result.isLoggedIn = isLoggedIn ?: _result.isLoggedIn
            _result.language = language ?: _result.language
            _result.mobile = mobile ?: _result.mobile
            _result.os = os ?: _result.os
            _result.platform = platform ?: _result.platform
            if (referrerUrlSet) {
                _result.referrerUrl = referrerUrl
            }
            _result.sessionId = sessionId ?: _result.sessionId
            _result.src = src ?: _result.src
            _result.userAgent = userAgent ?: _result.userAgent
            _result.userId = userId ?: _result.userId
            _result.version = version ?: _result.version
            if (visitorIdSet) {
                _result.visitorId = visitorId
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PNOSPermissions?) {
        if (value == null) {
            // A null event cannot be written by this adapter; wrapping it with nullSafe makes the
            // null case write a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, in the same order as options, so the
        // output reads back through the same indices.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, value.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitorId)
        writer.endObject()
    }
}
