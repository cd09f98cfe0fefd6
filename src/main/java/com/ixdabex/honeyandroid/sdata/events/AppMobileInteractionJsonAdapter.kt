/*
 * Converts AppMobileInteraction to and from JSON objects through Moshi. Each field is handled by
 * an adapter that is fetched once from the Moshi instance when this adapter is created. fromJson
 * reads keys in any order into local variables and tracks, in a bit mask, which defaulted
 * constructor arguments were seen. It then builds the object either by a direct constructor call
 * or by the Kotlin default-argument constructor found via reflection, and copies the remaining
 * fields onto it as mutable properties. toJson writes every key in one fixed order, and the cached
 * constructor is the only state that changes after creation.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppMobileInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<AppMobileInteraction>() {
    /**
     * Position in this list is the index selectName returns, so each when branch number in
     * fromJson must match its key here; reordering names without renumbering the branches would
     * route values into the wrong fields.
     */
    private val options = JsonReader.Options.of("action", "sub_src", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by every non-null String key (action, code, device_id, language and the rest); a JSON
     * null for any of them makes fromJson throw instead of storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Used for the nullable keys sub_src, referrer_url and visitor_id, each of which accepts a
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub_src")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Backs both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Suppress("DEPRECATION")
    @Volatile
    private var constructorRef: Constructor<AppMobileInteraction>? = null

    /**
     * Capacity 42 is exactly the length of the resulting text: 21 characters for the prefix, 20
     * for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AppMobileInteraction").append(')')
    }

    /**
     * Fails with Moshi's unexpected-null error when a non-null key carries JSON null, and with a
     * missing-property error when action is absent; duplicate keys let the last value win.
     */
    override fun fromJson(reader: JsonReader): AppMobileInteraction {
        var localAction: String? = null
        var subSrc: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // Kept apart from campaign itself so that an explicit JSON null can still overwrite the
        // property, while a missing key leaves the object's own value.
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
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

        // Each constructor parameter read from JSON clears its bit; set bits use the constructor defaults
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for action: it has no default, so its presence is checked
                // later with missingProperty rather than through mask0.
                0 -> localAction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                1 -> {
                    subSrc = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the second constructor parameter, so the default-argument
                    // constructor uses this value instead of its default for subSrc, even when the
                    // value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 2 for code; with sub_src and code both read, -1 becomes
                    // 0xfffffff9, the value that selects the direct constructor call below.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                4 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                5 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                6 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                7 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                8 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                9 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                10 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                11 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                12 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                13 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
                14 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                15 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                16 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                17 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // Both optional constructor parameters present: call the constructor directly
        if (mask0 == 0xfffffff9.toInt()) {
            // Example: JSON with action and code but no sub_src leaves mask0 at 0xfffffffb, which
            // fails the test above, so the reflective branch runs and subSrc takes its declared
            // default.
            return AppMobileInteraction(
                localAction ?: throw Util.missingProperty("action", "action", reader),
                subSrc,
                code ?: throw NullPointerException(
                    "null cannot be cast to non-null type kotlin.String")
            ).apply {
                if (campaignSet) this.campaign = campaign
                // Non-null properties keep whatever value the new object already holds when their
                // key was absent, since the local stays null.
                this.clientTs = clientTs ?: this.clientTs
                this.deviceId = deviceId ?: this.deviceId
                this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrerUrlSet) this.referrerUrl = referrerUrl
                this.sessionId = sessionId ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = userAgent ?: this.userAgent
                this.userId = userId ?: this.userId
                this.version = version ?: this.version
                if (visitorIdSet) this.visitorId = visitorId
            }
        } else {
            // Reached when sub_src or code, or both, was missing; the synthetic constructor takes
            // the three arguments, the mask and a marker, and substitutes defaults for every set
            // bit.
            @Suppress("DEPRECATION")
            val localConstructorRef = constructorRef ?:
                (AppMobileInteraction::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)).also { constructorRef = it }
            // code may be null here because bit 2 stays set and the constructor then replaces it
            // with its default; action, having no default, is checked before the call.
            val result = localConstructorRef.newInstance(
                localAction ?: throw Util.missingProperty("action", "action", reader),
                subSrc, code, mask0, null)
            // Same post-construction copying as the direct branch, so both paths give identical
            // results for the non-constructor fields.
            if (campaignSet) result.campaign = campaign
            result.clientTs = clientTs ?: result.clientTs
            result.deviceId = deviceId ?: result.deviceId
            result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
            result.language = language ?: result.language
            result.mobile = mobile ?: result.mobile
            result.os = os ?: result.os
            result.platform = platform ?: result.platform
            if (referrerUrlSet) result.referrerUrl = referrerUrl
            result.sessionId = sessionId ?: result.sessionId
            result.src = src ?: result.src
            result.userAgent = userAgent ?: result.userAgent
            result.userId = userId ?: result.userId
            result.version = version ?: result.version
            if (visitorIdSet) result.visitorId = visitorId
            return result
        }
    }

    /**
     * Writes all eighteen keys in the order below; whether null values such as sub_src appear in
     * the output depends on the writer's serializeNulls setting. A null root value throws, so
     * callers needing null support wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AppMobileInteraction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("sub_src")
        nullableStringAdapter.toJson(writer, value_.subSrc)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value_.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value_.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value_.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value_.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, value_.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitorId)
        writer.endObject()
    }
}
