/*
 * Converts a SearchResultPageView event to and from a JSON object keyed by snake_case property
 * names, using Moshi. fromJson matches each key against a fixed option table, passes the value to
 * a child adapter resolved once from the Moshi instance, and records which properties appeared in
 * bit masks. The first seventeen properties are constructor parameters: when all of them appeared,
 * the primary constructor is called; otherwise a reflected defaults constructor receives the mask,
 * so absent ones take their declared defaults. The remaining fifteen are then assigned onto the
 * built object. toJson writes all thirty-two names back in the same order as the option table.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataFilters
import com.ixdabex.honeyandroid.sdata.SDataPagination
import com.ixdabex.honeyandroid.sdata.SDataSearchResults
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for SearchResultPageView.
 */
internal class SearchResultPageViewJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultPageView>() {
    /**
     * The defaults constructor is found by reflection on the first decode that needs it and reused
     * afterwards. It is volatile so a lookup stored by one thread is visible to others; two first
     * calls that race simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultPageView>? = null

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "canonical_result_count",
        "category",
        "duration",
        "filters",
        "misspelled_search_term",
        "pagination",
        "related_search_view",
        "related_searches",
        "request_id",
        "search_page_type",
        "search_results",
        "search_source",
        "search_term",
        "search_type",
        "suggested_spelling",
        "tapped_related_searches",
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
     * These child adapters are resolved once, when this adapter is built, and shared across calls.
     * Each one serves every property of its type, so nullableStringAdapter alone handles ten
     * properties.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "canonical_result_count")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "category")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "duration")
    private val nullableSDataFiltersAdapter = moshi.adapter<SDataFilters?>(SDataFilters::class.java, emptySet(), "filters")
    /**
     * The adapter is typed nullable, but fromJson turns a null result for pagination into an
     * exception, so a JSON null is rejected rather than stored.
     */
    private val sDataPaginationAdapter = moshi.adapter<SDataPagination?>(SDataPagination::class.java, emptySet(), "pagination")
    /**
     * This adapter is also reused for is_logged_in. In both places a JSON null raises
     * unexpectedNull instead of yielding a Boolean.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "related_search_view")
    private val nullableListOfSDataRelatedSearchAdapter =
        moshi.adapter<MutableList<SDataRelatedSearch>?>(
            Types.newParameterizedType(List::class.java, SDataRelatedSearch::class.java),
            emptySet(),
            "related_searches",
        )
    private val nullableSetOfSDataSearchResultsAdapter =
        moshi.adapter<MutableSet<SDataSearchResults>?>(
            Types.newParameterizedType(Set::class.java, SDataSearchResults::class.java),
            emptySet(),
            "search_results",
        )
    private val nullableListOfStringAdapter =
        moshi.adapter<MutableList<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tapped_related_searches",
        )
    /**
     * Shared by the eight required String properties, code, device_id, language, platform, src,
     * user_agent, user_id and version. Each caller throws unexpectedNull if the value is JSON
     * null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")
    private val nullableCampaignAdapter = moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Built from the primitive long type and used for client_ts and session_id. Its Long? type
     * lets fromJson check the result and throw unexpectedNull on a JSON null.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaPrimitiveType ?: java.lang.Long.TYPE, emptySet(), "client_ts")
    private val mobileAdapter = moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter = moshi.adapter<SdataEvent.OperatingSystem>(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Reads one JSON object whose keys may come in any order. Unknown keys are skipped, and a
     * later duplicate key overwrites the earlier value. A JSON null in any non-nullable property
     * throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): SearchResultPageView {
        reader.beginObject()

        // Starts with all bits set. Reading the property at index i, from 0 to 16, clears bit i,
        // so a bit still set in the low seventeen means that property was absent. The defaults
        // constructor reads a set bit as use the default.
        var setterMask = -1
        // Works the other way round: bits 0, 1 and 2 are set when campaign, referrer_url and
        // visitor_id appear. These properties are nullable, so an explicit null must still be
        // assigned, and the elvis fallback used for the other post-constructor properties cannot
        // express that.
        var setterMask2 = 0
        var setterMask3 = 0
        var canonicalResultCount: Int? = null
        var category: String? = null
        var duration: Long? = null
        var filters: SDataFilters? = null
        var misspelledSearchTerm: String? = null
        var pagination: SDataPagination? = null
        // Because this is a primitive, false is what the constructor receives when the key is
        // absent; the bit left set in the mask then makes the declared default apply instead.
        var relatedSearchView: Boolean = false
        var relatedSearches: MutableList<SDataRelatedSearch>? = null
        var requestId: String? = null
        var searchPageType: String? = null
        var searchResults: MutableSet<SDataSearchResults>? = null
        var searchSource: String? = null
        var searchTerm: String? = null
        var searchType: String? = null
        var suggestedSpelling: String? = null
        var tappedRelatedSearches: MutableList<String>? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // From here on, apart from the three masked nullable properties, a null local means the
        // key was absent, since a JSON null for these is rejected while reading.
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

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning the key is not in options. Both the name and
                    // its whole value, nested or not, are consumed so the reader is positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canonicalResultCount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0; for example, -1 and 1.inv() gives -2. Each branch below clears
                    // the bit equal to its own index.
                    setterMask = setterMask and 1.inv()
                }
                1 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 2.inv()
                }
                2 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    setterMask = setterMask and 4.inv()
                }
                3 -> {
                    filters = nullableSDataFiltersAdapter.fromJson(reader)
                    setterMask = setterMask and 8.inv()
                }
                4 -> {
                    misspelledSearchTerm = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 16.inv()
                }
                5 -> {
                    // Presence of the key is not enough on its own: a JSON null throws, so bit 5
                    // is only cleared for a real value.
                    pagination = sDataPaginationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                    setterMask = setterMask and 32.inv()
                }
                6 -> {
                    relatedSearchView = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("related_search_view", "related_search_view", reader)
                    setterMask = setterMask and 64.inv()
                }
                7 -> {
                    relatedSearches = nullableListOfSDataRelatedSearchAdapter.fromJson(reader)
                    setterMask = setterMask and 128.inv()
                }
                8 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 256.inv()
                }
                9 -> {
                    searchPageType = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 512.inv()
                }
                10 -> {
                    searchResults = nullableSetOfSDataSearchResultsAdapter.fromJson(reader)
                    setterMask = setterMask and 1024.inv()
                }
                11 -> {
                    searchSource = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 2048.inv()
                }
                12 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 4096.inv()
                }
                13 -> {
                    searchType = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 8192.inv()
                }
                14 -> {
                    suggestedSpelling = nullableStringAdapter.fromJson(reader)
                    setterMask = setterMask and 16384.inv()
                }
                15 -> {
                    tappedRelatedSearches = nullableListOfStringAdapter.fromJson(reader)
                    // -32769 is 32768.inv(), which clears bit 15. The -65537 below likewise clears
                    // bit 16.
                    setterMask = setterMask and -32769
                }
                16 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // As with pagination, code throws on a JSON null before its bit is cleared, so
                    // a cleared bit 16 guarantees a String.
                    setterMask = setterMask and -65537
                }
                17 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Marks campaign as present even when its value is null.
                    setterMask2 = setterMask2 or 1
                }
                18 -> {
                    // This property is tracked in no mask; a non-null result is itself the
                    // presence marker.
                    clientTs = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                19 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                20 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                21 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }
                22 -> {
                    mobile = mobileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                23 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                }
                24 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                25 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    setterMask2 = setterMask2 or 2
                }
                26 -> {
                    sessionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                27 -> {
                    src = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("src", "src", reader)
                }
                28 -> {
                    userAgent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                29 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                30 -> {
                    version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                }
                31 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    setterMask2 = setterMask2 or 4
                }
            }
        }

        // Absent keys cause no error here. They are resolved below, through constructor defaults
        // or the object's current values.
        reader.endObject()

        val event: SearchResultPageView
        // -131072 is 131071.inv(): all seventeen low bits are cleared, meaning every constructor
        // property appeared. For example, if only category was missing, bit 1 stays set, the mask
        // is -131070, and the reflective branch runs.
        if (setterMask == -131072) {
            // Every defaulted constructor property was present, so the primary constructor is called directly.
            event = SearchResultPageView(
                canonical_result_count = canonicalResultCount,
                category = category,
                duration = duration,
                filters = filters,
                misspelled_search_term = misspelledSearchTerm,
                pagination = pagination as SDataPagination,
                related_search_view = relatedSearchView,
                related_searches = relatedSearches,
                request_id = requestId,
                search_page_type = searchPageType,
                search_results = searchResults,
                search_source = searchSource,
                search_term = searchTerm,
                search_type = searchType,
                suggested_spelling = suggestedSpelling,
                tapped_related_searches = tappedRelatedSearches,
                code = code as String,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<SearchResultPageView> = this.constructorRef
                ?: SearchResultPageView::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    SDataFilters::class.java,
                    String::class.java,
                    SDataPagination::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Set::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up parameter order: the seventeen values, then the mask
            // telling which to replace with defaults, then null for the marker slot. Absent values
            // are passed as null or false but are ignored wherever their bit is set.
            event = localConstructor.newInstance(
                canonicalResultCount,
                category,
                duration,
                filters,
                misspelledSearchTerm,
                pagination,
                relatedSearchView,
                relatedSearches,
                requestId,
                searchPageType,
                searchResults,
                searchSource,
                searchTerm,
                searchType,
                suggestedSpelling,
                tappedRelatedSearches,
                code,
                setterMask,
                null,
            )
        }

        // Assigned only when the key appeared, so a missing campaign keeps whatever the
        // constructed object holds, while an explicit null clears it.
        if (setterMask2 and 1 != 0) {
            event.campaign = campaign
        }

        // When the local is null, the key was absent, so the property keeps the value it got
        // during construction.
        event.client_ts = clientTs ?: event.client_ts
        event.device_id = deviceId ?: event.device_id
        event.is_logged_in = isLoggedIn ?: event.is_logged_in
        event.language = language ?: event.language
        event.mobile = mobile ?: event.mobile
        event.os = os ?: event.os
        event.platform = platform ?: event.platform

        // Same presence rule as campaign, using bit 1.
        if (setterMask2 and 2 != 0) {
            event.referrer_url = referrerUrl
        }

        // Same fallback as client_ts: an absent key leaves the constructed value in place.
        event.session_id = sessionId ?: event.session_id
        event.src = src ?: event.src
        event.user_agent = userAgent ?: event.user_agent
        event.user_id = userId ?: event.user_id
        event.version = version ?: event.version

        // Same presence rule again, using bit 2 for visitor_id.
        if (setterMask2 and 4 != 0) {
            event.visitor_id = visitorId
        }

        return event
    }

    /**
     * Writes every property under its JSON name, in option order. A null value is rejected because
     * this adapter does not accept null.
     */
    override fun toJson(writer: JsonWriter, value: SearchResultPageView?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each name uses the same child adapter that fromJson uses for it, so the written keys and
        // value formats match what fromJson reads.
        writer.name("canonical_result_count")
        nullableIntAdapter.toJson(writer, value.canonical_result_count)

        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)

        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)

        writer.name("filters")
        nullableSDataFiltersAdapter.toJson(writer, value.filters)

        writer.name("misspelled_search_term")
        nullableStringAdapter.toJson(writer, value.misspelled_search_term)

        writer.name("pagination")
        sDataPaginationAdapter.toJson(writer, value.pagination)

        writer.name("related_search_view")
        booleanAdapter.toJson(writer, value.related_search_view)

        writer.name("related_searches")
        nullableListOfSDataRelatedSearchAdapter.toJson(writer, value.related_searches)

        writer.name("request_id")
        nullableStringAdapter.toJson(writer, value.request_id)

        writer.name("search_page_type")
        nullableStringAdapter.toJson(writer, value.search_page_type)

        writer.name("search_results")
        nullableSetOfSDataSearchResultsAdapter.toJson(writer, value.search_results)

        writer.name("search_source")
        nullableStringAdapter.toJson(writer, value.search_source)

        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value.search_term)

        writer.name("search_type")
        nullableStringAdapter.toJson(writer, value.search_type)

        writer.name("suggested_spelling")
        nullableStringAdapter.toJson(writer, value.suggested_spelling)

        writer.name("tapped_related_searches")
        nullableListOfStringAdapter.toJson(writer, value.tapped_related_searches)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        // Nullable properties are written even when null; the writer's serializeNulls setting
        // decides whether such a name appears in the output.
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)

        writer.name("client_ts")
        longAdapter.toJson(writer, value.client_ts)

        writer.name("device_id")
        stringAdapter.toJson(writer, value.device_id)

        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.is_logged_in)

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)

        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)

        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)

        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrer_url)

        writer.name("session_id")
        longAdapter.toJson(writer, value.session_id)

        writer.name("src")
        stringAdapter.toJson(writer, value.src)

        writer.name("user_agent")
        stringAdapter.toJson(writer, value.user_agent)

        writer.name("user_id")
        stringAdapter.toJson(writer, value.user_id)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)

        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitor_id)

        writer.endObject()
    }

    /**
     * A fixed label naming the handled type; it holds no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchResultPageView)"
}
