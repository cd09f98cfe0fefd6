/*
 * Converts StorefrontOpenWebView events to and from JSON with Moshi. The conversion covers the two
 * constructor fields and fifteen base-event fields. fromJson matches each key by its position in
 * the options table and stores the value in a local variable. It builds the object from store and
 * code only, then copies the other values onto the mutable base properties. Fields missing from
 * the input keep what the base event already holds, and three nullable fields carry flags so that
 * an explicit JSON null still overwrites them. toJson writes all seventeen keys in the same order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only during construction to look up the delegate adapters; it is a plain
 * parameter, not a stored property.
 */
class StorefrontOpenWebViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StorefrontOpenWebView>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson are
     * numbered by that index. Inserting, removing or reordering a name therefore means renumbering
     * the branches. For example, "os" is at index 8 and is handled by branch 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "store",
            "code",
            "campaign",
            "client_ts",
            "device_id",
            "is_logged_in",
            "language",
            "mobile",
            "os",
            "platform",
            "referrer_url",
            "session_id",
            "src",
            "user_agent",
            "user_id",
            "version",
            "visitor_id",
        )

    /**
     * Each value type gets one delegate adapter, shared by every field of that type. For example,
     * stringAdapter below serves code and seven base string fields.
     */
    private val sdataStoreAdapter: JsonAdapter<SdataStore> =
        moshi.adapter<SdataStore>(SdataStore::class.java, emptySet(), "store")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
        moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

    /**
     * javaPrimitiveType is nullable in Kotlin's API but is always set for Long and Boolean, so the
     * !! here and below cannot fail. This adapter serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> =
        moshi.adapter<Mobile>(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
        moshi.adapter<OperatingSystem>(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Used for referrer_url and visitor_id. A JSON null here yields null, whereas a null from
     * stringAdapter triggers unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

    /**
     * Consumes exactly one JSON object. If a key appears twice, the last value read wins, because
     * each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): StorefrontOpenWebView {
        reader.beginObject()

        // Every local starts as null. The non-nullable branches throw rather than store null, so a
        // null after the loop can only mean the key never appeared.
        var store: SdataStore? = null
        var code: String? = null
        var campaign: Campaign? = null
        // campaign, referrer_url and visitor_id may legitimately be null. A separate flag records
        // whether the key was present at all; without it, a JSON null could not be told apart from
        // a missing key.
        var campaignSet = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrerUrlSet = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var visitorIdSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // store and code are the only constructor arguments. A JSON null for either throws
                // at once through unexpectedNull, naming the field and the reader's position.
                0 -> {
                    store =
                        sdataStoreAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "store",
                                "store",
                                reader,
                            )
                }

                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }

                // Records the value even when it is null, and marks it so that the copy step after
                // the loop applies it.
                2 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }

                3 -> {
                    client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }

                4 -> {
                    device_id =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "device_id",
                                "device_id",
                                reader,
                            )
                }

                5 -> {
                    is_logged_in =
                        booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "is_logged_in",
                                "is_logged_in",
                                reader,
                            )
                }

                6 -> {
                    language =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "language",
                                "language",
                                reader,
                            )
                }

                7 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }

                8 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }

                9 -> {
                    platform =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "platform",
                                "platform",
                                reader,
                            )
                }

                10 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }

                11 -> {
                    session_id =
                        longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "session_id",
                                "session_id",
                                reader,
                            )
                }

                12 -> {
                    src =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "src",
                                "src",
                                reader,
                            )
                }

                13 -> {
                    user_agent =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "user_agent",
                                "user_agent",
                                reader,
                            )
                }

                14 -> {
                    user_id =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "user_id",
                                "user_id",
                                reader,
                            )
                }

                15 -> {
                    version =
                        stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "version",
                                "version",
                                reader,
                            )
                }

                // Uses the same present-versus-absent handling as campaign and referrer_url.
                16 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }

        // The object is closed before the result is built, so a missing store is reported only
        // after the whole object has been consumed.
        reader.endObject()

        // A missing store throws missingProperty. A missing code falls back to the same literal
        // that the data class declares as its default, so both must change together. For example,
        // the input {"store":{...}} produces an event with that default code.
        val result =
            StorefrontOpenWebView(
                store = store ?: throw Util.missingProperty("store", "store", reader),
                code = code ?: "app080050",
            )

        // Fields absent from the JSON keep the base event's defaults.
        if (campaignSet) result.campaign = campaign
        // For non-nullable fields, a null local can only mean the key was absent, so the elvis
        // keeps the value already on result. JSON without client_ts leaves clientTs as the base
        // event set it, while "client_ts":42 replaces it with 42.
        result.clientTs = client_ts ?: result.clientTs
        result.deviceId = device_id ?: result.deviceId
        result.isLoggedIn = is_logged_in ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        // Guarded by its flag: {"referrer_url":null} sets referrerUrl to null, whereas omitting
        // the key leaves the base value untouched.
        if (referrerUrlSet) result.referrerUrl = referrer_url
        result.sessionId = session_id ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = user_agent ?: result.userAgent
        result.userId = user_id ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet) result.visitorId = visitor_id

        return result
    }

    /**
     * Writes the seventeen keys in options order, including the base fields. Nullable values pass
     * through the nullable adapters, so a null campaign, referrer_url or visitor_id reaches the
     * writer as null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: StorefrontOpenWebView?,
    ) {
        // A top-level null is not handled here. The nullSafe wrapper intercepts it before this
        // method is called.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value.store)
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
     * The capacity is only a sizing hint; the returned text is always
     * GeneratedJsonAdapter(StorefrontOpenWebView).
     */
    override fun toString(): String = (StringBuilder(43).append("GeneratedJsonAdapter(").append("StorefrontOpenWebView").append(')').toString())
}
