/*
 * Converts AppWebViewCheckoutApplyCodesCompleteTracking to and from JSON with Moshi, delegating
 * each value to a per-type adapter resolved from the Moshi instance when this adapter is built.
 * fromJson reads the object once and matches each name against options by index. It keeps every
 * value in a local, records presence of the two constructor parameters the mask treats as
 * defaulted in mask0, and uses Set flags for nullable properties that are assigned after
 * construction. It then builds the object through the plain constructor, or through a reflectively
 * found defaults constructor cached in constructorRef, and copies the remaining properties onto
 * it. toJson writes all 27 names back in the same order as options.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCoupon
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Campaign
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Mobile
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.OperatingSystem
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore
import java.lang.reflect.Constructor

/**
 * All sub-adapters are resolved in the field initializers, so a Moshi instance that cannot supply
 * an adapter for one of the referenced types fails when this adapter is constructed, not on the
 * first read.
 */
class AppWebViewCheckoutApplyCodesCompleteTrackingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppWebViewCheckoutApplyCodesCompleteTracking>() {
    /**
     * Order matters: selectName returns the position of the matched name, and each branch in
     * fromJson is keyed to that position, so inserting or reordering a name shifts every later
     * branch; for example "coupon_group" is index 4 and "client_ts" is 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "webview_client_version", "cancelled", "apply_codes_cancelled", "coupon_group", "dac", "user_initiated", "applyLogic", "cart", "coupons", "store", "browser", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * The trailing name only labels lookup errors; this one adapter is reused for every non-null
     * string field: code, device_id, language, platform and user_agent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "code")

    /**
     * Reused for all seven nullable string fields: webview_client_version, applyLogic,
     * referrer_url, src, user_id, version and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "webviewClientVersion")

    /**
     * Decodes cancelled, dac, user_initiated and is_logged_in; a JSON null for any of them is
     * turned into an unexpectedNull error by the caller.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "cancelled")

    /**
     * Shared by apply_codes_cancelled, client_ts and session_id, all read as 64-bit values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "applyCodesCancelled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "couponGroup")

    /**
     * The nullable adapters for cart, browser and campaign hand a JSON null through as null
     * instead of throwing.
     */
    private val nullableWebViewCartAdapter: JsonAdapter<WebViewCart?> = moshi.adapter(WebViewCart::class.java, kotlin.collections.emptySet(), "cart")

    /**
     * Built from a parameterized List<WebViewCoupon> type so each element goes through
     * WebViewCoupon's own adapter; a null list is still rejected in fromJson.
     */
    private val listOfWebViewCouponAdapter: JsonAdapter<List<WebViewCoupon>> = moshi.adapter(Types.newParameterizedType(List::class.java, WebViewCoupon::class.java), kotlin.collections.emptySet(), "coupons")

    private val sdataStoreAdapter: JsonAdapter<SdataStore> = moshi.adapter(SdataStore::class.java, kotlin.collections.emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> = moshi.adapter(SdataBrowser::class.java, kotlin.collections.emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java, kotlin.collections.emptySet(), "campaign")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, kotlin.collections.emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java, kotlin.collections.emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutApplyCodesCompleteTracking>? = null

    /**
     * The capacity matches the label exactly: 21 characters for the prefix, 44 for the class name
     * and 1 for the closing parenthesis give 66.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("AppWebViewCheckoutApplyCodesCompleteTracking").append(')')
    }

    /**
     * Explicit nulls for non-null keys throw unexpectedNull as soon as they are read, while absent
     * required keys only throw missingProperty once the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): AppWebViewCheckoutApplyCodesCompleteTracking {
        var code: String? = null
        var webviewClientVersion: String? = null
        var cancelled: Boolean? = null
        var applyCodesCancelled: Long? = null
        // Starts at 0 rather than null so the reflective call always has an Int to pass; when
        // coupon_group is absent, bit 4 of mask0 stays set and the constructor's own default
        // replaces this placeholder.
        var couponGroup: Int? = 0
        var dac: Boolean? = null
        var userInitiated: Boolean? = null
        var applyLogic: String? = null
        var cart: WebViewCart? = null
        var coupons: List<WebViewCoupon>? = null
        var store: SdataStore? = null
        var browser: SdataBrowser? = null
        var campaign: Campaign? = null
        // The Set flags separate an absent key from one sent as null: an explicit null clears the
        // property after construction, while absence leaves the instance's initial value in place.
        var campaignSet: Boolean = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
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
        // Bit i set means constructor parameter i was not read; only bit 0 (code) and bit 4
        // (couponGroup) are ever cleared, matching their positions in the constructor's parameter
        // list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when nothing
            // matches.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so it is skipped first and
                    // then its value, leaving the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws at once instead of falling back to the default; only
                    // an absent key lets the default apply.
                    code = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                    // Clears bit 0: -1 and ~0x1 gives 0xfffffffe.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    webviewClientVersion = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // cancelled has no default, so presence is tracked only by the local being
                    // non-null, and the check happens after the loop.
                    cancelled = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("cancelled", "cancelled", reader)

                }
                3 -> {
                    applyCodesCancelled = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("applyCodesCancelled", "apply_codes_cancelled", reader)
                }
                4 -> {
                    couponGroup = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("couponGroup", "coupon_group", reader)
                    // Clears bit 4; if code was also read, mask0 is now 0xffffffee, the value
                    // tested after the loop.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    dac = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("dac", "dac", reader)

                }
                6 -> {
                    userInitiated = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("userInitiated", "user_initiated", reader)

                }
                7 -> {
                    applyLogic = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    cart = this.nullableWebViewCartAdapter.fromJson(reader)
                }
                9 -> {
                    coupons = this.listOfWebViewCouponAdapter.fromJson(reader) ?: throw unexpectedNull("coupons", "coupons", reader)
                }
                10 -> {
                    store = this.sdataStoreAdapter.fromJson(reader) ?: throw unexpectedNull("store", "store", reader)
                }
                11 -> {
                    browser = this.nullableSdataBrowserAdapter.fromJson(reader)
                }
                12 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    // The flag is set even when the value was null, so an explicit "campaign":
                    // null overwrites the instance's value.
                    campaignSet = true
                }
                13 -> {
                    // Non-null post-construction fields need no flag, because an explicit null
                    // throws here; a null local after the loop therefore always means the key was
                    // absent.
                    clientTs = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("client_ts", "client_ts", reader)
                }
                14 -> {
                    deviceId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("device_id", "device_id", reader)
                }
                15 -> {
                    isLoggedIn = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                16 -> {
                    language = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("language", "language", reader)
                }
                17 -> {
                    mobile = this.mobileAdapter.fromJson(reader) ?: throw unexpectedNull("mobile", "mobile", reader)
                }
                18 -> {
                    os = this.operatingSystemAdapter.fromJson(reader) ?: throw unexpectedNull("os", "os", reader)
                }
                19 -> {
                    platform = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform", "platform", reader)
                }
                20 -> {
                    referrerUrl = this.nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                21 -> {
                    sessionId = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("session_id", "session_id", reader)
                }
                22 -> {
                    src = this.nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                23 -> {
                    userAgent = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("user_agent", "user_agent", reader)
                }
                24 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                25 -> {
                    version = this.nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                26 -> {
                    visitorId = this.nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // Equality holds only when both code and coupon_group were read, which is also why the
        // casts below cannot fail. Example: code present but coupon_group missing leaves mask0 at
        // 0xfffffffe, so the reflective branch runs and the constructor supplies couponGroup
        // itself.
        if (mask0 == 0xffffffee.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppWebViewCheckoutApplyCodesCompleteTracking(
                code = code as String,
                webviewClientVersion = webviewClientVersion,
                cancelled = cancelled ?: throw missingProperty("cancelled", "cancelled", reader),
                applyCodesCancelled = applyCodesCancelled ?: throw missingProperty("applyCodesCancelled", "apply_codes_cancelled", reader),
                couponGroup = couponGroup as Int,
                dac = dac ?: throw missingProperty("dac", "dac", reader),
                userInitiated = userInitiated ?: throw missingProperty("userInitiated", "user_initiated", reader),
                applyLogic = applyLogic,
                cart = cart,
                coupons = coupons ?: throw missingProperty("coupons", "coupons", reader),
                store = store ?: throw missingProperty("store", "store", reader),
                browser = browser
            ).apply {
                // These properties are not constructor parameters, so they are copied onto the
                // built instance; the same block is repeated in the reflective branch and both
                // copies must stay identical.
                if (campaignSet) {
                    this.campaign = campaign
                }
                // A missing client_ts keeps whatever value the instance already holds, so it is
                // never reported as missing.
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
        } else {
            // Reflectively invoke the synthetic defaults constructor, then populate our own properties.
            val localConstructor: Constructor<AppWebViewCheckoutApplyCodesCompleteTracking> = this.constructorRef ?: AppWebViewCheckoutApplyCodesCompleteTracking::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.java, Long::class.java, Int::class.java, Boolean::class.java, Boolean::class.java, String::class.java, WebViewCart::class.java, List::class.java, SdataStore::class.java, SdataBrowser::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The parameter types in the lookup above must match the constructor exactly, ending
            // with one Int mask and the marker type, or getDeclaredConstructor throws. Arguments
            // follow that order; for any parameter whose mask bit is still set, the constructor
            // ignores the passed value (a null code or the placeholder 0) and uses its default.
            // Required parameters are still checked with missingProperty before the call.
            return localConstructor.newInstance(
                /* code = */ code,
                /* webviewClientVersion = */ webviewClientVersion,
                /* cancelled = */ cancelled ?: throw missingProperty("cancelled", "cancelled", reader),
                /* applyCodesCancelled = */ applyCodesCancelled ?: throw missingProperty("applyCodesCancelled", "apply_codes_cancelled", reader),
                /* couponGroup = */ couponGroup,
                /* dac = */ dac ?: throw missingProperty("dac", "dac", reader),
                /* userInitiated = */ userInitiated ?: throw missingProperty("userInitiated", "user_initiated", reader),
                /* applyLogic = */ applyLogic,
                /* cart = */ cart,
                /* coupons = */ coupons ?: throw missingProperty("coupons", "coupons", reader),
                /* store = */ store ?: throw missingProperty("store", "store", reader),
                /* browser = */ browser,
                /* mask = */ mask0,
                /* constructorMarker = */ null
            ).apply {
                if (campaignSet) {
                    this.campaign = campaign
                }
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
    }

    /**
     * Every property is written, including those assigned after construction. Because code and
     * coupon_group are always written, output read back by fromJson takes the direct constructor
     * path.
     */
    override fun toJson(writer: JsonWriter, value_: AppWebViewCheckoutApplyCodesCompleteTracking?) {
        // Null is rejected here; an adapter wrapped with nullSafe() handles null before this
        // method is reached.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("webview_client_version")
        this.nullableStringAdapter.toJson(writer, value_.webviewClientVersion)
        writer.name("cancelled")
        this.booleanAdapter.toJson(writer, value_.cancelled)
        writer.name("apply_codes_cancelled")
        this.longAdapter.toJson(writer, value_.applyCodesCancelled)
        writer.name("coupon_group")
        this.intAdapter.toJson(writer, value_.couponGroup)
        writer.name("dac")
        this.booleanAdapter.toJson(writer, value_.dac)
        writer.name("user_initiated")
        this.booleanAdapter.toJson(writer, value_.userInitiated)
        writer.name("applyLogic")
        this.nullableStringAdapter.toJson(writer, value_.applyLogic)
        writer.name("cart")
        this.nullableWebViewCartAdapter.toJson(writer, value_.cart)
        writer.name("coupons")
        this.listOfWebViewCouponAdapter.toJson(writer, value_.coupons)
        writer.name("store")
        this.sdataStoreAdapter.toJson(writer, value_.store)
        writer.name("browser")
        this.nullableSdataBrowserAdapter.toJson(writer, value_.browser)
        // Nullable values such as campaign go through their nullable adapters; whether a null is
        // emitted as JSON null or dropped along with its name depends on the writer's
        // serializeNulls setting.
        writer.name("campaign")
        this.nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        this.longAdapter.toJson(writer, value_.client_ts)
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value_.device_id)
        writer.name("is_logged_in")
        this.booleanAdapter.toJson(writer, value_.is_logged_in)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("mobile")
        this.mobileAdapter.toJson(writer, value_.mobile)
        writer.name("os")
        this.operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        this.nullableStringAdapter.toJson(writer, value_.referrer_url)
        writer.name("session_id")
        this.longAdapter.toJson(writer, value_.session_id)
        writer.name("src")
        this.nullableStringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        this.stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        this.nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        this.nullableStringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        this.nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }
}
