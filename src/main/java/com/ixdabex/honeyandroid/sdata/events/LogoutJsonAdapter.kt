/*
 * Reads and writes Logout events as JSON objects through Moshi. fromJson scans names one at a
 * time, sends each value to a typed child adapter, and tracks in a bit mask which of the two
 * constructor parameters, code and sub_src, were supplied. It constructs the event directly or
 * through a cached default-argument constructor, then sets the remaining event fields on the
 * result. toJson emits the same seventeen names in table order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutJsonAdapter(moshi: Moshi) : JsonAdapter<Logout>() {
    /**
     * Matching is by position: code is index 0 and sub_src index 1, which line up with mask bits 0
     * and 1 because they are also the first two constructor parameters; the other fifteen indexes
     * map to the remaining when branches.
     */
    private val options = JsonReader.Options.of("code", "sub_src", "campaign", "client_ts", "device_id",
        "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
        "user_id", "version", "visitor_id")
    /**
     * Shared by code and every other non-null string field, so null handling for those fields
     * lives at each call site rather than in the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub_src")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<Logout>? = null

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Logout)": 21 + 6 + 1.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Logout").append(')')
    }

    public override fun fromJson(reader: JsonReader): Logout {
        // -1 has all bits set; bit 0 is cleared when code is read and bit 1 when sub_src is read,
        // and any bit left set tells the default-argument constructor to apply that default.
        var mask0: Int = -1
        var code: String? = null
        var subSrc: String? = null
        var campaign: SdataEvent.Campaign? = null
        // The Set flags separate "present with null" from "absent" for campaign, referrer_url and
        // visitor_id; the other nullable locals use null alone to mean absent.
        var campaignSet: Boolean = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet: Boolean = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorIdSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null code is rejected even though the parameter has a default; only a
                    // missing code falls back to it.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    subSrc = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared for a null value too, so {"sub_src":null} passes null
                    // explicitly instead of taking the default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                3 -> {
                    // Values for properties outside the constructor are held until the object
                    // exists; if a name repeats, the later value replaces the earlier one.
                    clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts",
                        reader)
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id",
                        reader)
                }
                5 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                        "is_logged_in", reader)
                }
                6 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                        reader)
                }
                7 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                8 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                9 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                        reader)
                }
                10 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                11 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id",
                        reader)
                }
                12 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                13 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent",
                        reader)
                }
                14 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                15 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                16 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so the plain constructor runs only when both
        // names were read; code as String holds because bit 0 is cleared only after a non-null
        // read. For {} the mask stays -1 and both defaults come from the reflective path.
        val `result`: Logout = if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are provided, invoke the constructor.
            Logout(
                code = code as String,
                sub_src = subSrc
            )
        } else {
            // The lookup asks for two String parameters, then the int mask, then a
            // DefaultConstructorMarker, and stores the result so later calls skip it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Logout> = this.constructorRef ?: Logout::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits make the matching arguments ignored: with only sub_src read the mask is
            // 0xfffffffd, so code gets its default while subSrc is used as given. The final null
            // is the marker argument.
            localConstructor.newInstance(
                code,
                subSrc,
                mask0,
                null
            )
        }
        if (campaignSet) {
            result.campaign = campaign
        }
        // When the name was absent the elvis keeps the object's initial value; a value read from
        // the JSON always wins.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) {
            result.referrerUrl = referrerUrl
        }
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet) {
            result.visitorId = visitorId
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, `value`: Logout?): Unit {
        // Refuses null instead of writing a JSON null; nullSafe() is the wrapper that handles that
        // case.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seventeen names are written every time in options order; whether null nullable
        // values produce their names depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, `value`.code)
        writer.name("sub_src")
        // The key sub_src comes from the property spelled sub_src, which is also the parameter
        // name fromJson passes to the constructor.
        nullableStringAdapter.toJson(writer, `value`.sub_src)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, `value`.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, `value`.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, `value`.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, `value`.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, `value`.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, `value`.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, `value`.os)
        writer.name("platform")
        stringAdapter.toJson(writer, `value`.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, `value`.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, `value`.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, `value`.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, `value`.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, `value`.userId)
        writer.name("version")
        stringAdapter.toJson(writer, `value`.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, `value`.visitorId)
        writer.endObject()
    }
}
