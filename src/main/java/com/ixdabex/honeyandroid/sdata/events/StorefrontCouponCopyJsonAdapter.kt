/*
 * Converts StorefrontCouponCopy events to and from JSON objects with Moshi, handing each value to
 * a sub-adapter fetched once from the Moshi instance. fromJson matches keys against a fixed name
 * table and gathers the values in locals. It then builds the object through the direct constructor
 * when code was present, or through the reflective defaults constructor when it was not. After
 * that it assigns the fifteen inherited-style event properties, applying each only when its key
 * appeared. toJson writes all eighteen keys in name-table order, and the only state kept between
 * calls is the cached constructor.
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
 * Sub-adapters are resolved here once and reused by every fromJson and toJson call.
 */
class StorefrontCouponCopyJsonAdapter(moshi: Moshi) : JsonAdapter<StorefrontCouponCopy>() {
    /**
     * A name's index in this list is its case number in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("coupon_code", "store", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by coupon_code, code and every other required string; the label argument does not
     * make it field-specific.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "coupon_code")

    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
        moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Serves both referrer_url and visitor_id, the two nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Filled on the first parse that lacks code and reused after that; a race can only store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StorefrontCouponCopy>? = null

    override fun fromJson(reader: JsonReader): StorefrontCouponCopy {
        // Stays null if the key is absent, which is detected only when the object is built.
        var couponCode: String? = null
        // Needs no flag or mask bit: an absent key and a JSON null both leave store null, and
        // store has no default to fall back on.
        var store: SdataEvent.SdataStore? = null
        var code: String? = null
        // Distinguishes an explicit JSON null for campaign, which overwrites, from an absent key,
        // which does not.
        var campaignSet = false
        var campaign: SdataEvent.Campaign? = null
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
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here with unexpectedNull; a missing key fails later with
                    // missingProperty, so the two errors stay distinct.
                    couponCode = stringAdapter.fromJson(reader)
                    if (couponCode == null) {
                        throw Util.unexpectedNull("coupon_code",
                            "coupon_code",
                            reader)
                    }
                }
                1 -> {
                    // Leaves the mask alone, since store has no default and its bit is never
                    // consulted.
                    store = nullableSdataStoreAdapter.fromJson(reader)
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clearing bit 2 (0x4) records that code was supplied, giving mask = -1 & ~4 =
                    // -5.
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // campaign is set after construction, so it is tracked by a flag rather than a
                    // mask bit.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                4 -> {
                    // A repeated key overwrites the earlier value, and a null value throws at
                    // once.
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                5 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                6 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in",
                            "is_logged_in",
                            reader)
                    }
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                8 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                9 -> {
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                    if (operatingSystem == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                10 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                11 -> {
                    // A JSON null is kept as null and still marks the key as seen.
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                12 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                13 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                14 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                15 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                16 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                17 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()

        val result: StorefrontCouponCopy
        // -5 means only bit 2 was cleared, i.e. code was read. Bits 0 and 1 stay set because
        // coupon_code and store never clear them, which does not matter because those parameters
        // have no defaults.
        if (mask == -5) {
            // coupon_code is checked on both paths. A missing key throws missingProperty only
            // after the whole object has been read.
            result =
                StorefrontCouponCopy(coupon_code = couponCode ?: throw Util.missingProperty("coupon_code",
                    "coupon_code",
                    reader),
                    store = store,
                    code = code as String)
        } else {
            // Lazily load reflection constructor.
            val constructor = constructorRef ?: StorefrontCouponCopy::class.java.getDeclaredConstructor(
                String::class.java,
                SdataEvent.SdataStore::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // With JSON that lacks "code", mask stays -1; bit 2 is still set, so the synthetic
            // constructor ignores the null passed for code and uses the declared default.
            result =
                constructor.newInstance(couponCode ?: throw Util.missingProperty("coupon_code",
                    "coupon_code",
                    reader),
                    store,
                    code,
                    mask,
                    null)
        }
        // Assigned only when the key appeared, so JSON null clears campaign while an absent key
        // keeps the value present after construction.
        if (campaignSet) result.campaign = campaign
        // For required properties the elvis keeps the constructed value when the key was absent; a
        // parsed null cannot reach here because the loop throws.
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
        result.platform = platform ?: result.platform
        // As with campaign, the flag lets an explicit null overwrite referrer_url.
        if (referrerUrlSet) result.referrer_url = referrerUrl
        result.session_id = sessionId ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        if (visitorIdSet) result.visitor_id = visitorId

        // Reflective failures from newInstance are not caught here and propagate to the caller.
        return result
    }

    override fun toJson(writer: JsonWriter, value_: StorefrontCouponCopy?) {
        // Null input is refused; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, nullable ones included; the
        // writer's serializeNulls setting decides whether null entries appear.
        writer.beginObject()
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.coupon_code)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value_.store)
        writer.name("code")
        // code is always written, even when it equals its default, so reading the output back
        // takes the direct-constructor path.
        stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        // Written as a JSON number through the primitive long adapter.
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
        // The capacity 42 matches the output exactly: 21 for "GeneratedJsonAdapter(", 20 for the
        // class name and 1 for the closing parenthesis.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("StorefrontCouponCopy").append(')')
            .toString()
    }
}
