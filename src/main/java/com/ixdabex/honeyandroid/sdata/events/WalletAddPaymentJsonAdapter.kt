/*
 * Reads and writes WalletAddPayment events as JSON objects keyed by the snake_case names in
 * options. fromJson first collects every recognised value into locals and records in mask0 which
 * of the last three String constructor arguments were present. It then builds the event through
 * its default-argument constructor, which it looks up by reflection once and caches in
 * constructorRef. Only after construction are the remaining mutable properties copied in, so
 * absent keys leave whatever the event already set. toJson walks the same nineteen names in the
 * same order and hands each value to the typed adapter chosen for its field.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletAddPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAddPayment>() {
    /**
     * The index of each name here is the number matched by the when branches in fromJson, so
     * inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("card_type", "checkout_session_id", "sub_src", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * One adapter serves every required String field, including sub_src, code, device_id, language
     * and platform; the trailing name only labels it in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "card_type")

    /**
     * Used only for the three String fields allowed to be null: checkout_session_id, referrer_url
     * and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "checkout_session_id")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Both client_ts and session_id go through this adapter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads racing here
     * only repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WalletAddPayment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WalletAddPayment)"

    override fun fromJson(reader: JsonReader): WalletAddPayment {
        var cardType: String? = null
        var checkoutSessionId: String? = null
        var subSrc: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? =
            null
        // Only nullable fields need a Set flag, because for them a null local cannot mean
        // "absent": an explicit JSON null must still overwrite the event's initial value.
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? =
            null
        var os: SdataEvent.OperatingSystem? =
            null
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
        // A cleared bit marks a constructor parameter read from JSON; set bits take their defaults
        var mask0 = -1

        // Keys may arrive in any order; values are only collected here and nothing is constructed
        // until the whole object has been read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // card_type has no constructor default: a JSON null throws here, and a missing key
                // throws missingProperty when the constructor is called.
                0 -> cardType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "card_type",
                        "card_type",
                        reader
                    )
                // Each field with a constructor default clears its own bit: checkout_session_id
                // clears bit 1, sub_src bit 2 and code bit 3. For example, if only sub_src is
                // present, -1 and 0xfffffffb gives -5, so checkoutSessionId and code still take
                // their defaults. A repeated key overwrites the local and leaves the bit cleared.
                1 -> {
                    checkoutSessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subSrc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sub_src",
                            "sub_src",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // The flag records that the key was present even when its value is null, which
                // lets an explicit "campaign": null replace the property's initial value.
                4 -> {
                    campaign =
                        nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                // Required fields outside the constructor still live in nullable locals; a null
                // left here after the loop means the key was absent, and the apply block then
                // keeps the event's own value.
                5 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "client_ts",
                        "client_ts",
                        reader
                    )
                6 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "device_id",
                        "device_id",
                        reader
                    )
                7 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "is_logged_in",
                        "is_logged_in",
                        reader
                    )
                8 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "language",
                        "language",
                        reader
                    )
                9 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mobile",
                        "mobile",
                        reader
                    )
                10 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "os",
                        "os",
                        reader
                    )
                11 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platform",
                        "platform",
                        reader
                    )
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "session_id",
                        "session_id",
                        reader
                    )
                14 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "src",
                        "src",
                        reader
                    )
                15 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "user_agent",
                        "user_agent",
                        reader
                    )
                16 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "user_id",
                        "user_id",
                        reader
                    )
                17 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "version",
                        "version",
                        reader
                    )
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()

        // The parameter list must match the constructor Kotlin provides for default arguments: the
        // four declared String parameters, then the int mask, then the marker type. Any mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException.
        val constructor = this.constructorRef ?: WalletAddPayment::class.java.getDeclaredConstructor(
            String::class.java, // cardType
            String::class.java, // checkoutSessionId
            String::class.java, // subSrc
            String::class.java, // code
            Int::class.javaPrimitiveType, // mask0
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The marker slot is passed as null; a parameter whose mask bit is still set ignores the
        // value passed for it and takes its default.
        val event = constructor.newInstance(
            cardType ?: throw Util.missingProperty("card_type", "card_type", reader),
            checkoutSessionId,
            subSrc,
            code,
            mask0,
            null
        )

        // Non-null properties use ?: so a key absent from the JSON keeps the value the event
        // already holds. For example, if there is no "os" key, os stays null and this.os is kept.
        return event.apply {
            // Here the flag decides, not the value: a present-but-null campaign is written as
            // null, and an absent one keeps the existing value.
            this.campaign = if (campaignSet) campaign else this.campaign
            this.clientTs = clientTs ?: this.clientTs
            this.deviceId = deviceId ?: this.deviceId
            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            this.referrerUrl = if (referrerUrlSet) referrerUrl else this.referrerUrl
            this.sessionId = sessionId ?: this.sessionId
            this.src = src ?: this.src
            this.userAgent = userAgent ?: this.userAgent
            this.userId = userId ?: this.userId
            this.version = version ?: this.version
            this.visitorId = if (visitorIdSet) visitorId else this.visitorId
        }
    }

    /**
     * Accepts only non-null events; callers that may pass null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: WalletAddPayment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. The first four values come from
        // WalletAddPayment's snake_case properties, and the rest from its camelCase properties.
        writer.beginObject()
        writer.name("card_type")
        stringAdapter.toJson(writer, value.card_type)
        writer.name("checkout_session_id")
        nullableStringAdapter.toJson(writer, value.checkout_session_id)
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
}
