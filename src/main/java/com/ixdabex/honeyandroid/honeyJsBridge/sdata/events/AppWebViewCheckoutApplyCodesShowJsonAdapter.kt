/*
 * Converts between JSON objects and AppWebViewCheckoutApplyCodesShow instances with Moshi, using
 * one shared options table that maps JSON names to indexes and a set of per-type delegate adapters
 * built once in the constructor. fromJson reads fields in any order into locals and records which
 * ones it saw in two bit masks. It then builds the object through the primary constructor or, when
 * the defaulted "code" parameter was absent, through a defaulting constructor found by reflection
 * and cached in constructorRef. Fields that are not constructor parameters are assigned on the new
 * instance afterwards. toJson writes every field under its JSON name in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AppWebViewCheckoutApplyCodesShow].
 */
public class AppWebViewCheckoutApplyCodesShowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppWebViewCheckoutApplyCodesShow>() {
    /**
     * Order matters: selectName returns the position of a matched name in this list, and each
     * index 0 to 25 in fromJson's when branches is bound to the name at that position, so
     * inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "webview_client_version",
        "gold_bonus",
        "ok",
        "coupons",
        "coupons_tested",
        "cta",
        "dac",
        "user_initiated",
        "store",
        "browser",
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
        "visitor_id")

    /**
     * Shared by every non-null string field (code, device_id, language, platform, user_agent); the
     * last argument is only a field name Moshi uses in error messages and doesn't tie the adapter
     * to one field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "code")

    /**
     * Shared by the nullable string fields; unlike stringAdapter, a null it returns is stored
     * as-is instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "webviewClientVersion")

    private val nullableWebViewGoldBonusAdapter: JsonAdapter<WebViewGoldBonus?> =
            moshi.adapter<WebViewGoldBonus?>(WebViewGoldBonus::class.java, emptySet(), "goldBonus")

    /**
     * Reused for ok, dac, user_initiated and is_logged_in.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "ok")

    /**
     * Reused for coupons and coupons_tested.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "coupons")

    private val webViewCtaAdapter: JsonAdapter<WebViewCta> =
            moshi.adapter<WebViewCta>(WebViewCta::class.java, emptySet(), "cta")

    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> =
            moshi.adapter<NetworkSDataEvent.SdataStore>(NetworkSDataEvent.SdataStore::class.java,
            emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> =
            moshi.adapter<SdataBrowser?>(SdataBrowser::class.java, emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
            moshi.adapter<NetworkSDataEvent.Campaign?>(NetworkSDataEvent.Campaign::class.java,
            emptySet(), "campaign")

    /**
     * Reused for client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "client_ts")

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
            moshi.adapter<NetworkSDataEvent.Mobile>(NetworkSDataEvent.Mobile::class.java,
            emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
            moshi.adapter<NetworkSDataEvent.OperatingSystem>(NetworkSDataEvent.OperatingSystem::class.java,
            emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutApplyCodesShow>? = null

    /**
     * Throws through Util.unexpectedNull when a non-null field holds JSON null, and through
     * Util.missingProperty when a required constructor field never appeared; fields assigned after
     * construction never cause a missing-property error and keep their current values when absent.
     */
    override fun fromJson(reader: JsonReader): AppWebViewCheckoutApplyCodesShow {
        // Every local starts null, so after the loop a null non-null field means its name never
        // appeared; for nullable fields absence can't be told apart from an explicit null this
        // way, which is why mask1 exists.
        var code: String? = null
        var webviewClientVersion: String? = null
        var goldBonus: WebViewGoldBonus? = null
        var ok: Boolean? = null
        var coupons: Int? = null
        var couponsTested: Int? = null
        var cta: WebViewCta? = null
        var dac: Boolean? = null
        var userInitiated: Boolean? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var browser: SdataBrowser? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        // Cleared bits mark constructor parameters with defaults that were read
        var mask0 = -1
        // Set bits mark nullable properties that were present in the JSON
        var mask1 = 0
        // Fails if the next token isn't an object; a repeated name is simply read again, and its
        // later value wins.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has consumed only the name, so the value must be skipped too to
                    // leave the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    // Clears bit 0, the only defaulted parameter tracked: -1 becomes 0xfffffffe,
                    // which is exactly the value tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // No null check: an explicit null and an absent name both leave the local
                    // null, and both reach the constructor as null.
                    webviewClientVersion = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    goldBonus = nullableWebViewGoldBonusAdapter.fromJson(reader)
                }
                3 -> {
                    ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                }
                4 -> {
                    // If the JSON number is not integral or lies outside the Int range, the int
                    // adapter throws rather than truncating.
                    coupons = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons", "coupons",
                            reader)
                }
                5 -> {
                    couponsTested = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponsTested",
                            "coupons_tested", reader)
                }
                6 -> {
                    cta = webViewCtaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta",
                            reader)
                }
                7 -> {
                    dac = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dac", "dac",
                            reader)
                }
                8 -> {
                    userInitiated = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userInitiated", "user_initiated", reader)
                }
                9 -> {
                    store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store",
                            reader)
                }
                10 -> {
                    browser = nullableSdataBrowserAdapter.fromJson(reader)
                }
                11 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Bit 0x1 records that campaign was present, so an explicit null still
                    // overwrites the instance's value later, while absence leaves it alone.
                    mask1 = mask1 or 0x00000001
                }
                12 -> {
                    clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
                            "client_ts", reader)
                }
                13 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
                            "device_id", reader)
                }
                14 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                            "is_logged_in", reader)
                }
                15 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                            "language", reader)
                }
                16 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
                            reader)
                }
                17 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os",
                            reader)
                }
                18 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                            "platform", reader)
                }
                19 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    // Bit 0x8 belongs to referrer_url; the nullable post-construction fields use
                    // bits 0x1, 0x8, 0x20, 0x80, 0x100 and 0x200, each checked by its matching
                    // test after construction.
                    mask1 = mask1 or 0x00000008
                }
                20 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                            "session_id", reader)
                }
                21 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x00000020
                }
                22 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                            "user_agent", reader)
                }
                23 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x00000080
                }
                24 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x00000100
                }
                25 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x00000200
                }
            }
        }
        // Consumes the closing brace so that an enclosing adapter finds the reader positioned
        // after this object.
        reader.endObject()
        // All parameters with defaults were read, so the primary constructor suffices
        if (mask0 == 0xfffffffe.toInt()) {
            // Example: with "code" present, mask0 is 0xfffffffe and this direct call runs; with it
            // absent, mask0 stays -1 and control falls through to the reflective path. The cast
            // code as String holds here because branch 0 clears the bit only after a non-null
            // read.
            return AppWebViewCheckoutApplyCodesShow(
                code = code as String,
                webviewClientVersion = webviewClientVersion,
                goldBonus = goldBonus,
                ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
                coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
                couponsTested = couponsTested ?: throw Util.missingProperty("couponsTested", "coupons_tested", reader),
                cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
                dac = dac ?: throw Util.missingProperty("dac", "dac", reader),
                userInitiated = userInitiated ?: throw Util.missingProperty("userInitiated", "user_initiated", reader),
                store = store ?: throw Util.missingProperty("store", "store", reader),
                browser = browser,
            ).apply {
                // Post-construction assignments: nullable fields are written only when their mask1
                // bit is set, while non-null fields fall back to the value the instance already
                // holds, so an absent name never overwrites anything.
                if ((mask1 and 0x1) != 0) {
                    this.campaign = campaign
                }
                // If client_ts was absent, clientTs is null and the property is reassigned its own
                // current value, which changes nothing.
                this.client_ts = clientTs ?: this.client_ts
                this.device_id = deviceId ?: this.device_id
                this.is_logged_in = isLoggedIn ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if ((mask1 and 0x8) != 0) {
                    this.referrer_url = referrerUrl
                }
                this.session_id = sessionId ?: this.session_id
                if ((mask1 and 0x20) != 0) {
                    this.src = src
                }
                this.user_agent = userAgent ?: this.user_agent
                if ((mask1 and 0x80) != 0) {
                    this.user_id = userId
                }
                if ((mask1 and 0x100) != 0) {
                    this.version = version
                }
                if ((mask1 and 0x200) != 0) {
                    this.visitor_id = visitorId
                }
            }
        }
        // Reached only when code was absent. The type list mirrors the constructor's eleven
        // parameters followed by an int mask and the marker type, and it must stay in step with
        // that signature or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<AppWebViewCheckoutApplyCodesShow> =
                this.constructorRef ?:
                AppWebViewCheckoutApplyCodesShow::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, WebViewGoldBonus::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, WebViewCta::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                NetworkSDataEvent.SdataStore::class.java, SdataBrowser::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passing mask0 with bit 0 set makes the constructor use the default for code, and the
        // trailing null fills the marker slot; the null passed for code is then ignored.
        return localConstructor.newInstance(
            code,
            webviewClientVersion,
            goldBonus,
            ok ?: throw Util.missingProperty("ok", "ok", reader),
            coupons ?: throw Util.missingProperty("coupons", "coupons", reader),
            couponsTested ?: throw Util.missingProperty("couponsTested", "coupons_tested", reader),
            cta ?: throw Util.missingProperty("cta", "cta", reader),
            dac ?: throw Util.missingProperty("dac", "dac", reader),
            userInitiated ?: throw Util.missingProperty("userInitiated", "user_initiated", reader),
            store ?: throw Util.missingProperty("store", "store", reader),
            browser,
            mask0,
            null
        ).apply {
            // Repeats the direct path's post-construction assignments, because this instance comes
            // from the other branch.
            if ((mask1 and 0x1) != 0) {
                this.campaign = campaign
            }
            this.client_ts = clientTs ?: this.client_ts
            this.device_id = deviceId ?: this.device_id
            this.is_logged_in = isLoggedIn ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            if ((mask1 and 0x8) != 0) {
                this.referrer_url = referrerUrl
            }
            this.session_id = sessionId ?: this.session_id
            if ((mask1 and 0x20) != 0) {
                this.src = src
            }
            this.user_agent = userAgent ?: this.user_agent
            if ((mask1 and 0x80) != 0) {
                this.user_id = userId
            }
            if ((mask1 and 0x100) != 0) {
                this.version = version
            }
            if ((mask1 and 0x200) != 0) {
                this.visitor_id = visitorId
            }
        }
    }

    /**
     * Writes all 26 names in the same order as options; whether a null nullable field produces a
     * name and null pair or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AppWebViewCheckoutApplyCodesShow?) {
        if (value == null) {
            // A top-level null is rejected here; wrapping with nullSafe() handles null before this
            // method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("webview_client_version")
        nullableStringAdapter.toJson(writer, value.webviewClientVersion)

        writer.name("gold_bonus")
        nullableWebViewGoldBonusAdapter.toJson(writer, value.goldBonus)

        writer.name("ok")
        booleanAdapter.toJson(writer, value.ok)

        writer.name("coupons")
        intAdapter.toJson(writer, value.coupons)

        writer.name("coupons_tested")
        intAdapter.toJson(writer, value.couponsTested)

        writer.name("cta")
        webViewCtaAdapter.toJson(writer, value.cta)

        writer.name("dac")
        booleanAdapter.toJson(writer, value.dac)

        writer.name("user_initiated")
        booleanAdapter.toJson(writer, value.userInitiated)

        writer.name("store")
        sdataStoreAdapter.toJson(writer, value.store)

        writer.name("browser")
        nullableSdataBrowserAdapter.toJson(writer, value.browser)

        writer.name("campaign")
        // campaign is not a constructor argument but is still written, so fromJson restores it
        // through the post-construction assignments when it reads this output back.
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
        nullableStringAdapter.toJson(writer, value.src)

        writer.name("user_agent")
        stringAdapter.toJson(writer, value.user_agent)

        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.user_id)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)

        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitor_id)

        writer.endObject()
    }

    /**
     * 54 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AppWebViewCheckoutApplyCodesShow").append(')')
    }
}
