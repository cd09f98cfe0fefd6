/*
 * Converts SearchResultStoreClick events to and from JSON objects with Moshi, using snake_case key
 * names. While fromJson walks the object it reads values into locals and records in a bitmask
 * which defaulted constructor parameters appeared. That mask decides between a direct constructor
 * call and a reflective call to the defaults-applying constructor, which is cached in
 * constructorRef. Properties outside the constructor are assigned afterwards, so keys that are
 * absent keep the object's own initial values. toJson writes every property in a fixed order
 * through the same per-type delegate adapters that reading uses.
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
 * Moshi adapter for [SearchResultStoreClick] that reads and writes its properties under SData's
 * snake_case JSON names.
 */
internal class SearchResultStoreClickJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultStoreClick>() {
    /**
     * Each name's position in this list is the index selectName returns, and every when branch in
     * fromJson is keyed by that index. Entries can therefore only be reordered or inserted
     * together with those branches. The first eight names are constructor parameters; the
     * remaining fifteen are properties assigned after construction.
     */
    private val options = JsonReader.Options.of(
        "store_result",
        "search_term",
        "element_clicked",
        "sub_src",
        "additional_store_info",
        "related_stores",
        "search_page_type",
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
     * Each delegate adapter is resolved once from the supplied Moshi instance and reused for every
     * read and write. The field name passed with each lookup is what Moshi uses to label errors.
     */
    private val nullableSDataStoreResultAdapter: JsonAdapter<SDataStoreResult?> = moshi.adapter(
        SDataStoreResult::class.java, emptySet(), "store_result"
    )
    /**
     * This one nullable String adapter serves search_term, sub_src, search_page_type, referrer_url
     * and visitor_id, even though its lookup names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "search_term")
    /**
     * This non-null String delegate is shared by every required string key. fromJson still checks
     * each result, and a JSON null makes Util.unexpectedNull throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "element_clicked")
    private val nullableAdditionalStoreInfoAdapter: JsonAdapter<AdditionalStoreInfo?> =
        moshi.adapter(AdditionalStoreInfo::class.java, emptySet(), "additional_store_info")
    private val nullableListOfSDataRelatedStoreAdapter: JsonAdapter<List<SDataRelatedStore>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SDataRelatedStore::class.java),
            emptySet(),
            "related_stores"
        )
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Because the primitive long class is used, client_ts and session_id both reject JSON null
     * through the checks in fromJson instead of producing a boxed null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<SearchResultStoreClick>? = null

    /**
     * Keys may arrive in any order, unknown keys are skipped, and a repeated key overwrites the
     * earlier value. Nullable non-constructor properties need a separate "set" flag, because null
     * is a real value there that must still replace the initial one. The non-null properties
     * simply use null to mean "absent".
     */
    override fun fromJson(reader: JsonReader): SearchResultStoreClick {
        reader.beginObject()
        var storeResult: SDataStoreResult? = null
        var searchTerm: String? = null
        var elementClicked: String? = null
        var subSrc: String? = null
        var additionalStoreInfo: AdditionalStoreInfo? = null
        var relatedStores: List<SDataRelatedStore>? = null
        var searchPageType: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerSet = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorSet = false
        // Each bit stands for the constructor parameter at the same index, and a set bit means
        // "use the default". Starting at -1 marks every parameter absent. Bit 2 (element_clicked)
        // is never cleared because that parameter has no default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeResult = nullableSDataStoreResultAdapter.fromJson(reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    elementClicked = stringAdapter.fromJson(reader)
                    // element_clicked is required in two ways: a JSON null throws here, and a
                    // missing key throws Util.missingProperty when the object is built.
                    elementClicked ?: throw Util.unexpectedNull(
                        "element_clicked",
                        "element_clicked",
                        reader
                    )
                }
                3 -> {
                    subSrc = nullableStringAdapter.fromJson(reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    additionalStoreInfo = nullableAdditionalStoreInfoAdapter.fromJson(reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    relatedStores = nullableListOfSDataRelatedStoreAdapter.fromJson(reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    searchPageType = nullableStringAdapter.fromJson(reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    code = stringAdapter.fromJson(reader)
                    // code must not be null, but it has a default. An explicit null throws, while
                    // a missing key leaves bit 7 set so the constructor's default applies.
                    code ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clear the bit so the constructor default is not applied
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // campaign may legitimately be null. The flag records that the key was
                    // present, so an explicit null still replaces whatever the instance was built
                    // with.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                9 -> {
                    // Properties like this one have no constructor default and no presence flag; a
                    // value read here wins, and absence is left as null for the elvis fallback
                    // later.
                    clientTs = longAdapter.fromJson(reader)
                    clientTs ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                10 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    deviceId ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                11 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    isLoggedIn ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                12 -> {
                    language = stringAdapter.fromJson(reader)
                    language ?: throw Util.unexpectedNull("language", "language", reader)
                }
                13 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    mobile ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                14 -> {
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                    operatingSystem ?: throw Util.unexpectedNull("os", "os", reader)
                }
                15 -> {
                    platform = stringAdapter.fromJson(reader)
                    platform ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                16 -> {
                    // referrer_url follows the same presence-flag pattern as campaign, and
                    // visitor_id does the same below.
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerSet = true
                }
                17 -> {
                    sessionId = longAdapter.fromJson(reader)
                    sessionId ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                18 -> {
                    src = stringAdapter.fromJson(reader)
                    src ?: throw Util.unexpectedNull("src", "src", reader)
                }
                19 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    userAgent ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                20 -> {
                    userId = stringAdapter.fromJson(reader)
                    userId ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                21 -> {
                    version = stringAdapter.fromJson(reader)
                    version ?: throw Util.unexpectedNull("version", "version", reader)
                }
                22 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed only after every key has been handled, so the reader is
        // left positioned after this object for any enclosing adapter.
        reader.endObject()

        // -252 is 0xFFFFFF04. It means bits 0, 1 and 3–7 are all cleared and only bit 2 remains
        // set, so every defaulted parameter was read. For example, a payload without code keeps
        // bit 7 set, giving 0xFFFFFF84 = -124, which takes the reflective branch.
        return if (mask0 == -252) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchResultStoreClick(
                store_result = storeResult,
                search_term = searchTerm,
                element_clicked = elementClicked
                    ?: throw Util.missingProperty("element_clicked", "element_clicked", reader),
                sub_src = subSrc,
                additional_store_info = additionalStoreInfo,
                related_stores = relatedStores,
                search_page_type = searchPageType,
                code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            ).apply {
                // The campaign property is replaced only when its key was seen; otherwise the
                // value the instance was constructed with stays.
                if (campaignSet) {
                    this.campaign = campaign
                }
                // For an absent non-null property, the elvis fallback writes back the instance's
                // current value, leaving it unchanged.
                this.clientTs = clientTs ?: this.clientTs
                this.deviceId = deviceId ?: this.deviceId
                this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = operatingSystem ?: this.os
                this.platform = platform ?: this.platform
                if (referrerSet) {
                    this.referrerUrl = referrerUrl
                }
                this.sessionId = sessionId ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = userAgent ?: this.userAgent
                this.userId = userId ?: this.userId
                this.version = version ?: this.version
                if (visitorSet) {
                    this.visitorId = visitorId
                }
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = constructorRef
                ?: SearchResultStoreClick::class.java.getDeclaredConstructor(
                    SDataStoreResult::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AdditionalStoreInfo::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Storing the constructor here means getDeclaredConstructor normally runs once
                    // per adapter. Concurrent first reads may each perform the lookup before one
                    // of them stores it.
                    constructorRef = it
                }
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // marker parameter. For each set bit the constructor ignores the passed value and uses
            // its declared default. code may be null here only because its bit is set whenever it
            // was not read.
            localConstructorRef.newInstance(
                storeResult,
                searchTerm,
                elementClicked ?: throw Util.missingProperty(
                    "element_clicked",
                    "element_clicked",
                    reader
                ),
                subSrc,
                additionalStoreInfo,
                relatedStores,
                searchPageType,
                code,
                mask0,
                null
            ).apply {
                // These post-construction assignments repeat the direct branch line for line. A
                // change to either block must be mirrored in the other, or the two paths will
                // produce different objects.
                if (campaignSet) {
                    this.campaign = campaign
                }
                this.clientTs = clientTs ?: this.clientTs
                this.deviceId = deviceId ?: this.deviceId
                this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = operatingSystem ?: this.os
                this.platform = platform ?: this.platform
                if (referrerSet) {
                    this.referrerUrl = referrerUrl
                }
                this.sessionId = sessionId ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = userAgent ?: this.userAgent
                this.userId = userId ?: this.userId
                this.version = version ?: this.version
                if (visitorSet) {
                    this.visitorId = visitorId
                }
            }
        }
    }

    /**
     * Writes all twenty-three keys in the same order as options, including the properties set
     * outside the constructor. Whether null values appear as JSON null or are left out depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SearchResultStoreClick?) {
        // A top-level null is rejected rather than written, so callers that need to write null
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("store_result")
        nullableSDataStoreResultAdapter.toJson(writer, value.store_result)
        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value.search_term)
        writer.name("element_clicked")
        stringAdapter.toJson(writer, value.element_clicked)
        writer.name("sub_src")
        nullableStringAdapter.toJson(writer, value.sub_src)
        writer.name("additional_store_info")
        nullableAdditionalStoreInfoAdapter.toJson(writer, value.additional_store_info)
        writer.name("related_stores")
        nullableListOfSDataRelatedStoreAdapter.toJson(writer, value.related_stores)
        writer.name("search_page_type")
        nullableStringAdapter.toJson(writer, value.search_page_type)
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
     * The capacity 44 equals the length of the fixed text
     * "GeneratedJsonAdapter(SearchResultStoreClick)" (20 + 1 + 22 + 1), so the builder never has
     * to grow.
     */
    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("SearchResultStoreClick").append(')')
        }
    }
}
