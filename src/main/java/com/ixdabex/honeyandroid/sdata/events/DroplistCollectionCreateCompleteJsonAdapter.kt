/*
 * Serialises DroplistCollectionCreateComplete events with Moshi. collection_name, store and code
 * are constructor arguments, while the remaining keys fill event properties after construction.
 * During fromJson, two mask bits record whether store and code appeared. If both did, the
 * constructor is called directly; otherwise the adapter falls back to the reflective defaults
 * constructor so the data class's own defaults apply. Nullable event keys carry presence flags, so
 * an explicit null overwrites but an absent key does not. toJson writes all eighteen keys in
 * options order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class DroplistCollectionCreateCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistCollectionCreateComplete>() {
    /**
     * Each key's index is what selectName returns. store is 1 and code is 2, matching the mask
     * bits 2 and 4 cleared below, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collection_name", "store", "code", "campaign", "client_ts",
            "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
            "user_agent", "user_id", "version", "visitor_id"
    )

    /**
     * Serves all non-null String keys, including code and the event string fields; only the name
     * of the first key is passed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "collection_name")

    /**
     * Nullable because store defaults to null; an explicit JSON null is accepted and handed to the
     * constructor.
     */
    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> = moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Reads both client_ts and session_id; a null from it aborts parsing in either case.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Handles referrer_url and visitor_id, both of which may be null after parsing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Caches the five-argument defaults constructor, looked up on first need and then reused
     * across calls and threads.
     */
    @Volatile
    private var constructorRef: Constructor<DroplistCollectionCreateComplete>? = null

    /**
     * Values are gathered into locals first because the constructor needs collection_name, store
     * and code together; event properties are then applied to the built instance.
     */
    override fun fromJson(reader: JsonReader): DroplistCollectionCreateComplete? {
        reader.beginObject()
        // Bit value 2 stands for store and 4 for code; a bit left set means the defaults
        // constructor must supply that parameter.
        var mask = -1
        var collectionName: String? = null
        var store: SdataEvent.SdataStore? = null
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
        // Needed because a null in campaign, referrerUrl or visitorId can mean either an absent
        // key or an explicit null.
        var campaignSet = false
        var referrerUrlSet = false
        var visitorIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    collectionName = stringAdapter.fromJson(reader)
                    if (collectionName == null) {
                        throw Util.unexpectedNull("collection_name", "collection_name", reader)
                    }
                }
                1 -> {
                    store = nullableSdataStoreAdapter.fromJson(reader)
                    // Cleared even for a JSON null; passing null directly gives the same store as
                    // the default, which is also null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Cleared only after the null check, so the -7 path always has a non-null
                    // code.
                    mask = mask and 4.inv()
                }
                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                4 -> {
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                5 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                6 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                8 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                9 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                10 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                11 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                12 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                13 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                14 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                15 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                16 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                17 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, meaning both store and code were read. No defaults
        // are needed, so the primary constructor is called.
        val result = if (mask == -7) {
            @Suppress("UNCHECKED_CAST")
            DroplistCollectionCreateComplete(
                    collection_name = collectionName ?: throw Util.missingProperty("collection_name", "collection_name", reader),
                    store = store,
                    code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )
        } else {
            // Any other mask means store, code or both were absent. Example:
            // {"collection_name":"a"} leaves mask at -1, so the constructor receives a null store
            // and a null code with bits 2 and 4 set. It substitutes null and "app091001" from the
            // data class defaults.
            val localConstructor = constructorRef ?: DroplistCollectionCreateComplete::class.java.getDeclaredConstructor(String::class.java,
                    SdataEvent.SdataStore::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The final null fills the DefaultConstructorMarker parameter; collection_name is
            // checked while building the arguments, so a missing one throws before any instance is
            // created.
            localConstructor.newInstance(
                    collectionName ?: throw Util.missingProperty("collection_name", "collection_name", reader),
                    store,
                    code,
                    mask,
                    null
            )
        }
        // Non-null event fields fall back to the instance's existing value when their key was
        // absent, so partial JSON never blanks them.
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
            // Presence alone decides the assignment: "referrer_url": null sets null, while a
            // missing key keeps the current value.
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
     * Writes the properties in options order, store and code included even when they hold their
     * defaults; a null value_ is rejected because this adapter does not handle null itself.
     */
    override fun toJson(writer: JsonWriter, value_: DroplistCollectionCreateComplete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection_name")
        stringAdapter.toJson(writer, value_.collection_name)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value_.store)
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

    /**
     * 54 is the exact result length: 21 for the prefix, 32 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DroplistCollectionCreateComplete").append(')')
    }
}
