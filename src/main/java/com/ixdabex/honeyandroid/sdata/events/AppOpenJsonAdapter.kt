/*
 * Converts AppOpen to and from JSON objects through Moshi; code is the only constructor parameter,
 * and every other key is copied onto the built object as a mutable property. fromJson records in
 * one mask bit whether code was read, then picks either a direct constructor call or a reflective
 * call to the default-argument constructor. toJson writes sixteen keys in a fixed order, and only
 * the cached constructor changes after the adapter is created.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AppOpenJsonAdapter(moshi: Moshi) : JsonAdapter<AppOpen>() {
    /**
     * The index of each name is the when branch that handles it in fromJson, so inserting or
     * reordering names requires the branches to be renumbered to match.
     */
    private val options = JsonReader.Options.of("code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id",
            "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Reused for all non-null String keys; src, user_id and version are not among them here and go
     * through nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
            moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "is_logged_in")

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
            moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
            moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Serves referrer_url, src, user_id, version and visitor_id, each of which may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "referrer_url")

    @Suppress("DEPRECATION")
    @Volatile
    private var constructorRef: Constructor<AppOpen>? = null

    /**
     * Capacity 29 matches the result length: 21 characters of prefix, 7 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppOpen").append(')') }

    /**
     * Duplicate keys let the last value win; a JSON null on a non-null key such as device_id
     * throws Moshi's unexpected-null error, and any key may be absent.
     */
    override fun fromJson(reader: JsonReader): AppOpen {
        var code: String? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet = false
        var sessionId: Long? = null
        var src: String? = null
        // Each Set flag lets an explicit JSON null overwrite the matching nullable property, which
        // a plain null check could not tell apart from a missing key.
        var srcSet = false
        var userAgent: String? = null
        var userId: String? = null
        var userIdSet = false
        var version: String? = null
        var versionSet = false
        var visitorId: String? = null
        var visitorIdSet = false

        // Each constructor parameter read from JSON clears its bit; set bits use the constructor defaults
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped along with their values so the loop continues
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("code", "code", reader)
                    // Clears bit 0, the only constructor parameter; after this, mask0 equals
                    // 0xfffffffe, the value that the check after the loop uses to choose the
                    // direct constructor call.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                2 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("client_ts", "client_ts", reader)
                3 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("device_id", "device_id", reader)
                4 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("is_logged_in", "is_logged_in", reader)
                5 -> language = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("language", "language", reader)
                6 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw unexpectedNull("mobile", "mobile", reader)
                7 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw unexpectedNull("os", "os", reader)
                8 -> platform = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("platform", "platform", reader)
                9 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                10 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("session_id", "session_id", reader)
                11 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                12 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("user_agent", "user_agent", reader)
                13 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                14 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                15 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // Code was present: call the constructor directly
        if (mask0 == 0xfffffffe.toInt()) {
            // Example: a body of {"code":"x"} yields mask0 0xfffffffe and takes this branch, while
            // a body without code keeps mask0 at -1 and goes to the reflective branch.
            return AppOpen(
                code ?: throw NullPointerException(
                    "null cannot be cast to non-null type kotlin.String")
            ).apply {
                if (campaignSet) this.campaign = campaign
                // Absent non-null keys leave the freshly built object's own values in place.
                this.client_ts = clientTs ?: this.client_ts
                this.device_id = deviceId ?: this.device_id
                this.is_logged_in = isLoggedIn ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrerUrlSet) this.referrer_url = referrerUrl
                this.session_id = sessionId ?: this.session_id
                if (srcSet) this.src = src
                this.user_agent = userAgent ?: this.user_agent
                if (userIdSet) this.user_id = userId
                if (versionSet) this.version = version
                if (visitorIdSet) this.visitor_id = visitorId
            }
        } else {
            // Taken only when code was missing: the constructor receives code as null with bit 0
            // set, so it substitutes its declared default for code.
            @Suppress("DEPRECATION")
            val localConstructorRef = constructorRef ?:
                (AppOpen::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                    constructorRef = it }
            // The trailing null fills the marker parameter in the looked-up signature.
            val result = localConstructorRef.newInstance(code, mask0, null)
            // Copies the non-constructor fields exactly as the direct branch does, so the two
            // paths differ only in how code is set.
            if (campaignSet) result.campaign = campaign
            result.client_ts = clientTs ?: result.client_ts
            result.device_id = deviceId ?: result.device_id
            result.is_logged_in = isLoggedIn ?: result.is_logged_in
            result.language = language ?: result.language
            result.mobile = mobile ?: result.mobile
            result.os = os ?: result.os
            result.platform = platform ?: result.platform
            if (referrerUrlSet) result.referrer_url = referrerUrl
            result.session_id = sessionId ?: result.session_id
            if (srcSet) result.src = src
            result.user_agent = userAgent ?: result.user_agent
            if (userIdSet) result.user_id = userId
            if (versionSet) result.version = version
            if (visitorIdSet) result.visitor_id = visitorId
            return result
        }
    }

    /**
     * Writes all sixteen keys in the order below, including the nullable ones; the writer's
     * serializeNulls setting decides whether null values are emitted. A null root value throws
     * instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: AppOpen?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
}
