/*
 * Converts CheckoutDeeplink events to and from JSON objects with Moshi. deep_link and code go to
 * the constructor, and every other key goes to an event property assigned after construction.
 * fromJson reads each key through its delegate adapter into a local variable. A bit mask records
 * whether code appeared, which decides between the plain constructor and a defaults-aware
 * constructor found by reflection. Event properties are then overwritten only for keys the JSON
 * supplied. toJson writes all seventeen keys in the same order as the options list.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class CheckoutDeeplinkJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDeeplink>() {
    /**
     * The position of each key here is the index selectName returns, so every when branch in
     * fromJson is tied to it; inserting a key shifts all later branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deep_link", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
            "user_id", "version", "visitor_id")

    /**
     * Shared by every non-null String key (deep_link, code, device_id, language, platform, src,
     * user_agent, user_id, version); the field name passed is just the first key that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deep_link")

    /**
     * fromJson keeps a null result from this delegate as a valid campaign, unlike the non-null
     * delegates, whose null results throw.
     */
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Reads both client_ts and session_id; a null result for either aborts parsing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    /**
     * mobile and os results are null-checked in fromJson, so a JSON null for either key aborts
     * parsing.
     */
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Shared by referrer_url and visitor_id; the null it returns is kept and later assigned, with
     * the Set flags in fromJson deciding whether to assign at all.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<CheckoutDeeplink>? = null

    /**
     * A required key present with a JSON null throws via Util.unexpectedNull, a missing deep_link
     * throws via Util.missingProperty, and unrecognised keys are ignored.
     */
    override fun fromJson(reader: JsonReader): CheckoutDeeplink? {
        reader.beginObject()
        // Starts with every bit set; bit value 2 is cleared once code is read, and a bit still set
        // tells the defaults constructor to supply that parameter itself.
        var mask = -1
        var deepLink: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        // These flags separate an absent nullable key from one explicitly set to null, because the
        // local stays null in both cases.
        var campaignSet = false
        var referrerUrlSet = false
        var visitorIdSet = false
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value consumes the whole unknown entry, so
                    // the reader sits at the next key.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    if (deepLink == null) {
                        throw Util.unexpectedNull("deep_link", "deep_link", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Cleared only after the null check, so a cleared bit guarantees code holds a
                    // non-null string.
                    mask = mask and 2.inv()
                }
                2 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Set even when the value read is null, so an explicit null later replaces the
                    // constructed object's campaign.
                    campaignSet = true
                }
                3 -> {
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                5 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                6 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                7 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                8 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                9 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                10 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                11 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                12 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                13 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                14 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                15 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                16 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // -3 is -1 with only bit value 2 cleared, meaning code was read. Both constructor
        // arguments are then known, the plain constructor is called, and the elvis on code cannot
        // fire.
        val result: CheckoutDeeplink = if (mask == -3) {
            @Suppress("UNCHECKED_CAST")
            CheckoutDeeplink(
                    deep_link = deepLink ?: throw Util.missingProperty("deep_link", "deep_link", reader),
                    code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )
        } else {
            // Reached when code is absent. The synthetic constructor takes (deep_link, code, mask,
            // marker) and uses the class's own default for each parameter whose mask bit is set.
            // For example, JSON with only deep_link passes mask -1 and a null code, and the
            // constructor substitutes the default.
            val localConstructor: Constructor<CheckoutDeeplink> = constructorRef ?: CheckoutDeeplink::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, which only keeps this
            // synthetic signature distinct.
            localConstructor.newInstance(
                    deepLink ?: throw Util.missingProperty("deep_link", "deep_link", reader),
                    code,
                    mask,
                    null)
        }
        // Event fields outside the constructor are set here. For non-null ones, the elvis keeps
        // the instance's current value when the key was absent; a missing client_ts, for example,
        // leaves clientTs as the class initialised it.
        return result.apply {
            if (campaignSet) {
                this.campaign = campaign
            }
            this.clientTs = clientTs ?: this.clientTs
            this.deviceId = deviceId ?: this.deviceId
            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            // Assignment depends on presence, not on non-nullness: "referrer_url": null clears the
            // field, while an absent key leaves it untouched.
            if (referrerUrlSet) {
                this.referrerUrl = referrerUrl
            }
            this.sessionId = sessionId ?: this.sessionId
            this.src = src ?: this.src
            this.userAgent = userAgent ?: this.userAgent
            this.userId = userId ?: this.userId
            this.version = version ?: this.version
            if (visitorIdSet) {
                this.visitorId = visitorId
            }
        }
    }

    /**
     * Emits every key in options order, nullable ones included; a null top-level value is rejected
     * because this adapter does not handle null on its own.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutDeeplink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deep_link)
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
     * Capacity 38 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 16 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CheckoutDeeplink").append(')')
    }
}
