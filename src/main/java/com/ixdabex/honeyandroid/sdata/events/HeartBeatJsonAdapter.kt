/*
 * Converts HeartBeat events to and from JSON objects with Moshi. fromJson reads each known key
 * through a per-type delegate adapter and skips unknown keys. It builds the object from code
 * alone, then copies each other field it read onto it through property setters. toJson writes all
 * sixteen keys in one fixed order. A bit mask records whether code was present, which chooses
 * between the plain constructor and a reflected Kotlin default-arguments constructor that is
 * looked up once and cached in constructorRef.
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

class HeartBeatJsonAdapter(moshi: Moshi) : JsonAdapter<HeartBeat>() {
    /**
     * The position of each name in this list is the index selectName returns in fromJson, so
     * inserting or reordering a name means renumbering every branch of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "campaign",
        "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
        "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by every string key that must not be null: code, device_id, language, platform, src,
     * user_agent, user_id and version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * A JSON null read here still replaces the object's campaign, because campaignSet records that
     * the key was present.
     */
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

    /**
     * Serves referrer_url and visitor_id, the string keys that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<HeartBeat>? = null

    override fun fromJson(reader: JsonReader): HeartBeat {
        // Set bits mark constructor parameters that keep their default values
        var mask0 = -1
        // A null local means the key was not seen, and the copy step after construction then keeps
        // the object's own value.
        var code: String? = null
        var campaign: Campaign? = null
        // The Set flags tell an absent key apart from an explicit JSON null for campaign,
        // referrerUrl and visitorId, which a null local alone cannot do.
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
            // selectName gives the key's index in options, or -1 for any other key; a key that
            // appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null key throws at once, naming the key and reader
                    // path, instead of falling back to a default.
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clearing bit 0 (-1 and -2 gives -2) records that code was supplied, so its
                    // constructor default is not needed.
                    mask0 = mask0 and -2
                }
                1 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                2 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts",
                        "client_ts", reader)
                3 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id",
                        "device_id", reader)
                4 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in",
                        "is_logged_in", reader)
                5 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                6 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                7 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                8 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                9 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                10 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id",
                        "session_id", reader)
                11 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
                12 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                13 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                14 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                15 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // -2 means the only defaulted constructor parameter, code, was read, so the ordinary
        // constructor runs; {"code":"x"} takes this path, while {} leaves mask0 at -1 and goes the
        // reflective way.
        if (mask0 == -2) {
            // code cannot be null here, because its bit is cleared only after a non-null read.
            return HeartBeat(
                code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            ).also {
                // A nullable field is overwritten only when its key appeared, so an absent key
                // keeps the object's value but an explicit null clears it.
                if (campaignSet) {
                    it.campaign = campaign
                }
                // For non-null fields, an unread key leaves the value the object was constructed
                // with.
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
        val localConstructor: Constructor<HeartBeat> = this.constructorRef ?:
            HeartBeat::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor so later calls skip the reflective lookup.
                this.constructorRef = it
            }
        // The arguments are code, the mask and a null marker; with mask0 still -1, bit 0 is set,
        // so the constructor ignores the null code and applies its default.
        return localConstructor.newInstance(
            code,
            mask0,
            null
        ).also {
            // Repeats the copy step of the direct path, so the object gets its fields the same way
            // whichever constructor built it.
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

    override fun toJson(writer: JsonWriter, value: HeartBeat?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; writing one needs a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are named in a fixed order that mirrors options; whether null values appear in the
        // output depends on the writer's null setting.
        writer.beginObject()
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
     * The capacity 31 is the exact length of GeneratedJsonAdapter(HeartBeat): 21 prefix
     * characters, 9 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("HeartBeat").append(')')
    }
}
