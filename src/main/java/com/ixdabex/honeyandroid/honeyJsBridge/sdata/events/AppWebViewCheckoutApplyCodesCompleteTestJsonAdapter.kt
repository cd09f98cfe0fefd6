/*
 * Converts AppWebViewCheckoutApplyCodesCompleteTest events to and from JSON with Moshi. It uses
 * one delegate adapter per property type, and all of them are fetched from the Moshi instance when
 * the adapter is built. fromJson reads the object key by key through a precomputed name table and
 * holds each value in a local, rejecting nulls for non-null properties. It then builds the event
 * through the primary constructor, or through a cached synthetic constructor when "code" was
 * absent, and finally copies the mutable base-event fields onto the result. toJson writes every
 * property in a fixed order, and the cached constructor is the only mutable state kept between
 * calls.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewTestCoupon
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AppWebViewCheckoutApplyCodesCompleteTest].
 */
class AppWebViewCheckoutApplyCodesCompleteTestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AppWebViewCheckoutApplyCodesCompleteTest>() {
    /**
     * Key table whose positions are the indexes selectName returns: "code" is 0 and "visitor_id"
     * is 24. The when branches in fromJson match these numbers, so adding or moving a key means
     * renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "webview_client_version",
            "total_codes", "codes_seen", "dac", "status", "duration_sec", "coupons", "store", "browser", "campaign",
            "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
            "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by every non-null String property: code, device_id, language, platform and
     * user_agent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Shared by the nullable string properties: webview_client_version, status, referrer_url, src,
     * user_id, version and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "webviewClientVersion")

    /**
     * Uses the boxed Integer type so that a JSON null reads as Kotlin null; shared by total_codes
     * and codes_seen.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "totalCodes")

    /**
     * Shared by dac and is_logged_in; fromJson throws if either one reads as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dac")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "durationSec")

    /**
     * Built as the parameterized type List<WebViewTestCoupon>, so each element is decoded with the
     * coupon type's adapter instead of as a raw map.
     */
    private val listOfWebViewTestCouponAdapter: JsonAdapter<List<WebViewTestCoupon>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WebViewTestCoupon::class.java), emptySet(),
            "coupons")

    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> =
            moshi.adapter(NetworkSDataEvent.SdataStore::class.java, emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> = moshi.adapter(SdataBrowser::class.java,
            emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
            moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
            moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
            moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutApplyCodesCompleteTest>? = null

    /**
     * 62 is only the initial capacity of the builder; the text is the same at any capacity.
     */
    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("AppWebViewCheckoutApplyCodesCompleteTest").append(')')
        }

    override fun fromJson(reader: JsonReader): AppWebViewCheckoutApplyCodesCompleteTest {
        // Every property starts as null so that an absent key can be told apart from a present one
        // after the loop.
        var code: String? = null
        var webviewClientVersion: String? = null
        var totalCodes: Int? = null
        var codesSeen: Int? = null
        var dac: Boolean? = null
        var status: String? = null
        var durationSec: Float? = null
        var coupons: List<WebViewTestCoupon>? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var browser: SdataBrowser? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        // Campaign may legitimately be null, so a separate flag records that the key appeared, and
        // an explicit JSON null then still overwrites the event's own value; the other *Set flags
        // work the same way.
        var campaignSet: Boolean = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet: Boolean = false
        var sessionId: Long? = null
        var src: String? = null
        var srcSet: Boolean = false
        var userAgent: String? = null
        var userId: String? = null
        var userIdSet: Boolean = false
        var version: String? = null
        var versionSet: Boolean = false
        var visitorId: String? = null
        var visitorIdSet: Boolean = false
        // Defaults mask for the synthetic constructor: all bits start set, and reading "code"
        // clears bit 0, the only bit this method ever clears. With "code" present, -1 and
        // 0xfffffffe gives 0xfffffffe (-2); with it absent, the mask stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name the table does not
            // hold.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so extra keys in the input never
                    // fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws here at once, naming both the
                    // Kotlin property and the JSON key; a missing key is only caught after the
                    // loop.
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clears bit 0 to record that code was supplied, so its default must not be
                    // applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    webviewClientVersion = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A null is accepted here and passed through unchanged.
                    totalCodes = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    codesSeen = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    dac = booleanAdapter.fromJson(reader)
                    if (dac == null) {
                        throw Util.unexpectedNull("dac", "dac", reader)
                    }
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    durationSec = floatAdapter.fromJson(reader)
                    if (durationSec == null) {
                        throw Util.unexpectedNull("durationSec", "duration_sec", reader)
                    }
                }
                7 -> {
                    coupons = listOfWebViewTestCouponAdapter.fromJson(reader)
                    if (coupons == null) {
                        throw Util.unexpectedNull("coupons", "coupons", reader)
                    }
                }
                8 -> {
                    store = sdataStoreAdapter.fromJson(reader)
                    if (store == null) {
                        throw Util.unexpectedNull("store", "store", reader)
                    }
                }
                9 -> {
                    browser = nullableSdataBrowserAdapter.fromJson(reader)
                }
                10 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Set even when the value read is null.
                    campaignSet = true
                }
                11 -> {
                    // client_ts is not a constructor parameter: the value is only held here and
                    // copied onto the mutable property after construction.
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                12 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                13 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                14 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                15 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                16 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                17 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                18 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                19 -> {
                    // session_id shares the Long adapter with client_ts and is likewise applied
                    // after construction.
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                20 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                21 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                22 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                23 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                24 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        // Required keys that never appeared are detected only after this point, through the
        // missingProperty throws below.
        reader.endObject()
        // The mask equals 0xfffffffe only when "code" was read, so every parameter has a value and
        // no reflection is needed. Otherwise control falls through to the synthetic constructor,
        // which fills in code's default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AppWebViewCheckoutApplyCodesCompleteTest(
                    code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                    webviewClientVersion = webviewClientVersion,
                    totalCodes = totalCodes,
                    codesSeen = codesSeen,
                    dac = dac ?: throw Util.missingProperty("dac", "dac", reader),
                    status = status,
                    durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration_sec", reader),
                    coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
                    store = store ?: throw Util.missingProperty("store", "store", reader),
                    browser = browser
            ).apply {
                // Base-event fields are not constructor parameters, so they are assigned onto the
                // freshly built instance.
                if (campaignSet) {
                    this.campaign = campaign
                }
                // The elvis keeps the existing value when the key was absent; for these non-null
                // fields a JSON null already threw in the loop, so null here only means missing.
                this.client_ts = clientTs ?: this.client_ts
                this.device_id = deviceId ?: this.device_id
                this.is_logged_in = isLoggedIn ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrerUrlSet) {
                    this.referrer_url = referrerUrl
                }
                this.session_id = sessionId ?: this.session_id
                if (srcSet) {
                    this.src = src
                }
                this.user_agent = userAgent ?: this.user_agent
                if (userIdSet) {
                    this.user_id = userId
                }
                if (versionSet) {
                    this.version = version
                }
                if (visitorIdSet) {
                    this.visitor_id = visitorId
                }
            }
        }
        // The signature is the ten constructor parameter types, then an Int mask, then the
        // DefaultConstructorMarker; this is the shape Kotlin gives the extra constructor it emits
        // for default arguments.
        val localConstructor: Constructor<AppWebViewCheckoutApplyCodesCompleteTest> =
                constructorRef ?:AppWebViewCheckoutApplyCodesCompleteTest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.java,
                String::class.java, Float::class.java, List::class.java, NetworkSDataEvent.SdataStore::class.java,
                SdataBrowser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // code may be null here; the set bit 0 in the mask makes the constructor ignore it and use
        // the declared default instead.
        val result = localConstructor.newInstance(
            code, // 1: code
            webviewClientVersion, // 2: webview_client_version
            totalCodes, // 3: total_codes
            codesSeen, // 4: codes_seen
            dac ?: throw Util.missingProperty("dac", "dac", reader), // 5: dac
            status, // 6: status
            durationSec ?: throw Util.missingProperty("durationSec", "duration_sec", reader), // 7: duration_sec
            coupons ?: throw Util.missingProperty("coupons", "coupons", reader), // 8: coupons
            store ?: throw Util.missingProperty("store", "store", reader), // 9: store
            browser, // 10: browser
            mask0, // 11: mask0
            null, // 12: DefaultConstructorMarker
        )
        // Same copying as in the direct-constructor branch above; a new base-event field has to be
        // added to both.
        if (campaignSet) {
            result.campaign = campaign
        }
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) {
            result.referrer_url = referrerUrl
        }
        result.session_id = sessionId ?: result.session_id
        if (srcSet) {
            result.src = src
        }
        result.user_agent = userAgent ?: result.user_agent
        if (userIdSet) {
            result.user_id = userId
        }
        if (versionSet) {
            result.version = version
        }
        if (visitorIdSet) {
            result.visitor_id = visitorId
        }
        return result
    }

    /**
     * A null value throws instead of writing JSON null; callers needing null support must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AppWebViewCheckoutApplyCodesCompleteTest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always named in the same order, whether or not fromJson would require it.
        // Null values are passed on to the writer, which emits or drops them according to its
        // serializeNulls setting.
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("webview_client_version")
        nullableStringAdapter.toJson(writer, value_.webviewClientVersion)
        writer.name("total_codes")
        nullableIntAdapter.toJson(writer, value_.totalCodes)
        writer.name("codes_seen")
        nullableIntAdapter.toJson(writer, value_.codesSeen)
        writer.name("dac")
        booleanAdapter.toJson(writer, value_.dac)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("duration_sec")
        floatAdapter.toJson(writer, value_.durationSec)
        writer.name("coupons")
        listOfWebViewTestCouponAdapter.toJson(writer, value_.coupons)
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value_.store)
        writer.name("browser")
        nullableSdataBrowserAdapter.toJson(writer, value_.browser)
        writer.name("campaign")
        // Base-event fields are written after the event's own properties, reading the mutable
        // properties directly.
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
        nullableStringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)
        // Nothing is written for the DefaultConstructorMarker or the mask; they exist only on the
        // reading side.
        writer.endObject()
    }
}
