/*
 * Converts StorefrontSaleCarouselView events to and from JSON objects through Moshi, under the
 * same eighteen keys the click event uses. Reading collects the values into local holders,
 * whatever order the keys come in. It then builds the event either with the primary constructor,
 * when "code" was supplied, or with Kotlin's defaults constructor, which is looked up by
 * reflection once and cached, so that code falls back to "app080022". The fifteen values outside
 * the constructor are assigned to the finished object, and writing emits all eighteen keys through
 * delegate adapters obtained from Moshi when the adapter is built.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDealCarouselContent
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [StorefrontSaleCarouselView].
 */
internal class StorefrontSaleCarouselViewJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<StorefrontSaleCarouselView>() {

    /**
     * Table index equals branch number in fromJson: "content" is 0, "os" is 9 and "visitor_id" is
     * 17, and a name that is not listed yields -1. Inserting or moving an entry means renumbering
     * every branch after it.
     */
    private val options = JsonReader.Options.of(
        "content",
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
        "visitor_id"
    )

    /**
     * The delegates are resolved once, when this adapter is built, and are then reused; the string
     * argument names the field in Moshi's messages about that resolution.
     */
    private val sDataDealCarouselContentAdapter: JsonAdapter<SDataDealCarouselContent> =
        moshi.adapter<SDataDealCarouselContent>(
            SDataDealCarouselContent::class.java,
            emptySet(),
            "content"
        )

    private val sdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore> =
        moshi.adapter<SdataEvent.SdataStore>(
            SdataEvent.SdataStore::class.java,
            emptySet(),
            "store"
        )

    /**
     * Every non-null String field (code, device_id, language, platform, src, user_agent, user_id,
     * version) reads and writes through this single adapter, whichever field its label names.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "code"
        )

    /**
     * Because this adapter is nullable, "campaign": null is accepted and kept as a value.
     */
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter<SdataEvent.Campaign?>(
            SdataEvent.Campaign::class.java,
            emptySet(),
            "campaign"
        )

    /**
     * Primitive long adapter, used for both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "client_ts"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "is_logged_in"
        )

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter<SdataEvent.Mobile>(
            SdataEvent.Mobile::class.java,
            emptySet(),
            "mobile"
        )

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter<SdataEvent.OperatingSystem>(
            SdataEvent.OperatingSystem::class.java,
            emptySet(),
            "os"
        )

    /**
     * Used only for referrer_url and visitor_id, which are the String fields allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "referrer_url"
        )

    @Volatile
    private var constructorRef: Constructor<StorefrontSaleCarouselView>? = null

    override fun toString(): String {
        // The capacity of 48 matches the length of the label exactly.
        return StringBuilder(48).apply {
            append("GeneratedJsonAdapter(StorefrontSaleCarouselView)")
        }.toString()
    }

    /**
     * Builds one event from a JSON object. It fails on a missing content or store, on a JSON null
     * in a non-null field, or on malformed input reported by the reader.
     */
    override fun fromJson(reader: JsonReader): StorefrontSaleCarouselView {
        reader.beginObject()

        // Flags for the nullable properties that were present in the JSON
        var campaignIndex = 0
        var referrer_urlIndex = 0
        var visitor_idIndex = 0
        // A cleared bit marks a defaulted constructor parameter that was read
        var mask = -1

        // A holder left null after the loop marks a key that did not appear; repeated keys
        // overwrite earlier values.
        var content: SDataDealCarouselContent? = null
        var store: SdataEvent.SdataStore? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null

        // Parse each field in the JSON object
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName has not consumed the name, so skipName and then skipValue
                    // move past the unknown pair without any error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = sDataDealCarouselContentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    content = value
                }
                1 -> {
                    val value = sdataStoreAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("store", "store", reader)
                    store = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    code = value
                    // Code is parameter index 2, so bit value 4 is cleared: -1 (all bits set)
                    // becomes -5, and the check after the loop treats -5 as "code was supplied".
                    mask = mask and 4.inv()
                }
                3 -> {
                    // No null check is made, so presence is tracked separately; this allows an
                    // explicit JSON null to reach the property later.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignIndex = 1
                }
                4 -> {
                    // A null here throws, while an absent client_ts simply leaves its local as
                    // null.
                    val value = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    client_ts = value
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                    device_id = value
                }
                6 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    is_logged_in = value
                }
                7 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                    language = value
                }
                8 -> {
                    val value = mobileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                    mobile = value
                }
                9 -> {
                    val value = operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                    os = value
                }
                10 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                    platform = value
                }
                11 -> {
                    // A null is accepted as read, and the flag records that the key was present.
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlIndex = 1
                }
                12 -> {
                    val value = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                    session_id = value
                }
                13 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("src", "src", reader)
                    src = value
                }
                14 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    user_agent = value
                }
                15 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                    user_id = value
                }
                16 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                    version = value
                }
                17 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idIndex = 1
                }
            }
        }
        // The content and store checks come only after the object has been fully consumed.
        reader.endObject()

        // All constructor parameters were read, so the constructor can be called directly
        return if (mask == -5) {
            // These throw Moshi's missing-property error for an absent content or store, and they
            // smart-cast both locals to non-null for the call below.
            content ?: throw Util.missingProperty("content", "content", reader)
            store ?: throw Util.missingProperty("store", "store", reader)
            // Lets code be passed as String; -5 is reachable only through the code branch, which
            // stores a non-null value.
            code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")

            // The constructor takes only content, store and code; the fifteen other fields are set
            // inside apply.
            StorefrontSaleCarouselView(
                content = content,
                store = store,
                code = code
            ).apply {
                // Flagged fields overwrite the property even with null, so {"visitor_id": null}
                // yields a null visitor_id instead of any earlier value.
                if (campaignIndex == 1) {
                    this.campaign = campaign
                }
                // If client_ts was absent, the elvis falls back to the property's current value,
                // so the assignment changes nothing.
                this.client_ts = client_ts ?: this.client_ts
                this.device_id = device_id ?: this.device_id
                this.is_logged_in = is_logged_in ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrer_urlIndex == 1) {
                    this.referrer_url = referrer_url
                }
                this.session_id = session_id ?: this.session_id
                this.src = src ?: this.src
                this.user_agent = user_agent ?: this.user_agent
                this.user_id = user_id ?: this.user_id
                this.version = version ?: this.version
                if (visitor_idIndex == 1) {
                    this.visitor_id = visitor_id
                }
            }
        } else {
            // Get cached constructor or create new one
            val localConstructor = this.constructorRef ?: StorefrontSaleCarouselView::class.java
                .getDeclaredConstructor(
                    SDataDealCarouselContent::class.java,
                    SdataEvent.SdataStore::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The cached constructor spares later reads the reflection cost when "code" is
                    // omitted.
                    this.constructorRef = it
                }

            // Example: JSON holding only "content" and "store" leaves mask at -1. Bit 2 stays set,
            // so the null passed for code is ignored and code becomes "app080022", the default
            // declared on StorefrontSaleCarouselView; the final null fills the marker parameter.
            localConstructor.newInstance(
                content ?: throw Util.missingProperty("content", "content", reader),
                store ?: throw Util.missingProperty("store", "store", reader),
                code,
                mask,
                null
            ).apply {
                // These mirror the direct branch, so the result does not depend on which
                // constructor built the object.
                if (campaignIndex == 1) {
                    this.campaign = campaign
                }
                this.client_ts = client_ts ?: this.client_ts
                this.device_id = device_id ?: this.device_id
                this.is_logged_in = is_logged_in ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrer_urlIndex == 1) {
                    this.referrer_url = referrer_url
                }
                this.session_id = session_id ?: this.session_id
                this.src = src ?: this.src
                this.user_agent = user_agent ?: this.user_agent
                this.user_id = user_id ?: this.user_id
                this.version = version ?: this.version
                if (visitor_idIndex == 1) {
                    this.visitor_id = visitor_id
                }
            }
        }
    }

    /**
     * Writing a null event throws rather than emitting JSON null; nullable output needs the
     * wrapped adapter named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: StorefrontSaleCarouselView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Emits every key, including code even when it still holds its default, in the order of
        // the options table.
        writer.beginObject()
        writer.name("content")
        sDataDealCarouselContentAdapter.toJson(writer, value_.content)
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value_.store)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)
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
        operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        // Nullable values go through nullableStringAdapter; whether a null referrer_url keeps its
        // key in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.referrer_url)
        writer.name("session_id")
        longAdapter.toJson(writer, value_.session_id)
        writer.name("src")
        stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }
}
