/*
 * Converts ProductDetailScreenLanding to and from JSON with Moshi, covering both the class's own
 * fields and the fields it inherits from SdataEvent. Reading walks the object once, routes each
 * key by its index in options to a local variable, and records in a bit mask which defaulted
 * parameters were seen. That mask picks either the normal constructor or a cached reflective
 * default-arguments constructor. Inherited fields are then written onto the built object. Writing
 * emits every field in a fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Field adapters are resolved once, when the adapter is built, and reused on every call, so an
 * instance can serve many reads and writes.
 */
class ProductDetailScreenLandingJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailScreenLanding>() {
    /**
     * The constructor is looked up lazily and cached. Two threads that race may each look it up,
     * but both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDetailScreenLanding>? = null

    /**
     * The position of each key is the index that selectName returns and that fromJson switches on.
     * Indexes 0 to 11 are constructor parameters and 12 to 26 are inherited properties, so adding
     * a key means changing both places in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_reason", "freshness", "gold_offer_amount", "offer_id", "search_term", "similar_products", "source_product", "source_position", "product", "deal_insights", "canonical_cluster_id", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * The last argument names the first field that needs the adapter, but the same nullable String
     * adapter then serves every nullable string key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "display_reason")

    /**
     * The boxed Int type is used so that a JSON null reads as a null value instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gold_offer_amount")

    private val nullableListOfSimilarProductAdapter: JsonAdapter<List<ProductDetailScreenLanding.SimilarProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductDetailScreenLanding.SimilarProduct::class.java), emptySet(), "similar_products")

    private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> = moshi.adapter(SdataProduct::class.java, emptySet(), "product")

    private val nullableListOfSDataDorbeToAdapter: JsonAdapter<List<SDataDorbeTo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SDataDorbeTo::class.java), emptySet(), "deal_insights")

    /**
     * The non-null String adapter serves code and the required inherited strings, such as
     * device_id and platform. A JSON null read through it is rejected below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * The primitive long type is used for client_ts and session_id, both of which must be present
     * as numbers.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Rejects JSON nulls for non-null fields. Absent keys leave their locals null, so defaults or
     * existing values apply later.
     */
    override fun fromJson(reader: JsonReader): ProductDetailScreenLanding {
        reader.beginObject()
        // Starts with all bits set. Bit 9, 10 or 11 is cleared when deal_insights,
        // canonical_cluster_id or code is read. A bit still set tells the default-arguments
        // constructor to use that parameter's default.
        var mask = -1
        var campaign: SdataEvent.Campaign? = null
        // These flags separate an absent key from an explicit null for the nullable inherited
        // fields, so only a key that is present overwrites the object's value.
        var isCampaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var isReferrerUrlSet = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var isVisitorIdSet = false
        var displayReason: String? = null
        var freshness: String? = null
        var goldOfferAmount: Int? = null
        var offerId: String? = null
        var searchTerm: String? = null
        var similarProducts: List<ProductDetailScreenLanding.SimilarProduct>? = null
        var sourceProduct: String? = null
        var sourcePosition: Int? = null
        var product: SdataProduct? = null
        var dealInsights: List<SDataDorbeTo>? = null
        var canonicalClusterId: String? = null
        var code: String? = null
        // If a key appears more than once, the last value wins, because each branch simply
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options, name and value alike, are dropped so that extra
                    // fields in the payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // Parameters 0 to 8 have no defaults and clear no mask bit. When their keys are
                // absent, they are passed as null.
                0 -> displayReason = nullableStringAdapter.fromJson(reader)
                1 -> freshness = nullableStringAdapter.fromJson(reader)
                2 -> goldOfferAmount = nullableIntAdapter.fromJson(reader)
                3 -> offerId = nullableStringAdapter.fromJson(reader)
                4 -> searchTerm = nullableStringAdapter.fromJson(reader)
                5 -> similarProducts = nullableListOfSimilarProductAdapter.fromJson(reader)
                6 -> sourceProduct = nullableStringAdapter.fromJson(reader)
                7 -> sourcePosition = nullableIntAdapter.fromJson(reader)
                8 -> product = nullableSdataProductAdapter.fromJson(reader)
                9 -> {
                    dealInsights = nullableListOfSDataDorbeToAdapter.fromJson(reader)
                    // 0x200 is bit 9, which matches parameter index 9 (deal_insights) in the
                    // default-arguments constructor.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    canonicalClusterId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit null for code fails the parse here. An absent code key instead
                    // leaves bit 11 set, so the "app012005" default applies.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // The flag is set even when the value is null, so an explicit "campaign": null
                    // clears the inherited value.
                    isCampaignSet = true
                }
                13 -> {
                    clientTs = longAdapter.fromJson(reader)
                    // A null check on a value that must not be null stops the parse with an error
                    // that names the key and the reader's path.
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                14 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                15 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                16 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                17 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                18 -> {
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                    if (operatingSystem == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                19 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                20 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    isReferrerUrlSet = true
                }
                21 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                22 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                23 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                24 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                25 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                26 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    isVisitorIdSet = true
                }
            }
        }
        // Consumes the closing brace. This must run before the object is built, so that a
        // malformed end fails before any result is returned.
        reader.endObject()
        // -3585 means every parameter with a default value was present in the JSON
        val result = if (mask == -3585) {
            ProductDetailScreenLanding(
                display_reason = displayReason,
                freshness = freshness,
                gold_offer_amount = goldOfferAmount,
                offer_id = offerId,
                search_term = searchTerm,
                similar_products = similarProducts,
                source_product = sourceProduct,
                source_position = sourcePosition,
                product = product,
                deal_insights = dealInsights,
                canonical_cluster_id = canonicalClusterId,
                code = code as String,
            )
        } else {
            // The signature is the twelve parameter types, then a primitive int for the mask and
            // the marker class. For example, if only code is missing, the mask is -1 with 0x600
            // cleared, which is -1537, and bit 11 stays set.
            val constructor: Constructor<ProductDetailScreenLanding> = this.constructorRef ?: ProductDetailScreenLanding::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaObjectType, SdataProduct::class.java, List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For a parameter whose mask bit is set, the null passed here is ignored in favour of
            // its default, so a missing code still yields "app012005".
            constructor.newInstance(
                /* 0 */ displayReason,
                /* 1 */ freshness,
                /* 2 */ goldOfferAmount,
                /* 3 */ offerId,
                /* 4 */ searchTerm,
                /* 5 */ similarProducts,
                /* 6 */ sourceProduct,
                /* 7 */ sourcePosition,
                /* 8 */ product,
                /* 9 */ dealInsights,
                /* 10 */ canonicalClusterId,
                /* 11 */ code,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
        // Inherited fields are applied after construction because they are properties of
        // SdataEvent, not constructor parameters.
        if (isCampaignSet) {
            result.campaign = campaign
        }
        // For required inherited fields, a null local can only mean the key was absent. In that
        // case the Elvis operator keeps whatever value the new object already holds.
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
        result.platform = platform ?: result.platform
        if (isReferrerUrlSet) {
            result.referrer_url = referrerUrl
        }
        result.session_id = sessionId ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        if (isVisitorIdSet) {
            result.visitor_id = visitorId
        }
        return result
    }

    /**
     * A null event is refused instead of written, so callers that need null support must wrap this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailScreenLanding?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, then inherited ones, and nullable ones are
        // handed to the writer even when null. The fixed order does not have to match any reading
        // order, since fromJson accepts keys in any order.
        writer.beginObject()
        writer.name("display_reason")
        nullableStringAdapter.toJson(writer, value_.display_reason)
        writer.name("freshness")
        nullableStringAdapter.toJson(writer, value_.freshness)
        writer.name("gold_offer_amount")
        nullableIntAdapter.toJson(writer, value_.gold_offer_amount)
        writer.name("offer_id")
        nullableStringAdapter.toJson(writer, value_.offer_id)
        writer.name("search_term")
        nullableStringAdapter.toJson(writer, value_.search_term)
        writer.name("similar_products")
        nullableListOfSimilarProductAdapter.toJson(writer, value_.similar_products)
        writer.name("source_product")
        nullableStringAdapter.toJson(writer, value_.source_product)
        writer.name("source_position")
        nullableIntAdapter.toJson(writer, value_.source_position)
        writer.name("product")
        nullableSdataProductAdapter.toJson(writer, value_.product)
        writer.name("deal_insights")
        nullableListOfSDataDorbeToAdapter.toJson(writer, value_.deal_insights)
        writer.name("canonical_cluster_id")
        nullableStringAdapter.toJson(writer, value_.canonical_cluster_id)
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
     * The capacity of 48 equals the length of the fixed text.
     */
    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(ProductDetailScreenLanding)") }
    }
}
