/*
 * Moshi adapter that reads a JSON object into a WebViewCheckoutRewardsInteraction and writes it
 * back out. Reading walks the object once and keeps each known field in a local variable, skipping
 * unknown ones. It then builds the object with the primary constructor, or, when a defaulted
 * constructor argument is missing, with the Kotlin default-argument constructor found by
 * reflection. Last, it copies the remaining mutable properties onto the object. Writing emits
 * every field in a fixed order through the same per-type adapters.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.ClickTarget
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each nested adapter is resolved once from the given Moshi when the adapter is built, then reused
 * for every read and write.
 */
class WebViewCheckoutRewardsInteractionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebViewCheckoutRewardsInteraction>() {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson match on, so any reordering or insertion here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "action",
        "store",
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
        "visitor_id"
    )

    /**
     * Shared by every non-null string field: code, device_id, language, platform and user_agent.
     * The name passed to Moshi here feeds its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val actionAdapter: JsonAdapter<ClickTarget> =
        moshi.adapter(ClickTarget::class.java, emptySet(), "action")

    private val storeAdapter: JsonAdapter<NetworkSDataEvent.SdataStore?> =
        moshi.adapter(
            NetworkSDataEvent.SdataStore::class.java,
            emptySet(),
            "store"
        )

    private val campaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
        moshi.adapter(
            NetworkSDataEvent.Campaign::class.java,
            emptySet(),
            "campaign"
        )

    /**
     * Also reads and writes session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
        moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")

    private val osAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(
            NetworkSDataEvent.OperatingSystem::class.java,
            emptySet(),
            "os"
        )

    /**
     * Used for the five optional string fields, where a JSON null is a legal value rather than an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Default-argument constructor, looked up by reflection on the first read that needs it and
     * then reused. It is volatile so that other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewCheckoutRewardsInteraction>? = null

    /**
     * Yields GeneratedJsonAdapter(WebViewCheckoutRewardsInteraction); 55 is only the builder's
     * starting capacity.
     */
    override fun toString(): String =
        StringBuilder(55).apply {
            append("GeneratedJsonAdapter(").append("WebViewCheckoutRewardsInteraction").append(')')
        }.toString()

    /**
     * Required non-null fields throw as soon as a JSON null is read for them. When such a field is
     * absent, the value the constructor set stays in place.
     */
    override fun fromJson(reader: JsonReader): WebViewCheckoutRewardsInteraction {
        var code: String? = null
        var action: ClickTarget? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        // The flags ending in Set tell an absent key apart from one explicitly sent as null, which
        // matters only for nullable properties.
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
        var srcSet = false
        var userAgent: String? = null
        var userId: String? = null
        var userIdSet = false
        var version: String? = null
        var versionSet = false
        var visitorId: String? = null
        var visitorIdSet = false

        // Bits cleared here mark constructor parameters that were read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code","code", reader)
                    // Clears bit 0, the code parameter, so the default constructor will not
                    // substitute its default for code.
                    mask0 = mask0 and -2
                }
                // action has no default, so a JSON null throws here and an absent key throws later
                // as a missing property.
                1 -> action = actionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                2 -> {
                    store = storeAdapter.fromJson(reader)
                    // Clears bit 2 for store. A JSON null still counts as present, so store is
                    // then passed as null rather than defaulted. Bit 1 is never cleared because
                    // action has no default.
                    mask0 = mask0 and -5
                }
                3 -> {
                    campaign = campaignAdapter.fromJson(reader)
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
                9 -> os = osAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                10 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                11 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                12 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                13 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                14 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                15 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                16 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                17 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 2 cleared is -6. This branch therefore runs only when both code and
        // store were read, so no constructor default is needed. For example, a payload without
        // store leaves mask0 at -2 and falls through to the reflective path.
        if (mask0 == -6) {
            // code cannot be null here, because bit 0 is cleared only after a non-null read.
            val result = WebViewCheckoutRewardsInteraction(
                code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                action ?: throw Util.missingProperty("action", "action", reader),
                store)

            // Properties outside the constructor are applied afterwards. Non-null ones keep the
            // constructor's value when absent, and nullable ones are overwritten only when their
            // key appeared.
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

        // The parameters match Kotlin's synthetic default-argument constructor: the three declared
        // arguments, an int mask whose set bits ask for defaults, and a marker argument passed as
        // null.
        val localConstructorRef = constructorRef
            ?: WebViewCheckoutRewardsInteraction::class.java.getDeclaredConstructor(
                String::class.java,
                ClickTarget::class.java,
                NetworkSDataEvent.SdataStore::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        
        // code may be null here, but its bit is then still set, so the constructor uses its
        // default. For example, with mask0 at -5 (store read, code absent) code is defaulted and
        // store is kept.
        val result = localConstructorRef.newInstance(
                code,
                action ?: throw Util.missingProperty("action", "action", reader),
                store,
                mask0, 
                null)
            .apply {
                // Same copying of properties as in the primary-constructor branch; keep the two in
                // step when properties change.
                if (campaignSet) this.campaign = campaign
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
        return result
    }

    /**
     * Names are written in the same order as options. A null value_ is rejected with an exception
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewCheckoutRewardsInteraction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("store")
        storeAdapter.toJson(writer, value_.store)
        writer.name("campaign")
        campaignAdapter.toJson(writer, value_.campaign)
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
        osAdapter.toJson(writer, value_.os)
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
