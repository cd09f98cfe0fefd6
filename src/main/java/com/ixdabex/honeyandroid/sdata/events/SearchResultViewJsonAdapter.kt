/*
 * Moshi adapter that converts a SearchResultView to and from a JSON object with 28 snake_case
 * keys. fromJson reads each key into a local variable and builds the object in two stages. It
 * first calls the class's synthetic default-value constructor with 13 parameters, found by
 * reflection once and then cached. It then sets the remaining properties on the new instance, as
 * long as the JSON supplied them. toJson writes every property back out under the same key names,
 * delegating each value to a type-specific adapter obtained from the shared Moshi instance at
 * construction time.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class SearchResultViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultView>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson are
     * numbered to match, so inserting or reordering a name here shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search_term",
        "search_type", "related_searches", "search_page_type", "request_id", "search_source",
        "page_viewed", "group", "position", "product", "filters", "deal_insight", "code",
        "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
        "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * One adapter serves every nullable string key, not only search_term; the third argument names
     * a property for Moshi's lookup error messages and does not restrict which key the adapter
     * reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "search_term")

    /**
     * Non-null string adapter; callers turn a JSON null from it into Util.unexpectedNull, so a
     * present-but-null required key fails immediately.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "search_type")

    private val nullableListOfSDataRelatedSearchAdapter: JsonAdapter<List<SDataRelatedSearch>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SDataRelatedSearch::class.java),
            emptySet(), "related_searches")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

    private val sdataProductAdapter: JsonAdapter<SdataProduct> =
        moshi.adapter(SdataProduct::class.java, emptySet(), "product")

    private val sDataFiltersAdapter: JsonAdapter<SDataFilters> =
        moshi.adapter(SDataFilters::class.java, emptySet(), "filters")

    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?> =
        moshi.adapter(SDataDorbeTo::class.java,
        emptySet(), "deal_insight")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
        moshi.adapter(Campaign::class.java, emptySet(),
        "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(),
        "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
        moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<SearchResultView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchResultView)"

    /**
     * Keys may arrive in any order and may repeat; a repeated key overwrites the earlier local, so
     * the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): SearchResultView {
        var searchTerm: String? = null
        var searchType: String? = null
        var relatedSearches: List<SDataRelatedSearch>? = null
        var searchPageType: String? = null
        var requestId: String? = null
        var searchSource: String? = null
        var pageViewed: String? = null
        var group: String? = null
        var position: Int? = null
        var product: SdataProduct? = null
        var filters: SDataFilters? = null
        var dorbeTo: SDataDorbeTo? = null
        var code: String? = null
        // Each set bit i tells the synthetic constructor to ignore argument i and use that
        // parameter's default; starting at -1 (all bits set) means every defaultable parameter is
        // defaulted until its key is read.
        var mask0 = -1
        var campaign: Campaign? = null
        // Campaign, referrer_url and visitor_id accept JSON null as a real value, so a separate
        // flag distinguishes "read as null" from "absent".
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
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    // -1 and -2 clears bit 0, the search_term parameter, so an explicit null here
                    // replaces the default instead of being ignored.
                    mask0 = mask0 and -2
                }

                1 -> {
                    // A JSON null throws here with unexpectedNull; a key that never appears is
                    // reported later by missingProperty when the constructor arguments are built.
                    searchType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "search_type",
                        "search_type",
                        reader
                    )
                }

                2 -> {
                    relatedSearches = nullableListOfSDataRelatedSearchAdapter.fromJson(reader)
                    // -5 is ~4, clearing bit 2 for related_searches, the third constructor
                    // parameter.
                    mask0 = mask0 and -5
                }

                3 -> {
                    searchPageType = nullableStringAdapter.fromJson(reader)
                    // -9 is ~8, clearing bit 3 for search_page_type.
                    mask0 = mask0 and -9
                }

                4 -> requestId = nullableStringAdapter.fromJson(reader)
                5 -> {
                    searchSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "search_source", "search_source", reader
                    )
                }

                6 -> {
                    pageViewed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page_viewed", "page_viewed", reader
                    )
                }

                7 -> {
                    group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "group", "group", reader
                    )
                }

                8 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                }

                9 -> {
                    product = sdataProductAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("product", "product", reader)
                }

                10 -> {
                    filters = sDataFiltersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filters", "filters", reader)
                }

                11 -> {
                    dorbeTo = nullableSDataDorbeToAdapter.fromJson(reader)
                    // -2049 is ~(1 shl 11), clearing bit 11 for deal_insight, the twelfth
                    // constructor parameter.
                    mask0 = mask0 and -2049
                }

                12 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Code has a default in the constructor but is read with the non-null adapter,
                    // so a JSON null is rejected rather than falling back to that default; reading
                    // a value clears bit 12 (-4097 is ~4096).
                    mask0 = mask0 and -4097
                }

                13 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader); campaignSet = true
                }

                // Keys 14 to 27 are not constructor parameters; their locals are applied to the
                // instance after construction.
                14 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                15 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                16 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                17 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                18 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                19 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                20 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                // Assignment and flag set together so a JSON null still marks the key as present.
                21 -> { referrerUrl = nullableStringAdapter.fromJson(reader); referrerUrlSet = true }
                22 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                23 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
                24 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                25 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                26 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                27 -> { visitorId = nullableStringAdapter.fromJson(reader); visitorIdSet = true }
            }
        }
        reader.endObject()

        // Parameter types must match the 13 declared parameters in order, followed by the Int
        // bitmask and DefaultConstructorMarker that Kotlin appends to the default-argument
        // constructor; any change to the class's primary constructor must be mirrored here.
        val local = constructorRef ?: SearchResultView::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.java, SdataProduct::class.java, SDataFilters::class.java,
            SDataDorbeTo::class.java, String::class.java, Int::class.java,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }

        // Required parameters with no default throw missingProperty when absent; defaultable ones
        // pass their possibly-null local, and mask0 decides whether the constructor keeps it. The
        // trailing null fills the DefaultConstructorMarker slot.
        val instance = local.newInstance(
            searchTerm,
            searchType ?: throw Util.missingProperty("search_type", "search_type", reader),
            relatedSearches,
            searchPageType,
            requestId,
            searchSource
                ?: throw Util.missingProperty("search_source", "search_source", reader),
            pageViewed ?: throw Util.missingProperty("page_viewed", "page_viewed", reader),
            group ?: throw Util.missingProperty("group", "group", reader),
            position ?: throw Util.missingProperty("position", "position", reader),
            product ?: throw Util.missingProperty("product", "product", reader),
            filters ?: throw Util.missingProperty("filters", "filters", reader),
            dorbeTo,
            code,
            mask0,
            null,
        )

        // Only the flagged properties are assigned when their key appeared, including to null.
        if (campaignSet) instance.campaign = campaign
        // For non-nullable properties, an absent key leaves the value the instance already holds,
        // since the elvis falls back to the current property.
        instance.clientTs = clientTs ?: instance.clientTs
        instance.deviceId = deviceId ?: instance.deviceId
        instance.isLoggedIn = isLoggedIn ?: instance.isLoggedIn
        instance.language = language ?: instance.language
        instance.mobile = mobile ?: instance.mobile
        instance.os = os ?: instance.os
        instance.platform = platform ?: instance.platform
        if (referrerUrlSet) instance.referrerUrl = referrerUrl
        instance.sessionId = sessionId ?: instance.sessionId
        instance.src = src ?: instance.src
        instance.userAgent = userAgent ?: instance.userAgent
        instance.userId = userId ?: instance.userId
        instance.version = version ?: instance.version
        if (visitorIdSet) instance.visitorId = visitorId
        return instance
    }

    /**
     * Writing a null SearchResultView throws instead of emitting JSON null; callers that need
     * nulls must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SearchResultView?) {
        if (value == null) throw NullPointerException(
            "value was null! Wrap in .nullSafe() to write nullable values.")
        // All 28 names are written in the same order as options; for nullable values the null
        // handling follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value.search_term)
        writer.name("search_type")
        stringAdapter.toJson(writer, value.search_type)
        writer.name("related_searches")
        nullableListOfSDataRelatedSearchAdapter.toJson(writer, value.related_searches)
        writer.name("search_page_type")
        nullableStringAdapter.toJson(writer, value.search_page_type)
        writer.name("request_id")
        nullableStringAdapter.toJson(writer, value.request_id)
        writer.name("search_source")
        stringAdapter.toJson(writer, value.search_source)
        writer.name("page_viewed")
        stringAdapter.toJson(writer, value.page_viewed)
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("product")
        sdataProductAdapter.toJson(writer, value.product)
        writer.name("filters")
        sDataFiltersAdapter.toJson(writer, value.filters)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(writer, value.deal_insight)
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
