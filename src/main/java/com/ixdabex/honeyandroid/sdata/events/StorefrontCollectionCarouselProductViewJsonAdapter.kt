/*
 * Converts StorefrontCollectionCarouselProductView events to and from JSON objects with Moshi.
 * Each value is handed to a sub-adapter that is fetched once from the Moshi instance. fromJson
 * matches every key against a fixed name table and collects the values in locals. It then builds
 * the object in two phases: the four constructor parameters go through either the direct
 * constructor or, when any of them is absent, the reflective defaults constructor chosen by a
 * bitmask, and the other fifteen event properties are assigned afterwards. toJson writes all
 * nineteen keys in the same order as the name table. The only state kept between calls is the
 * cached constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SDataDorbeTo
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All sub-adapters are looked up once, when this adapter is built, so a failed lookup shows up at
 * construction rather than during a parse.
 */
class StorefrontCollectionCarouselProductViewJsonAdapter(moshi: Moshi) : JsonAdapter<StorefrontCollectionCarouselProductView>() {
    /**
     * A name's index in this list is its case number in fromJson's when, so reordering or
     * inserting names without renumbering the cases would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("product", "collection_id", "deal_insight", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> =
        moshi.adapter(SdataProduct::class.java, emptySet(), "product")

    /**
     * Adapters are shared by type; the last argument only labels the lookup. This one serves
     * collection_id, referrer_url and visitor_id, and stringAdapter serves every required string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "collection_id")

    private val nullableSDataDorbeToAdapter: JsonAdapter<SDataDorbeTo?> =
        moshi.adapter(SDataDorbeTo::class.java, emptySet(), "deal_insight")

    /**
     * The reads below check this adapter's result for null and throw unexpectedNull, which is how
     * a JSON null for a required string is rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * client_ts and session_id are read and written as primitive longs, and is_logged_in as a
     * primitive boolean.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * The constructor is cached after the first reflective lookup; concurrent first calls may each
     * look it up, and whichever result is stored is used afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<StorefrontCollectionCarouselProductView>? = null

    override fun fromJson(reader: JsonReader): StorefrontCollectionCarouselProductView {
        // Locals start as null, so after the loop a null means the key never appeared or, for the
        // nullable keys, that it held JSON null.
        var product: SdataProduct? = null
        var collectionId: String? = null

        var dorbeTo: SDataDorbeTo? = null

        var code: String? = null

        // Needed because campaign may be null: the flag tells an explicit JSON null, which must
        // overwrite, apart from an absent key, which must leave the property alone.
        var campaignSet = false
        var campaign: SdataEvent.Campaign? = null

        // Boxed so that null can mean absent; a required field never keeps a parsed null because
        // the loop throws first.
        var clientTs: Long? = null

        var deviceId: String? = null

        var isLoggedIn: Boolean? = null

        var language: String? = null

        var mobile: SdataEvent.Mobile? = null

        var operatingSystem: SdataEvent.OperatingSystem? = null

        var platform: String? = null

        var referrerUrlSet = false
        var referrerUrl: String? = null

        var sessionId: Long? = null

        var src: String? = null

        var userAgent: String? = null

        var userId: String? = null

        var version: String? = null

        var visitorIdSet = false
        var visitorId: String? = null

        // Bits cleared here mark constructor parameters that were read and need no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // positioned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null still clears bit 0, so null replaces any default the class
                // declares for product.
                0 -> {
                    product = nullableSdataProductAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    collectionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    dorbeTo = nullableSDataDorbeToAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // A JSON null throws here, while an absent key leaves bit 3 set so the class
                    // default for code applies.
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // campaign is not a constructor parameter, so it uses a flag instead of a mask
                    // bit.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> {
                    // Non-constructor fields use no mask bits; a repeated key simply overwrites
                    // the earlier value, as it does for every case.
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                6 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                7 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in",
                            "is_logged_in",
                            reader)
                    }
                }
                8 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                9 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                10 -> {
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                    if (operatingSystem == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                11 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                14 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                15 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                16 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                17 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()

        val result: StorefrontCollectionCarouselProductView
        // -16 is -1 with bits 0 to 3 cleared, meaning all four constructor keys were read. If only
        // "code" arrives, mask = -1 & ~8 = -9, so the reflective path runs with bits 0, 1 and 2
        // set and the defaults of product, collection_id and deal_insight are used.
        if (mask == -16) {

            // The cast holds because mask can only reach -16 through case 3, which throws on null.
            result =
                StorefrontCollectionCarouselProductView(product = product,
                    collection_id = collectionId,
                    deal_insight = dorbeTo,
                    code = code as String)
        } else {
            // Lazily load reflection constructor.
            val constructor = constructorRef ?: StorefrontCollectionCarouselProductView::class.java.getDeclaredConstructor(
                SdataProduct::class.java,
                String::class.java,
                SDataDorbeTo::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // The trailing null fills the marker parameter. For each set bit, the synthetic
            // constructor ignores the argument passed and uses the declared default.
            result =
                constructor.newInstance(product, collectionId, dorbeTo, code, mask, null)
        }
        // Overwritten only when the key appeared, so a JSON null clears campaign while an absent
        // key keeps whatever construction left there.
        if (campaignSet) result.campaign = campaign
        // The elvis keeps the constructed value when the key was absent; a present key cannot be
        // null here because the loop threw on null.
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) result.referrer_url = referrerUrl
        result.session_id = sessionId ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        if (visitorIdSet) result.visitor_id = visitorId

        return result
    }

    override fun toJson(writer: JsonWriter, value_: StorefrontCollectionCarouselProductView?) {
        // Null input is refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, nullable ones included; whether a null entry appears depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("product")
        nullableSdataProductAdapter.toJson(writer, value_.product)
        writer.name("collection_id")
        nullableStringAdapter.toJson(writer, value_.collection_id)
        writer.name("deal_insight")
        nullableSDataDorbeToAdapter.toJson(writer, value_.deal_insight)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        // The primitive long adapter writes client_ts and session_id as JSON numbers.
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

    override fun toString(): String {
        // The capacity 61 is the exact output length: 21 for "GeneratedJsonAdapter(", 39 for the
        // class name and 1 for the closing parenthesis.
        return StringBuilder(61)
            .append("GeneratedJsonAdapter(").append("StorefrontCollectionCarouselProductView").append(')')
            .toString()
    }
}
