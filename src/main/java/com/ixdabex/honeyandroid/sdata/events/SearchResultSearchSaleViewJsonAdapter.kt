/*
 * Converts SearchResultSearchSaleView objects to and from JSON objects with snake_case keys, using
 * Moshi delegate adapters looked up once per adapter instance. Reading fills local variables key
 * by key. It then builds the object through its ordinary constructor when all six constructor
 * parameters appeared, and otherwise through a cached reflective default-argument constructor. The
 * fifteen remaining properties are assigned on the new object afterwards. Writing emits every key
 * in the same order as the reading options. Required fields reject a JSON null with an exception,
 * while absent fields keep the object's own values.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state beyond the lazily cached constructor, so one instance can serve repeated
 * reads and writes; the Moshi instance is used only during construction to look up the delegate
 * adapters.
 */
class SearchResultSearchSaleViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResultSearchSaleView>() {
    /**
     * Filled on the first read that needs default arguments and reused afterwards; volatile so a
     * reference stored by one thread is seen by others, while two concurrent first reads may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultSearchSaleView>? = null

    /**
     * Each name's position here is the index selectName returns, so the branches in fromJson must
     * stay in this exact order; the first six names are the constructor parameters and match mask
     * bits 1 through 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category", "content_text", "position", "search_term", "search_page_type", "code",
        "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os",
        "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
        "visitor_id"
    )

    /**
     * Accepts JSON null and is shared by every optional string field, including referrer_url and
     * visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * Uses the boxed Integer type so a missing or null position can stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    /**
     * Shared by every required string field; fromJson turns a null returned by this adapter into
     * an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Nullable, so a campaign may be read or written as JSON null.
     */
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    /**
     * Mobile and os use non-null adapters, so fromJson throws if either value is JSON null.
     */
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    override fun toString(): String = "GeneratedJsonAdapter(SearchResultSearchSaleView)"

    /**
     * Reads one JSON object into a new instance. Unknown keys are skipped, and a key that occurs
     * twice leaves its last value, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): SearchResultSearchSaleView {
        var category: String? = null
        var contentText: String? = null
        var position: Int? = null
        var searchTerm: String? = null
        var searchPageType: String? = null
        var code: String? = null
        // Each cleared bit marks a constructor parameter that was present in the JSON
        var mask0 = -1
        var campaign: SdataEvent.Campaign? = null
        // A separate flag is needed because null is a valid campaign value, so a null local cannot
        // tell a JSON null from an absent key.
        var setCampaign = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var setReferrerUrl = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var setVisitorId = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName did not consume the unrecognised name, so both the name and its
                    // value are dropped before moving to the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 tells the default-argument constructor that category was
                    // supplied, even when its JSON value was null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    contentText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    searchPageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    code = stringAdapter.fromJson(reader)
                    // A JSON null for code is rejected here, while an absent code only leaves its
                    // bit set so the constructor default applies.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    setCampaign = true
                }
                7 -> {
                    // A JSON null aborts the read, but omitting the key falls back to the value
                    // the object already has, through the elvis assignment further down.
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                8 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                9 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                10 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                11 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                12 -> {
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                    if (operatingSystem == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                13 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                14 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    setReferrerUrl = true
                }
                15 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                16 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                17 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                18 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                19 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                20 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    setVisitorId = true
                }
            }
        }
        reader.endObject()

        val result: SearchResultSearchSaleView
        // -64 is -1 with the low six bits cleared, which means every constructor parameter was
        // present. For example, JSON with only code and category gives -1 and not 1 and not 0x20,
        // which is -34. The reflective path then runs, and the four missing parameters get their
        // defaults.
        if (mask0 == -64) {
            result = SearchResultSearchSaleView(
                position = position,
                category = category,
                contentText = contentText,
                searchTerm = searchTerm,
                searchPageType = searchPageType,
                code = code as String
            )
        } else {
            // Missing parameters take their defaults through the synthetic constructor
            val localConstructor: Constructor<SearchResultSearchSaleView> = this.constructorRef
                ?: SearchResultSearchSaleView::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order rather than the named call above;
            // mask0 fills the int bitmask slot and the trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                category, contentText, position, searchTerm,
                searchPageType, code, mask0, null
            )
        }
        // Properties outside the constructor are assigned after it runs. These three nullable ones
        // are written only when their key appeared, so an absent key keeps the object's initial
        // value.
        if (setCampaign) {
            result.campaign = campaign
        }
        // For required properties a null local can only mean the key was absent, because a JSON
        // null already threw, so the elvis keeps the existing value.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
        result.platform = platform ?: result.platform
        if (setReferrerUrl) {
            result.referrerUrl = referrerUrl
        }
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (setVisitorId) {
            result.visitorId = visitorId
        }
        return result
    }

    /**
     * Writes all twenty-one keys every time, in the options order, delegating each value to the
     * same adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value: SearchResultSearchSaleView?) {
        if (value == null) {
            // A null top-level value is refused rather than written; callers that need it must use
            // a null-safe wrapper of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("content_text")
        nullableStringAdapter.toJson(writer, value.contentText)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value.searchTerm)
        writer.name("search_page_type")
        nullableStringAdapter.toJson(writer, value.searchPageType)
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
