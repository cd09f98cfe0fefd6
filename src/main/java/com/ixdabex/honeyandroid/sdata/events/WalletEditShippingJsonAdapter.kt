/*
 * Converts WalletEditShipping events between JSON objects and instances through the Moshi reader
 * and writer. fromJson reads each key into a local. It then builds the object through a cached
 * constructor that takes three string values plus a bitmask. Finally it copies every other field
 * it read onto the new instance's mutable properties. toJson writes all eighteen keys back in the
 * order of the options table, and the only state kept between calls is the cached constructor.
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
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi [JsonAdapter] for [WalletEditShipping].
 */
class WalletEditShippingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletEditShipping>() {
    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson must keep this exact order; a new key needs both an entry here and a matching
     * branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("action_type", "sub_src", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id",
            "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * One String adapter serves every required string field; each caller turns a null result into
     * an error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action_type")

    /**
     * Campaign may be null, so an explicit JSON null is stored as is instead of failing.
     */
    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
        moshi.adapter(Campaign::class.java, emptySet(), "campaign")

    /**
     * Shared by client_ts and session_id; a JSON null for either throws at the call site.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java,
        emptySet(), "os")

    /**
     * Used only for referrer_url and visitor_id, the two string fields that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "referrer_url")

    /**
     * Looked up by reflection on the first fromJson and then reused; being volatile, a value
     * stored by one thread is seen by others, and threads racing on the first call each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WalletEditShipping>? = null

    override fun fromJson(reader: JsonReader): WalletEditShipping {
        // Boxed locals start as null so the apply block can tell an absent key (still null) from a
        // value read; absent keys keep whatever the instance already holds.
        var campaign: Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var operatingSystem: OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null

        reader.beginObject()
        // A cleared bit tells the default constructor that the parameter was read
        var mask: Int = -1
        // These flags record presence for the three nullable fields, because for them null is a
        // real value and cannot mark absence.
        var mask1 = false // campaign
        var mask3 = false // referrer_url
        var mask5 = false // visitor_id
        var actionType: String? = null
        var subSrc: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            // A duplicate key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra keys never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any required field throws at once through
                    // Util.unexpectedNull, naming the JSON key.
                    actionType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action_type", "action_type", reader)
                }
                1 -> {
                    subSrc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sub_src", "sub_src", reader)
                }
                2 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // 0xfffffffb clears bit 2 (value 4): reading "code" turns mask from -1 into
                    // -5, so the constructor uses the code read instead of its default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Set even when the value is null, so {"campaign": null} clears the property
                    // while a missing key leaves it untouched.
                    mask1 = true
                }
                4 -> {
                    clientTs = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                5 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                6 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }
                8 -> {
                    mobile = mobileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                9 -> {
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                }
                10 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                11 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    mask3 = true
                }
                12 -> {
                    sessionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                13 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                14 -> {
                    userAgent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                15 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                16 -> {
                    version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                }
                17 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    mask5 = true
                }
            }
        }
        reader.endObject()

        // The parameter list is three Strings, an int mask and a DefaultConstructorMarker, the
        // form Kotlin uses for constructors with default arguments.
        val localConstructor: Constructor<WalletEditShipping> = constructorRef ?: WalletEditShipping::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
            .also { constructorRef = it }

        // action_type and sub_src are checked only here, after the whole object is read, and throw
        // missingProperty if absent. If code was absent it is passed as null and the constructor
        // substitutes its default, because bit 2 is still set. The trailing null fills the marker
        // slot.
        return localConstructor.newInstance(
            actionType ?: throw Util.missingProperty("action_type", "action_type", reader),
            subSrc ?: throw Util.missingProperty("sub_src", "sub_src", reader),
            code,
            mask,
            null).apply {
            this.campaign = if (mask1) campaign else this.campaign
            // Each ?: keeps the value the constructor set when the key was absent, since these
            // locals are null only when unread.
            this.clientTs = clientTs ?: this.clientTs
            this.deviceId = deviceId ?: this.deviceId
            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            os = operatingSystem ?: this.os
            this.platform = platform ?: this.platform
            this.referrerUrl = if (mask3) referrerUrl else this.referrerUrl
            this.sessionId = sessionId ?: this.sessionId
            this.src = src ?: this.src
            this.userAgent = userAgent ?: this.userAgent
            this.userId = userId ?: this.userId
            this.version = version ?: this.version
            this.visitorId = if (mask5) visitorId else this.visitorId
        }
    }

    override fun toJson(writer: JsonWriter, value: WalletEditShipping?) {
        if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }

        // Every key is written on each call, in the order of options, including nullable ones
        // whose value is null.
        writer.beginObject()
        writer.name("action_type")
        stringAdapter.toJson(writer, value.action_type)
        writer.name("sub_src")
        stringAdapter.toJson(writer, value.sub_src)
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

    override fun toString(): String {
        // Fixed label with no field values.
        return "GeneratedJsonAdapter(WalletEditShipping)"
    }
}
