/*
 * Converts LoginError events to and from JSON objects with Moshi. fromJson reads the four
 * constructor keys (login_source, sub_src, reason, code) and fifteen further keys through shared
 * delegate adapters. It builds the object through a constructor, then copies each other field it
 * read onto it. toJson writes all nineteen keys in a fixed order. Mask bits record whether the
 * defaulted parameters, sub_src and code, were present: when both were, the plain constructor
 * runs, and otherwise a cached reflected Kotlin default-arguments constructor fills in the missing
 * ones.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginErrorJsonAdapter(moshi: Moshi) : JsonAdapter<LoginError>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson follow
     * it, with the constructor keys at 0 to 3 and the rest from 4 on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_source", "sub_src",
        "reason", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
        "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
        "version", "visitor_id")

    /**
     * Shared by every string key that must not be null, login_source and code among them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "login_source")

    /**
     * Shared by sub_src, reason, referrer_url and visitor_id, whose values may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sub_src")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
        moshi.adapter(Campaign::class.java, emptySet(), "campaign")

    /**
     * Serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> =
        moshi.adapter(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
        moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<LoginError>? = null

    override fun fromJson(reader: JsonReader): LoginError {
        // Set bits mark constructor parameters that keep their default values
        var mask0 = -1
        var loginSource: String? = null
        var subSrc: String? = null
        // reason has no Set flag and no cleared mask bit, so an absent key and an explicit null
        // both leave it null.
        var reason: String? = null
        var code: String? = null
        var campaign: Campaign? = null
        // The Set flags let an explicit JSON null overwrite campaign, referrerUrl or visitorId,
        // while an absent key leaves them as constructed.
        var campaignSet = false

        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet = false

        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 stands for any key not in options; each known key maps to its list index, and a
            // repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for login_source throws at once, but a missing key is caught only
                // after the loop, by missingProperty.
                0 -> loginSource = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login_source",
                        "login_source", reader)
                // Clearing bit 1 (and -3) marks sub_src as supplied, even when its value is JSON
                // null, so the value read is used instead of the default.
                1 -> { subSrc = nullableStringAdapter.fromJson(reader); mask0 = mask0 and -3 }
                2 -> reason = nullableStringAdapter.fromJson(reader)
                3 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clearing bit 3 (and -9) marks code as supplied; bit 0 (login_source) and bit
                    // 2 (reason) are never cleared, because those parameters have no defaults.
                    mask0 = mask0 and -9
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts",
                        "client_ts", reader)
                6 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id",
                        "device_id", reader)
                7 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in",
                        "is_logged_in", reader)
                8 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                9 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id",
                        "session_id", reader)
                14 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
                15 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                16 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                17 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version",
                        "version", reader)
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // -11 is -1 with bits 1 and 3 cleared (-1 and -3 gives -3, then and -9 gives -11), so both
        // defaulted keys were read and the plain constructor runs; a payload with code but no
        // sub_src leaves -9 and goes the reflective way.
        if (mask0 == -11) {
            // login_source is checked only here, after the whole object is read, so its absence is
            // reported as a missing property; code is non-null because its bit is cleared only
            // after a non-null read.
            return LoginError(
                login_source = loginSource
                    ?: throw Util.missingProperty("login_source", "login_source", reader),
                subSrc = subSrc,
                reason = reason,
                code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            ).also {
                // Fields outside the constructor are applied afterwards, the nullable ones only
                // when their key appeared and the others only when a value was read.
                if (campaignSet) {
                    it.campaign = campaign
                }
                it.clientTs = clientTs ?: it.clientTs
                it.deviceId = deviceId ?: it.deviceId
                it.isLoggedIn = isLoggedIn ?: it.isLoggedIn
                it.language = language ?: it.language
                it.mobile = mobile ?: it.mobile
                it.os = os ?: it.os
                it.platform = platform ?: it.platform
                if (referrerUrlSet) {
                    it.referrerUrl = referrerUrl
                }
                it.sessionId = sessionId ?: it.sessionId
                it.src = src ?: it.src
                it.userAgent = userAgent ?: it.userAgent
                it.userId = userId ?: it.userId
                it.version = version ?: it.version
                if (visitorIdSet) {
                    it.visitorId = visitorId
                }
            }
        }
        // Synthetic constructor that fills in the defaults named by the mask
        val localConstructor: Constructor<LoginError> = this.constructorRef ?:
            LoginError::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor with the (String, String, String, String, int, marker)
                // signature so later calls skip the lookup.
                this.constructorRef = it
            }
        // The mask bits still set tell this constructor which arguments to replace with defaults:
        // with mask -9, code is used as read, while the null subSrc passed is replaced by its
        // default; login_source is still required and is checked before the call.
        return localConstructor.newInstance(
            loginSource ?: throw Util.missingProperty("login_source",
                "login_source", reader),
            subSrc,
            reason,
            code,
            mask0,
            null
        ).also {
            // The same copy step as on the direct path, so both constructors yield objects
            // populated the same way.
            if (campaignSet) {
                it.campaign = campaign
            }
            it.clientTs = clientTs ?: it.clientTs
            it.deviceId = deviceId ?: it.deviceId
            it.isLoggedIn = isLoggedIn ?: it.isLoggedIn
            it.language = language ?: it.language
            it.mobile = mobile ?: it.mobile
            it.os = os ?: it.os
            it.platform = platform ?: it.platform
            if (referrerUrlSet) {
                it.referrerUrl = referrerUrl
            }
            it.sessionId = sessionId ?: it.sessionId
            it.src = src ?: it.src
            it.userAgent = userAgent ?: it.userAgent
            it.userId = userId ?: it.userId
            it.version = version ?: it.version
            if (visitorIdSet) {
                it.visitorId = visitorId
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginError?) {
        if (value == null) {
            // A null value throws instead of being written as JSON null; writing one needs a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are named in a fixed order that mirrors options; whether null values appear in the
        // output depends on the writer's null setting.
        writer.beginObject()
        writer.name("login_source")
        stringAdapter.toJson(writer, value.login_source)
        writer.name("sub_src")
        nullableStringAdapter.toJson(writer, value.subSrc)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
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

    /**
     * The capacity 32 is the exact length of GeneratedJsonAdapter(LoginError): 21 prefix
     * characters, 10 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LoginError").append(')')
    }
}
