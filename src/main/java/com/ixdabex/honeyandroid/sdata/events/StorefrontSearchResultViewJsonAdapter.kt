/*
 * Reads and writes StorefrontSearchResultView as a JSON object through Moshi, covering both the
 * event's own properties and those it inherits from SdataEvent. The constructor looks up one
 * delegate adapter per value type, and fromJson and toJson share them. fromJson matches each key
 * to its position in options and collects the values into locals. It then builds the data class
 * and assigns the inherited properties on the new instance. toJson writes every key in the same
 * order as options, so its output uses exactly the names fromJson recognizes. Absent keys fall
 * back to defaults, while explicit nulls for non-nullable properties raise an error.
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

/**
 * Moshi finds this adapter for the annotated data class by its name, and the Moshi instance passed
 * in resolves the adapters for nested and inherited types.
 */
class StorefrontSearchResultViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StorefrontSearchResultView>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Indices 0 to 10 are the event's own constructor properties and 11 to
     * 25 are the inherited ones. Inserting or reordering a name shifts every later branch, so both
     * lists must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "duration",
            "filters",
            "misspelled_search_term",
            "pagination",
            "search_results",
            "search_term",
            "source",
            "store",
            "search_type",
            "suggested_spelling",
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
     * This adapter is requested for the boxed Long type, so duration may come back as null. The
     * final argument is the name Moshi uses for this lookup when it reports an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "duration",
        )

    private val nullableSDataFiltersAdapter: JsonAdapter<SDataFilters?> =
        moshi.adapter<SDataFilters?>(
            SDataFilters::class.java,
            setOf<Annotation>(),
            "filters",
        )

    /**
     * This adapter is shared by every nullable string property: misspelled_search_term,
     * search_term, source, suggested_spelling, referrer_url and visitor_id. Its name argument only
     * labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "misspelled_search_term",
        )

    private val sDataPaginationAdapter: JsonAdapter<SDataPagination> =
        moshi.adapter<SDataPagination>(
            SDataPagination::class.java,
            setOf<Annotation>(),
            "pagination",
        )

    /**
     * The element type comes from a parameterized Set type, so each SDataSearchResults is decoded
     * by Moshi's own adapter. Entries that are equal collapse into one when added to the set.
     */
    private val setOfSDataSearchResultsAdapter: JsonAdapter<Set<SDataSearchResults>> =
        moshi.adapter<Set<SDataSearchResults>>(
            Types.newParameterizedType(
                Set::class.java,
                SDataSearchResults::class.java,
            ),
            setOf<Annotation>(),
            "search_results",
        )

    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
        moshi.adapter<SdataEvent.SdataStore?>(
            SdataEvent.SdataStore::class.java,
            setOf<Annotation>(),
            "store",
        )

    /**
     * This adapter is requested for the same String type as nullableStringAdapter. The difference
     * lies in the callers: a null result from this one is rejected with Util.unexpectedNull. It
     * serves search_type, code and every non-null inherited string.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "search_type",
        )

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter<SdataEvent.Campaign?>(
            SdataEvent.Campaign::class.java,
            setOf<Annotation>(),
            "campaign",
        )

    /**
     * This adapter is requested for the primitive long type and serves both client_ts and
     * session_id, and both of those reject null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "client_ts",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "is_logged_in",
        )

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(
            SdataEvent.Mobile::class.java,
            emptySet(),
            "mobile",
        )

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(
            SdataEvent.OperatingSystem::class.java,
            emptySet(),
            "os",
        )

    /**
     * Consumes exactly one JSON object from the reader and returns a new event. Every value lands
     * in a nullable local first, so after the loop a null local usually means the key was absent.
     * Repeated keys simply overwrite the local, so the last occurrence wins. beginObject throws if
     * the next token does not start an object.
     */
    override fun fromJson(reader: JsonReader): StorefrontSearchResultView {
        reader.beginObject()
        var campaign: SdataEvent.Campaign? = null
        var duration: Long? = null
        var filters: SDataFilters? = null
        var misspelledSearchTerm: String? = null
        var pagination: SDataPagination? = null
        var searchResults: Set<SDataSearchResults>? = null
        var searchTerm: String? = null
        var source: String? = null
        var store: SdataEvent.SdataStore? = null
        var searchType: String? = null
        var suggestedSpelling: String? = null
        var code: String? = null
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
        // Nullable base fields are only overwritten when their key was present
        var setCampaign: Boolean = false
        // Together with setCampaign, these flags exist because a null local alone cannot tell an
        // absent key from an explicit JSON null for the three nullable inherited properties.
        var setReferrerUrl: Boolean = false
        var setVisitorId: Boolean = false
        // The loop runs until the object's closing brace, and each pass handles one name together
        // with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> duration = nullableLongAdapter.fromJson(reader)
                1 -> filters = nullableSDataFiltersAdapter.fromJson(reader)
                2 -> misspelledSearchTerm = nullableStringAdapter.fromJson(reader)
                // A pagination key that is present may not be null. A null result becomes a
                // JsonDataException naming the property, the JSON key and the reader path. An
                // absent key instead falls back to SDataPagination() when the object is built.
                3 ->
                    pagination =
                        sDataPaginationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "pagination",
                                "pagination",
                                reader,
                            )
                // search_results follows the same rule: an explicit null fails, and an absent key
                // gives an empty set.
                4 ->
                    searchResults =
                        setOfSDataSearchResultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "search_results",
                            "search_results",
                            reader,
                        )
                5 -> searchTerm = nullableStringAdapter.fromJson(reader)
                6 -> source = nullableStringAdapter.fromJson(reader)
                7 -> store = nullableSdataStoreAdapter.fromJson(reader)
                // An explicit null fails here, while an absent key yields the default "product"
                // when the object is built.
                8 ->
                    searchType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "search_type",
                                "search_type",
                                reader,
                            )
                9 -> suggestedSpelling = nullableStringAdapter.fromJson(reader)
                // An explicit null fails here, and an absent key yields the default code below.
                10 ->
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "code",
                                "code",
                                reader,
                            )
                // Campaign is nullable, so a JSON null is accepted and still marks the key as
                // seen.
                11 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    setCampaign = true
                }
                // From here on, the non-null inherited properties reject a JSON null. When their
                // key is absent, they keep whatever value the newly built instance already holds.
                12 ->
                    client_ts =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "client_ts",
                                "client_ts",
                                reader,
                            )
                13 ->
                    device_id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "device_id",
                                "device_id",
                                reader,
                            )
                14 ->
                    is_logged_in =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "is_logged_in",
                                "is_logged_in",
                                reader,
                            )
                15 ->
                    language =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "language",
                                "language",
                                reader,
                            )
                16 ->
                    mobile =
                        mobileAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mobile",
                                "mobile",
                                reader,
                            )
                17 ->
                    os =
                        operatingSystemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "os",
                                "os",
                                reader,
                            )
                18 ->
                    platform =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "platform",
                                "platform",
                                reader,
                            )
                19 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    setReferrerUrl = true
                }
                // session_id goes through the primitive long adapter too, and it rejects null in
                // the same way as client_ts.
                20 ->
                    session_id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "session_id",
                                "session_id",
                                reader,
                            )
                21 ->
                    src =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "src",
                                "src",
                                reader,
                            )
                22 ->
                    user_agent =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "user_agent",
                                "user_agent",
                                reader,
                            )
                23 ->
                    user_id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "user_id",
                                "user_id",
                                reader,
                            )
                24 ->
                    version =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "version",
                                "version",
                                reader,
                            )
                25 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    setVisitorId = true
                }
            }
        }
        reader.endObject()
        // The constructor defaults are repeated here because a null local must still be replaced.
        // Keep them equal to the data class defaults, or a decoded object missing those keys would
        // differ from one built in code. For example, {} gives search_type "product", code
        // "app080002", empty search_results and a new SDataPagination().
        return StorefrontSearchResultView(
            duration = duration,
            filters = filters,
            misspelled_search_term = misspelledSearchTerm,
            pagination = pagination ?: SDataPagination(),
            search_results = searchResults ?: emptySet(),
            search_term = searchTerm,
            source = source,
            store = store,
            search_type = searchType ?: "product",
            suggested_spelling = suggestedSpelling,
            code = code ?: "app080002",
        ).apply {
            // The inherited properties are not constructor parameters, so they are assigned on the
            // built instance. Inside apply, a bare name refers to the fromJson local, which
            // shadows the member, and this.x refers to the instance.
            if (setCampaign) {
                this.campaign = campaign
            }
            // The elvis operator keeps the instance's current value when the key was absent. For
            // example, with no client_ts key, client_ts stays at whatever SdataEvent set it to.
            this.client_ts = client_ts ?: this.client_ts
            this.device_id = device_id ?: this.device_id
            this.is_logged_in = is_logged_in ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            // A flag is checked here instead of using the elvis operator. So {"referrer_url":
            // null} clears the value to null, while a missing key leaves it untouched.
            if (setReferrerUrl) {
                this.referrer_url = referrer_url
            }
            this.session_id = session_id ?: this.session_id
            this.src = src ?: this.src
            this.user_agent = user_agent ?: this.user_agent
            this.user_id = user_id ?: this.user_id
            this.version = version ?: this.version
            // visitor_id uses the same presence flag, so an explicit null also clears it.
            if (setVisitorId) {
                this.visitor_id = visitor_id
            }
        }
    }

    /**
     * All 26 keys are written unconditionally, the event's own properties first and then the
     * inherited ones, in the order of options. Null values are passed to their adapters rather
     * than skipped here.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: StorefrontSearchResultView?,
    ) {
        // A null event is rejected before anything is written, so the writer receives no partial
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("filters")
        nullableSDataFiltersAdapter.toJson(writer, value_.filters)
        writer.name("misspelled_search_term")
        nullableStringAdapter.toJson(writer, value_.misspelled_search_term)
        writer.name("pagination")
        sDataPaginationAdapter.toJson(writer, value_.pagination)
        writer.name("search_results")
        setOfSDataSearchResultsAdapter.toJson(writer, value_.search_results)
        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value_.search_term)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value_.store)
        writer.name("search_type")
        stringAdapter.toJson(writer, value_.search_type)
        writer.name("suggested_spelling")
        nullableStringAdapter.toJson(writer, value_.suggested_spelling)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        // The inherited properties follow, read straight off the instance. They are written even
        // when they still hold the values the instance was built with.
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

    /**
     * This fixed label is what appears when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StorefrontSearchResultView)"
}
