/*
 * Maps CyriVikHeartbeat to and from JSON in the same way as the other event adapters. fromJson
 * collects known keys into locals and clears bit 0 of a mask when code is read. It constructs
 * directly if code was present, otherwise through a cached reflective defaults constructor, and
 * then copies in the inherited properties found in the input. toJson emits the sixteen keys in a
 * fixed order.
 */
package com.ixdabex.cyrivik.network.sdata

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Campaign
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Mobile
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.OperatingSystem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes CyriVikHeartbeat: code as the only constructor parameter, plus the
 * inherited event fields set after construction.
 */
class CyriVikHeartbeatJsonAdapter(moshi: Moshi) : JsonAdapter<CyriVikHeartbeat>() {
    /**
     * A name's position is the branch number returned by selectName; with no error_message key,
     * campaign is index 1 and every later key is one lower than in ConfigMissingJsonAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "campaign",
            "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
            "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by code, device_id, language, platform and user_agent; fromJson rejects a null result
     * for each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
            moshi.adapter(Campaign::class.java, emptySet(), "campaign")

    /**
     * Also used for session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Shared by referrer_url, src, user_id, version and visitor_id, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<CyriVikHeartbeat>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CyriVikHeartbeat {
        reader.beginObject()
        // Only bit 0 is used, for code; a set bit makes the defaults constructor use the default.
        var mask0 = -1
        var code: String? = null
        var campaign: Campaign? = null
        // Tracked apart from the value because null is a valid campaign, so only this flag shows
        // that the key was present.
        var campaignSet: Boolean = false
        // A null here after the loop means the key was missing, because explicit nulls throw.
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrerUrlSet: Boolean = false
        var session_id: Long? = null
        var src: String? = null
        var srcSet: Boolean = false
        var user_agent: String? = null
        var user_id: String? = null
        var userIdSet: Boolean = false
        var version: String? = null
        var versionSet: Boolean = false
        var visitor_id: String? = null
        var visitorIdSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for code throws; only an absent key lets the default apply.
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Example: -1 (0xFFFFFFFF) becomes 0xFFFFFFFE after this step.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                2 -> {
                    client_ts = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                3 -> {
                    device_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                4 -> {
                    is_logged_in = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                5 -> {
                    language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                6 -> {
                    mobile = this.mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                7 -> {
                    os = this.operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                8 -> {
                    platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                9 -> {
                    // An explicit null is recorded through the flag so that it can overwrite the
                    // property.
                    referrer_url = this.nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                10 -> {
                    // A missing key leaves session_id null here, and the property later keeps its
                    // constructed value.
                    session_id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                11 -> {
                    src = this.nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                12 -> {
                    user_agent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                13 -> {
                    user_id = this.nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                14 -> {
                    version = this.nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                15 -> {
                    visitor_id = this.nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means bit 0 was cleared, meaning code was read; an object without code leaves
        // the mask at -1 and takes the reflective path.
        val result = if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CyriVikHeartbeat(
                code = code as String
            )
        } else {
            // The parameter order is code, the int mask, then the marker parameter, matching
            // Kotlin's defaults constructor for a single parameter.
            val localConstructor: Constructor<CyriVikHeartbeat> = this.constructorRef ?:
                CyriVikHeartbeat::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With bit 0 set, the null code passed here is replaced by the default.
            localConstructor.newInstance(code, mask0, null)
        }
        // Inherited properties are not constructor parameters, so they are assigned after the
        // object is built.
        return result.apply {
            // An explicit null overwrites campaign; an absent key keeps the current value.
            this.campaign = if (campaignSet) campaign else this.campaign
            // The elvis fallback keeps the constructed value when client_ts was absent.
            this.client_ts = client_ts ?: this.client_ts
            this.device_id = device_id ?: this.device_id
            this.is_logged_in = is_logged_in ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            // Example: "referrer_url": null sets the property to null, while omitting the key
            // leaves it unchanged.
            this.referrer_url = if (referrerUrlSet) referrer_url else this.referrer_url
            this.session_id = session_id ?: this.session_id
            this.src = if (srcSet) src else this.src
            this.user_agent = user_agent ?: this.user_agent
            this.user_id = if (userIdSet) user_id else this.user_id
            this.version = if (versionSet) version else this.version
            this.visitor_id = if (visitorIdSet) visitor_id else this.visitor_id
        }
    }

    override fun toJson(writer: JsonWriter, value: CyriVikHeartbeat?) {
        // Nullable values must go through the adapter's nullSafe() wrapper instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, and null values are omitted by JsonWriter unless
        // serializeNulls is on.
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value.client_ts)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.device_id)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.is_logged_in)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrer_url)
        writer.name("session_id")
        longAdapter.toJson(writer, value.session_id)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.user_agent)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.user_id)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitor_id)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(CyriVikHeartbeat); 45 sets only the initial capacity of the
     * builder.
     */
    override fun toString(): String = StringBuilder(45).apply {
        append("GeneratedJsonAdapter(").append("CyriVikHeartbeat").append(')')
    }.toString()
}
