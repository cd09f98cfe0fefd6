/*
 * Moshi adapter that turns an AppWebViewCheckoutApplyCodesClick into a JSON object with snake_case
 * keys and back. fromJson matches each key against the options table and passes its value to one
 * of the per-type adapters held in fields, saving results in locals. It then builds the object in
 * one of two ways: the plain constructor if "code" was present, or a cached reflective synthetic
 * constructor that supplies the default for code. After that it assigns the remaining keys,
 * campaign through visitor_id, onto the new instance as properties. toJson writes the same keys in
 * the same order, and the cached constructor is the only state kept between calls.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewCta
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Campaign
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Mobile
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.OperatingSystem
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppWebViewCheckoutApplyCodesClickJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppWebViewCheckoutApplyCodesClick>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it, so reordering or inserting names breaks the mapping. Indices 0 to 9 are passed
     * to the constructor, and 10 to 24 are set as properties afterwards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "webview_client_version", "gold_bonus", "coupons", "coupons_tested", "cta",
        "dac", "user_initiated", "store", "browser", "campaign", "client_ts",
        "device_id", "is_logged_in", "language", "mobile", "os", "platform",
        "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
        "visitor_id")

    /**
     * Shared by every non-null string key: code, device_id, language, platform and user_agent. It
     * returns null only for a JSON null, which each caller rejects with unexpectedNull. The third
     * argument only names the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * Shared by webview_client_version, referrer_url, src, user_id, version and visitor_id, all of
     * which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webviewClientVersion")

    private val nullableWebViewGoldBonusAdapter: JsonAdapter<WebViewGoldBonus?> =
        moshi.adapter(WebViewGoldBonus::class.java, emptySet(), "goldBonus")

    /**
     * Used for both coupons and coupons_tested.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "coupons")

    private val webViewCtaAdapter: JsonAdapter<WebViewCta> =
        moshi.adapter(WebViewCta::class.java, emptySet(), "cta")

    /**
     * Used for dac, user_initiated and is_logged_in.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "dac")

    private val sdataStoreAdapter: JsonAdapter<SdataStore> =
        moshi.adapter(SdataStore::class.java, emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> =
        moshi.adapter(SdataBrowser::class.java, emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> =
        moshi.adapter(Campaign::class.java, emptySet(), "campaign")

    /**
     * Used for client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "client_ts")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java,
        emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> =
        moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Holds the synthetic constructor once it has been looked up, so reflection runs only on the
     * first read that lacks "code". The field is volatile so other threads see the stored
     * reference. Two threads racing may each look it up and store equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutApplyCodesClick>? = null

    /**
     * The 55 is only the builder's starting capacity, and the result is
     * "GeneratedJsonAdapter(AppWebViewCheckoutApplyCodesClick)".
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AppWebViewCheckoutApplyCodesClick")
        append(')')
    }

    /**
     * Reads one object. Every local starts as null, so after the loop null means either the key
     * was absent or it held a JSON null. The *Set flags separate those two cases for nullable
     * properties.
     */
    override fun fromJson(reader: JsonReader): AppWebViewCheckoutApplyCodesClick {
        reader.beginObject()
        var code: String? = null
        var webviewClientVersion: String? = null
        var goldBonus: WebViewGoldBonus? = null
        var coupons: Int? = null
        var couponsTested: Int? = null
        var cta: WebViewCta? = null
        var dac: Boolean? = null
        var userInitiated: Boolean? = null
        var store: SdataStore? = null
        var browser: SdataBrowser? = null
        var campaign: Campaign? = null
        // Lets a JSON null for campaign replace the property's existing value, while a missing
        // campaign key leaves that value as it is.
        var campaignSet = false

        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_urlSet = false

        var session_id: Long? = null
        var src: String? = null
        var srcSet = false
        var user_agent: String? = null
        var user_id: String? = null
        var user_idSet = false
        var version: String? = null
        var versionSet = false
        var visitor_id: String? = null
        var visitor_idSet = false
        // All bits start set. Only bit 0 is ever cleared, and only once a non-null "code" has been
        // read. For example, -1 and ~1 gives -2, which is 0xfffffffe.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields in the
                    // payload are ignored and do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "code": null throws here, naming both the Kotlin property and
                    // the JSON key. A missing code is handled later through the default instead.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                    mask0 = mask0 and (0x1.inv())
                }
                // If a key appears twice, the later value overwrites the earlier one, in this
                // branch and in every other.
                1 -> webviewClientVersion = nullableStringAdapter.fromJson(reader)
                2 -> goldBonus = nullableWebViewGoldBonusAdapter.fromJson(reader)
                // A null here means a JSON null, which is an error. An absent key is only reported
                // after the loop, by missingProperty.
                3 -> coupons = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons",
                    "coupons", reader)
                4 -> couponsTested = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponsTested",
                    "coupons_tested", reader)
                5 -> cta = webViewCtaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta",
                    "cta", reader)
                6 -> dac = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dac",
                    "dac", reader)
                7 -> userInitiated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInitiated",
                    "user_initiated", reader)
                8 -> store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store",
                    "store", reader)
                9 -> browser = nullableSdataBrowserAdapter.fromJson(reader)
                10 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                // Required to be non-null when present. If it is absent, the property keeps
                // whatever value the constructed object already holds.
                11 -> client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
                    "client_ts", reader)
                12 -> device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
                    "device_id", reader)
                13 -> is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                    "is_logged_in", reader)
                14 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)
                15 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                    "mobile", reader)
                16 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os",
                    "os", reader)
                17 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                    "platform", reader)
                18 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = true
                }
                19 -> session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                    "session_id", reader)
                20 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                21 -> user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                    "user_agent", reader)
                22 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    user_idSet = true
                }
                23 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                24 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = true
                }
            }
        }
        reader.endObject()
        // Equality holds only when bit 0 was cleared, meaning "code" was read. That is why the
        // cast on code cannot fail in this branch.
        val result: AppWebViewCheckoutApplyCodesClick = if (mask0 == (0xfffffffe.toInt())) {
            // Each required value that stayed null throws missingProperty here, naming the Kotlin
            // property and the JSON key. Nullable values pass null whether they were absent or
            // explicitly null.
            AppWebViewCheckoutApplyCodesClick(code = code as String,
                webviewClientVersion = webviewClientVersion,
                goldBonus = goldBonus,
                coupons = coupons ?: throw Util.missingProperty("coupons",
                    "coupons", reader),
                couponsTested = couponsTested ?: throw Util.missingProperty("couponsTested",
                    "coupons_tested", reader),
                cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
                dac = dac ?: throw Util.missingProperty("dac", "dac", reader),
                userInitiated = userInitiated ?: throw Util.missingProperty("userInitiated",
                    "user_initiated", reader),
                store = store ?: throw Util.missingProperty("store", "store", reader),
                browser = browser)
        } else {
            // The synthetic constructor fills in defaults for the parameters whose bit is set in mask0
            val localConstructor: Constructor<AppWebViewCheckoutApplyCodesClick> = constructorRef
                ?: AppWebViewCheckoutApplyCodesClick::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, WebViewGoldBonus::class.java,
                    Integer.TYPE, Integer.TYPE, WebViewCta::class.java,
                    java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                    SdataStore::class.java, SdataBrowser::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Storing the constructor here lets later calls skip getDeclaredConstructor.
                    constructorRef = it
                }
            // There are 12 slots: the 10 constructor arguments in declaration order, then the
            // default mask, then the marker argument, which is left null.
            val vararg = arrayOfNulls<Any>(12)
            vararg[0] = code
            vararg[1] = webviewClientVersion
            vararg[2] = goldBonus
            // Required arguments are checked before newInstance, so a missing value raises Moshi's
            // missingProperty error rather than a reflection failure.
            vararg[3] = coupons?.toInt() ?: throw Util.missingProperty("coupons",
                "coupons", reader)
            vararg[4] = couponsTested?.toInt() ?: throw Util.missingProperty("couponsTested",
                "coupons_tested", reader)
            vararg[5] = cta ?: throw Util.missingProperty("cta", "cta", reader)
            vararg[6] = dac ?: throw Util.missingProperty("dac", "dac", reader)
            vararg[7] = userInitiated ?: throw Util.missingProperty("userInitiated",
                "user_initiated", reader)
            vararg[8] = store ?: throw Util.missingProperty("store", "store", reader)
            vararg[9] = browser
            // Here mask0 always has bit 0 set, for example -1, which tells the synthetic
            // constructor to ignore the null code and use code's default.
            vararg[10] = mask0
            vararg[11] = null
            localConstructor.newInstance(*vararg)
        }
        // Non-null properties use the "?:" fallback, so an absent key keeps the value the
        // constructor gave. Nullable properties are assigned only when their key was present, so
        // an explicit JSON null still clears them.
        return result.apply {
            if (campaignSet) this.campaign = campaign
            this.client_ts = (client_ts?.toLong() ?: this.client_ts)
            this.device_id = (device_id ?: this.device_id)
            this.is_logged_in = (is_logged_in ?: this.is_logged_in)
            this.language = (language ?: this.language)
            this.mobile = (mobile ?: this.mobile)
            this.os = (os ?: this.os)
            this.platform = (platform ?: this.platform)
            if (referrer_urlSet) this.referrer_url = referrer_url
            this.session_id = (session_id?.toLong() ?: this.session_id)
            if (srcSet) this.src = src
            this.user_agent = (user_agent ?: this.user_agent)
            if (user_idSet) this.user_id = user_id
            if (versionSet) this.version = version
            if (visitor_idSet) this.visitor_id = visitor_id
        }
    }

    /**
     * The adapter does not accept null directly; a caller that needs null support must wrap it
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AppWebViewCheckoutApplyCodesClick?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as in options. Nullable properties are passed as
        // null, and the writer's serializeNulls setting decides whether those entries appear in
        // the output.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("webview_client_version")
        nullableStringAdapter.toJson(writer, value_.webviewClientVersion)
        writer.name("gold_bonus")
        nullableWebViewGoldBonusAdapter.toJson(writer, value_.goldBonus)
        writer.name("coupons")
        intAdapter.toJson(writer, value_.coupons)
        writer.name("coupons_tested")
        intAdapter.toJson(writer, value_.couponsTested)
        writer.name("cta")
        webViewCtaAdapter.toJson(writer, value_.cta)
        writer.name("dac")
        booleanAdapter.toJson(writer, value_.dac)
        writer.name("user_initiated")
        booleanAdapter.toJson(writer, value_.userInitiated)
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value_.store)
        writer.name("browser")
        nullableSdataBrowserAdapter.toJson(writer, value_.browser)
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
        nullableStringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }
}
