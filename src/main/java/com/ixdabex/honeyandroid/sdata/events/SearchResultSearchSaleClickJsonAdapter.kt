/*
 * Converts SearchResultSearchSaleClick events to and from JSON objects with Moshi, one key per
 * property. fromJson reads keys in any order and tracks which ones appeared. It builds the event
 * from its six constructor parameters, then assigns the other fifteen properties afterwards.
 * Absent keys keep the values the object received at construction. toJson writes all 21 keys in
 * the fixed order of the options list. The only shared state is the cached defaults constructor,
 * filled on the first read that lacks a constructor key.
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
 * Moshi adapter for SearchResultSearchSaleClick
 */
class SearchResultSearchSaleClickJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultSearchSaleClick>() {
    @Volatile
    private var constructorRef: Constructor<SearchResultSearchSaleClick>? = null

    /**
     * selectName returns the position of a key in this list, so each index here must match the
     * branch number in fromJson; reordering names without renumbering the branches would route
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "content_text", "position", "search_term", "search_page_type", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by every nullable string key (category, content_text, search_term, search_page_type,
     * referrer_url, visitor_id), for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    /**
     * Used for string keys that may not hold JSON null; a null read from it is turned into an
     * error at each call site in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Reads one JSON object into a new event; unknown keys are ignored, and explicit null on a
     * non-null key throws.
     */
    override fun fromJson(reader: JsonReader): SearchResultSearchSaleClick {
        // one bit per constructor parameter; a cleared bit means the value was read
        var mask0 = -1
        // Every local starts as null so that a key missing from the JSON can be told apart from
        // one that was read.
        var category: String? = null
        var contentText: String? = null
        var position: Int? = null
        var searchTerm: String? = null
        var searchPageType: String? = null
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
        // The three nullable non-constructor properties need their own flags, because null is a
        // legal value for them and cannot signal absence; an explicit JSON null must still
        // overwrite the property.
        var campaignSet = false
        var referrerUrlSet = false
        var visitorIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    contentText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    searchPageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Null is rejected here, but a missing code key is allowed because the
                    // constructor supplies a default.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                7 -> {
                    // From here on, keys are not constructor parameters, so they clear no mask bit
                    // and only fill locals applied after construction.
                    clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                8 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                9 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                10 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                11 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                12 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                13 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                14 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                15 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                16 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                17 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                18 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                19 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                20 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                    // An unmatched key and its whole value, including nested objects, are skipped
                    // so that the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result: SearchResultSearchSaleClick
        // -64 is -1 with bits 0x1 through 0x20 cleared (0xFFFFFFC0), meaning all six constructor
        // keys were read; example: category and code only gives -1 & ~0x1 & ~0x20 = -34, so this
        // branch is skipped.
        if (mask0 == -64) {
            // every constructor parameter was present in the JSON
            result = SearchResultSearchSaleClick(
                category = category,
                content_text = contentText,
                position = position,
                search_term = searchTerm,
                search_page_type = searchPageType,
                code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )
        } else {
            // missing parameters take their defaults through the synthetic defaults constructor
            val localConstructor = constructorRef ?: SearchResultSearchSaleClick::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Each bit still set tells the defaults constructor to ignore the passed value and use
            // the declared default; with mask0 = -34, content_text, position, search_term and
            // search_page_type get defaults while category and code keep their read values. The
            // trailing null fills the marker parameter.
            result = localConstructor.newInstance(category, contentText, position, searchTerm, searchPageType, code, mask0, null)
        }

        // Only an explicit key overwrites campaign, so {"campaign": null} clears it while an
        // absent key keeps the constructed value.
        if (campaignSet) result.campaign = campaign
        // For non-null properties, a null local means the key was absent, because a present null
        // already threw above; the current value is kept in that case.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) result.referrerUrl = referrerUrl
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet) result.visitorId = visitorId

        return result
    }

    /**
     * Serialises every property under its JSON key; wrap the adapter with nullSafe to accept a
     * null event.
     */
    override fun toJson(writer: JsonWriter, value: SearchResultSearchSaleClick?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order as the options list; nullable values go through the
        // nullable adapters, and the rest through adapters for non-null types.
        writer.name("category"); nullableStringAdapter.toJson(writer, value.category)
        writer.name("content_text"); nullableStringAdapter.toJson(writer, value.content_text)
        writer.name("position"); nullableIntAdapter.toJson(writer, value.position)
        writer.name("search_term"); nullableStringAdapter.toJson(writer, value.search_term)
        writer.name("search_page_type"); nullableStringAdapter.toJson(writer, value.search_page_type)
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("campaign"); nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts"); longAdapter.toJson(writer, value.clientTs)
        writer.name("device_id"); stringAdapter.toJson(writer, value.deviceId)
        writer.name("is_logged_in"); booleanAdapter.toJson(writer, value.isLoggedIn)
        writer.name("language"); stringAdapter.toJson(writer, value.language)
        writer.name("mobile"); mobileAdapter.toJson(writer, value.mobile)
        writer.name("os"); operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform"); stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url"); nullableStringAdapter.toJson(writer, value.referrerUrl)
        writer.name("session_id"); longAdapter.toJson(writer, value.sessionId)
        writer.name("src"); stringAdapter.toJson(writer, value.src)
        writer.name("user_agent"); stringAdapter.toJson(writer, value.userAgent)
        writer.name("user_id"); stringAdapter.toJson(writer, value.userId)
        writer.name("version"); stringAdapter.toJson(writer, value.version)
        writer.name("visitor_id"); nullableStringAdapter.toJson(writer, value.visitorId)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type in Moshi's diagnostic messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchResultSearchSaleClick)"
}
