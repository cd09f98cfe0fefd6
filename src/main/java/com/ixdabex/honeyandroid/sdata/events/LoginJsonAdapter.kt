/*
 * Converts Login events between JSON objects and Kotlin objects through Moshi. fromJson reads the
 * object once. It matches each name against a fixed option table, hands each value to a typed
 * child adapter, and records in a bit mask which defaulted constructor parameters were seen. It
 * then builds the event with the plain constructor or a cached default-argument constructor, and
 * sets the remaining event fields as mutable properties afterwards. toJson writes all fields back
 * in the same name order. The child adapters and the cached constructor are the only state kept
 * between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginJsonAdapter(moshi: Moshi) : JsonAdapter<Login>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting or moving a name means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of("login_source", "sub_src", "code", "campaign", "client_ts",
        "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
        "user_agent", "user_id", "version", "visitor_id")
    /**
     * This one adapter serves every non-null string field (code, device_id, language, platform and
     * the rest), not only login_source; null rejection for those fields happens at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "login_source")
    /**
     * Same String type as stringAdapter; what differs is that callers store its result as-is, so a
     * JSON null becomes a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub_src")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * In Kotlin, Long::class.java and Boolean::class.java are the JVM primitive types, used here
     * for client_ts, session_id and is_logged_in.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<Login>? = null

    /**
     * The capacity 27 is the exact length of "GeneratedJsonAdapter(Login)": 21 characters of
     * prefix, 5 for the name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Login").append(')')
    }

    public override fun fromJson(reader: JsonReader): Login {
        // All 32 bits start set; bit n stands for constructor parameter n (0 login_source, 1
        // subSrc, 2 code), and a cleared bit means that value came from the JSON. Bit 0 is never
        // cleared because login_source has no default and is checked for presence after the loop.
        var mask0: Int = -1
        var loginSource: String? = null
        var subSrc: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // Set flags exist only for the three nullable non-constructor properties, so an explicit
        // JSON null can be told apart from an absent name: null overwrites, absence keeps the
        // object's own value.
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
            // Returns the matching index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next name,
                    // whatever shape the unknown value has.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here at once; a missing login_source is caught only
                    // after the loop by Util.missingProperty.
                    loginSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("login_source",
                        "login_source", reader)
                }
                1 -> {
                    subSrc = nullableStringAdapter.fromJson(reader)
                    // 0x00000002.inv() is all ones except bit 1, so the AND marks subSrc as
                    // supplied even when its value is null.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Unlike subSrc, a null code throws before the mask changes, so bit 2 is
                    // cleared only with a non-null value stored.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                4 -> {
                    // From here on the fields are not constructor parameters and only fill locals
                    // that are copied onto the result later; a repeated name keeps the last value
                    // read.
                    clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts",
                        reader)
                }
                5 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id",
                        reader)
                }
                6 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                        "is_logged_in", reader)
                }
                7 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                        reader)
                }
                8 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                9 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                10 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                        reader)
                }
                11 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                12 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id",
                        reader)
                }
                13 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                14 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent",
                        reader)
                }
                15 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                16 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                17 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this branch runs only when both sub_src
        // and code were read, and then code as String cannot fail. Example:
        // {"login_source":"a","code":"b"} leaves the mask at 0xfffffffb, so the reflective path
        // runs and subSrc takes its default.
        val `result`: Login = if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are provided, invoke the constructor.
            Login(
                login_source = loginSource ?: throw Util.missingProperty("login_source", "login_source", reader),
                subSrc = subSrc,
                code = code as String
            )
        } else {
            // Looks up Kotlin's default-argument constructor: the three declared String
            // parameters, then an int mask, then a DefaultConstructorMarker. The lookup runs once
            // and is reused from constructorRef afterwards.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Login> = this.constructorRef ?: Login::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each still-set bit makes that constructor ignore the passed argument and use the
            // default, so a null code is fine when bit 2 is set. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                loginSource ?: throw Util.missingProperty("login_source", "login_source", reader),
                subSrc,
                code,
                mask0,
                null
            )
        }
        // Assigned only when campaign appeared in the JSON, so an explicit null clears it but an
        // absent name keeps the value the new object started with.
        if (campaignSet) {
            result.campaign = campaign
        }
        // A missing name leaves the local null and the elvis keeps the object's own value. A JSON
        // null never gets this far because the read already threw.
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

    public override fun toJson(writer: JsonWriter, `value`: Login?): Unit {
        // This adapter never writes a JSON null for the whole object; wrapping it with nullSafe()
        // adds that case.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written on each call, in the order of options; for nullable fields holding
        // null, the JsonWriter's serializeNulls setting decides whether the name appears at all.
        writer.beginObject()
        writer.name("login_source")
        // The key login_source is read from a property of the same spelling, while sub_src comes
        // from subSrc; renaming either property means changing both this method and fromJson.
        stringAdapter.toJson(writer, `value`.login_source)
        writer.name("sub_src")
        nullableStringAdapter.toJson(writer, `value`.subSrc)
        writer.name("code")
        stringAdapter.toJson(writer, `value`.code)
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
