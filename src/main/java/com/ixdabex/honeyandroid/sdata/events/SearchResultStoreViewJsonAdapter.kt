/*
 * Converts SearchResultStoreView to and from a JSON object with Moshi, mapping snake_case keys to
 * properties. Child adapters are fetched from the Moshi instance once, at construction, and reused
 * on every call. fromJson reads keys in any order into locals and records in a bit mask which
 * constructor parameters that have defaults were present. It then builds the object either through
 * the primary constructor or through Kotlin's synthetic defaults constructor, which it finds by
 * reflection and caches. Properties outside the constructor are assigned afterwards and keep their
 * initial values when absent. toJson writes every key in one fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataStoreResult
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is resolved from this Moshi in the property initializers, so building the
 * adapter costs those lookups once.
 */
class SearchResultStoreViewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResultStoreView>() {
    /**
     * Caches the reflectively found defaults constructor. Because the field is volatile, a race
     * between threads only repeats the lookup, and every thread sees a fully set reference.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultStoreView>? = null

    /**
     * The position of each name is the case number that selectName returns in fromJson. For
     * defaulted constructor parameters it is also the bit cleared in mask0, so reordering this
     * list means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "stores", "duration", "related_stores", "search_term", "search_source", "search_type",
            "additional_store_info", "search_page_type", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
            "user_agent", "user_id", "version", "visitor_id",
        )

    /**
     * Non-nullable type: fromJson turns a JSON null for stores into an exception rather than
     * storing it.
     */
    private val listOfSDataStoreResultAdapter: JsonAdapter<List<SDataStoreResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SDataStoreResult::class.java,
            ),
            emptySet(), "stores",
        )

    /**
     * The boxed Long class lets this adapter carry a null duration.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(), "duration",
        )

    private val nullableListOfSDataRelatedStoreAdapter: JsonAdapter<List<SDataRelatedStore>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SDataRelatedStore::class.java,
            ),
            emptySet(), "related_stores",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "search_term",
        )

    /**
     * This one instance decodes and encodes every non-null String key, not only search_source. A
     * null it returns is rejected at each call site with the key's own name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "search_source",
        )

    private val nullableAdditionalStoreInfoAdapter: JsonAdapter<AdditionalStoreInfo?> =
        moshi.adapter(
            AdditionalStoreInfo::class.java,
            emptySet(), "additional_store_info",
        )

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(
            SdataEvent.Campaign::class.java,
            emptySet(), "campaign",
        )

    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(), "client_ts",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(), "is_logged_in",
        )

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(
            SdataEvent.Mobile::class.java,
            emptySet(), "mobile",
        )

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(
            SdataEvent.OperatingSystem::class.java,
            emptySet(), "os",
        )

    override fun fromJson(reader: JsonReader): SearchResultStoreView {
        // A null local means the key was absent, or was an explicit null where that is allowed.
        // The Set flags below tell those two cases apart for properties whose null is meaningful.
        var stores: List<SDataStoreResult>? = null
        var duration: Long? = null
        var rltStores: List<SDataRelatedStore>? = null
        var searchTerm: String? = null
        var searchSource: String? = null
        var searchType: String? = null
        var additionalStoreInfo: AdditionalStoreInfo? = null
        var searchPageType: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // campaign can legitimately be null, so this flag, not the value, records that the key
        // appeared.
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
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
        // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // The value must be consumed as well, or the reader would be left mid-object
                    // for the next hasNext call.
                    reader.skipValue()
                }
                0 -> {
                    // Bit 0 is cleared only after a non-null list has been read, which the cast in
                    // the primary-constructor branch relies on.
                    stores =
                        listOfSDataStoreResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stores", "stores", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    rltStores = nullableListOfSDataRelatedStoreAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                // No mask bit exists for search_source (bit 4 stays set), because the parameter
                // has no default. Its absence is caught after the loop by missingProperty.
                4 -> searchSource =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("search_source", "search_source", reader)

                5 -> {
                    searchType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("search_type", "search_type", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    additionalStoreInfo = nullableAdditionalStoreInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    searchPageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // campaign is a mutable property set after construction rather than a
                    // constructor parameter, so it gets no mask bit.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                // Like the keys after it, client_ts is a post-construction property. Its local
                // stays null when absent, so the default survives.
                10 -> clientTs =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)

                11 -> deviceId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)

                12 -> isLoggedIn =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)

                13 -> language =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)

                14 -> mobile =
                    mobileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)

                15 -> os =
                    operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)

                16 -> platform =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)

                17 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                18 -> sessionId =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)

                19 -> src =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("src", "src", reader)

                20 -> userAgent =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)

                21 -> userId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_id", "user_id", reader)

                22 -> version =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)

                23 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // -496 is -1 with bits 0, 1, 2, 3, 5, 6, 7 and 8 cleared (1+2+4+8+32+64+128+256 = 495).
        // Any other value means some defaulted key was absent: if only stores is missing, bit 0
        // stays set and mask0 is -495, which routes to the defaults constructor.
        val result: SearchResultStoreView =
            if (mask0 == -496) {
                // Every defaulted parameter was present, so the primary constructor is used.
                SearchResultStoreView(
                    stores = stores as List<SDataStoreResult>,
                    relatedStores = rltStores,
                    duration = duration,
                    searchTerm = searchTerm,
                    searchSource = searchSource ?: throw Util.missingProperty(
                        "search_source",
                        "search_source",
                        reader,
                    ),
                    searchType = searchType as String,
                    code = code as String,
                    searchPageType = searchPageType,
                    additionalStoreInfo = additionalStoreInfo,
                )
            } else {
                // Missing parameters take their defaults through the synthetic constructor.
                val localConstructor: Constructor<SearchResultStoreView> =
                    this.constructorRef
                        ?: SearchResultStoreView::class.java.getDeclaredConstructor(
                            List::class.java,
                            Long::class.javaObjectType,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            AdditionalStoreInfo::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
                // The defaults constructor uses a parameter's default wherever its bit in mask0 is
                // still set and ignores the null passed in that slot. The final null fills the
                // marker parameter. Arguments must follow the declared parameter order above,
                // which differs from the named order in the other branch.
                localConstructor.newInstance(
                    stores,
                    duration,
                    rltStores,
                    searchTerm,
                    searchSource ?: throw Util.missingProperty("search_source", "search_source", reader),
                    searchType,
                    additionalStoreInfo,
                    searchPageType,
                    code,
                    mask0,
                    null,
                )
            }
        // These properties are assigned after construction, so an exception thrown above leaves no
        // partly filled object behind.
        return result.apply {
            if (campaignSet) {
                this.campaign = campaign
            }
            // The elvis keeps the value set at construction when the key was absent. A JSON null
            // for these keys has already thrown in the loop.
            this.clientTs = clientTs ?: this.clientTs
            this.deviceId = deviceId ?: this.deviceId
            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            // Assigning under the flag lets an explicit JSON null clear referrerUrl while an
            // absent key leaves it untouched.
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
     * Emits keys in the order of options regardless of input order. Whether null-valued keys
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SearchResultStoreView?,
    ) {
        // The adapter itself rejects a null root, and callers that need one must use nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("stores")
        listOfSDataStoreResultAdapter.toJson(writer, value.stores)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.name("related_stores")
        nullableListOfSDataRelatedStoreAdapter.toJson(writer, value.relatedStores)
        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value.searchTerm)
        writer.name("search_source")
        stringAdapter.toJson(writer, value.searchSource)
        writer.name("search_type")
        stringAdapter.toJson(writer, value.searchType)
        writer.name("additional_store_info")
        nullableAdditionalStoreInfoAdapter.toJson(writer, value.additionalStoreInfo)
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

    /**
     * The capacity 43 is the exact length of the result: 21 characters for the prefix with its
     * parenthesis, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("SearchResultStoreView").append(')')
        }
}
