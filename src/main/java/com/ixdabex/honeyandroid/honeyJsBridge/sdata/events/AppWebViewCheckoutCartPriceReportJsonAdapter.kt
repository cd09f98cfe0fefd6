/*
 * Converts AppWebViewCheckoutCartPriceReport objects to and from JSON with Moshi, handing each
 * field to a per-type adapter resolved once from the Moshi instance. Reading matches keys against
 * a fixed name list and collects values into local variables. It then builds the object through
 * its primary constructor or, when code is absent, through a cached reflective constructor that
 * lets the class supply its own default for code. Properties outside the constructor are assigned
 * afterwards, and only when their key was present, so absent keys keep the object's own values.
 * Writing emits all twenty keys in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All nested adapters are requested in the constructor, so if Moshi cannot create an adapter for
 * any field type, building this adapter fails rather than the first read or write.
 */
class AppWebViewCheckoutCartPriceReportJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppWebViewCheckoutCartPriceReport>() {

    /**
     * The third argument is the property name Moshi uses in error messages; this one Long adapter
     * also reads and writes session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "client_ts")
    /**
     * Shared by every string key that must not be null (code, device_id, language, platform and
     * user_agent), for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Used for keys whose value may be null (webview_client_version, referrer_url, src, user_id,
     * version and visitor_id); its results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "webviewClientVersion")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "cartPrice")
    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> =
        moshi.adapter(NetworkSDataEvent.SdataStore::class.java, emptySet(), "store")
    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser> =
        moshi.adapter(SdataBrowser::class.java, emptySet(), "browser")
    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign> =
        moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
        moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "webview_client_version",
            "cart_price",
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
            "visitor_id"
        )

    /**
     * Holds the reflective constructor after the first lookup; volatile so a value stored by one
     * thread is visible to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutCartPriceReport>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AppWebViewCheckoutCartPriceReport").append(')')
    }

    /**
     * Reads one JSON object; a key that must be non-null but carries JSON null throws at once
     * through unexpectedNull, and cart_price or store missing altogether throws through
     * missingProperty.
     */
    override fun fromJson(jr: JsonReader): AppWebViewCheckoutCartPriceReport {
        // Bit 0 of mask0 records whether code was read: it starts at -1 with all bits set, and
        // clearing bit 0 gives -2, which selects the direct constructor call below.
        var mask0 = -1
        // Becomes 1 once the campaign key is seen, so that an explicit JSON null for campaign is
        // still assigned to the result.
        var mask1 = 0
        // Nullable non-constructor properties are only assigned when present in the JSON
        var referrerUrlSet = false
        var srcSet = false
        var userIdSet = false
        var versionSet = false
        var visitorIdSet = false

        jr.beginObject()

        var code: String? = null
        var webviewClientVersion: String? = null
        var cartPrice: Float? = null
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

        // Keys may arrive in any order, and a key that repeats overwrites the value read earlier.
        while (jr.hasNext()) {
            when (jr.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(jr) ?: throw Util.unexpectedNull(
                        "code", "code", jr)
                    // Example: -1 and 0xfffffffe yields -2, marking code as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    webviewClientVersion = nullableStringAdapter.fromJson(jr)
                }
                2 -> {
                    cartPrice = floatAdapter.fromJson(jr) ?: throw Util.unexpectedNull(
                        "cartPrice", "cart_price", jr)
                }
                3 -> {
                    store = sdataStoreAdapter.fromJson(jr) ?: throw Util.unexpectedNull(
                        "store", "store", jr)
                }
                4 -> {
                    browser = nullableSdataBrowserAdapter.fromJson(jr)
                }
                5 -> {
                    campaign = nullableCampaignAdapter.fromJson(jr)
                    // Set whether the value read is null or not, since only the key's presence
                    // decides the later assignment.
                    mask1 = 1
                }
                6 -> {
                    clientTs = longAdapter.fromJson(jr) ?: throw Util.unexpectedNull("client_ts",
                        "client_ts", jr)
                }
                7 -> {
                    deviceId = stringAdapter.fromJson(jr) ?: throw Util.unexpectedNull("device_id",
                        "device_id", jr)
                }
                8 -> {
                    isLoggedIn = booleanAdapter.fromJson(jr) ?: throw Util.unexpectedNull(
                        "is_logged_in", "is_logged_in", jr)
                }
                9 -> {
                    language = stringAdapter.fromJson(jr) ?: throw Util.unexpectedNull("language",
                        "language", jr)
                }
                10 -> {
                    mobile = mobileAdapter.fromJson(jr) ?: throw Util.unexpectedNull("mobile",
                        "mobile", jr)
                }
                11 -> {
                    os = operatingSystemAdapter.fromJson(jr) ?: throw Util.unexpectedNull("os",
                        "os", jr)
                }
                12 -> {
                    platform = stringAdapter.fromJson(jr) ?: throw Util.unexpectedNull("platform",
                        "platform", jr)
                }
                13 -> {
                    referrerUrl = nullableStringAdapter.fromJson(jr)
                    referrerUrlSet = true
                }
                14 -> {
                    sessionId = longAdapter.fromJson(jr) ?: throw Util.unexpectedNull("session_id",
                        "session_id", jr)
                }
                15 -> {
                    src = nullableStringAdapter.fromJson(jr)
                    srcSet = true
                }
                16 -> {
                    userAgent = stringAdapter.fromJson(jr) ?: throw Util.unexpectedNull(
                        "user_agent", "user_agent", jr)
                }
                17 -> {
                    userId = nullableStringAdapter.fromJson(jr)
                    userIdSet = true
                }
                18 -> {
                    version = nullableStringAdapter.fromJson(jr)
                    versionSet = true
                }
                19 -> {
                    visitorId = nullableStringAdapter.fromJson(jr)
                    visitorIdSet = true
                }
                -1 -> {
                    // selectName returns -1 for names not in options; both the name and its whole
                    // value, nested objects included, are skipped so that unknown keys do not stop
                    // parsing.
                    jr.skipName()
                    jr.skipValue()
                }
            }
        }

        jr.endObject()

        val result: AppWebViewCheckoutCartPriceReport
        // code is non-null on this path because its branch throws on null, so all five constructor
        // arguments are at hand and no reflection is needed.
        if (mask0 == -2) {
            result = AppWebViewCheckoutCartPriceReport(
                code = code as String,
                webviewClientVersion = webviewClientVersion,
                cartPrice = cartPrice ?: throw Util.missingProperty("cartPrice", "cart_price", jr),
                store = store ?: throw Util.missingProperty("store", "store", jr),
                browser = browser
            )
        } else {
            // Looks up the constructor that takes the five parameters plus an int mask and a
            // marker argument; mask0 with bit 0 still set tells it to use the class's default for
            // code.
            val ctor = constructorRef ?: AppWebViewCheckoutCartPriceReport::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Float::class.javaPrimitiveType,
                NetworkSDataEvent.SdataStore::class.java,
                SdataBrowser::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                @Suppress("UNCHECKED_CAST")
                constructorRef = it as Constructor<AppWebViewCheckoutCartPriceReport>
            }

            // cartPrice and store are still required on this path and missingProperty throws if
            // either key was absent; the trailing null fills the marker slot.
            result = ctor.newInstance(
                code,
                webviewClientVersion,
                cartPrice ?: throw Util.missingProperty("cartPrice", "cart_price", jr),
                store ?: throw Util.missingProperty("store", "store", jr),
                browser,
                mask0,
                null
            )
        }

        // Properties that must be non-null fall back to the value the object already holds when
        // their key was absent. Nullable ones use the Set flags, so an explicit JSON null
        // overwrites the value and a missing key leaves it alone.
        if (mask1 != 0) result.campaign = campaign
        result.client_ts = clientTs ?: result.client_ts
        result.device_id = deviceId ?: result.device_id
        result.is_logged_in = isLoggedIn ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) result.referrer_url = referrerUrl
        result.session_id = sessionId ?: result.session_id
        if (srcSet) result.src = src
        result.user_agent = userAgent ?: result.user_agent
        if (userIdSet) result.user_id = userId
        if (versionSet) result.version = version
        if (visitorIdSet) result.visitor_id = visitorId

        return result
    }

    /**
     * Writes every property under its snake_case key, in the same order as options. Passing a null
     * value throws, so callers that may hold a null reference wrap this adapter with nullSafe().
     */
    override fun toJson(jw: JsonWriter, value: AppWebViewCheckoutCartPriceReport?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jw.beginObject()
        jw.name("code")
        stringAdapter.toJson(jw, value.code)
        jw.name("webview_client_version")
        nullableStringAdapter.toJson(jw, value.webviewClientVersion)
        jw.name("cart_price")
        floatAdapter.toJson(jw, value.cartPrice)
        jw.name("store")
        sdataStoreAdapter.toJson(jw, value.store)
        jw.name("browser")
        nullableSdataBrowserAdapter.toJson(jw, value.browser)
        jw.name("campaign")
        nullableCampaignAdapter.toJson(jw, value.campaign)
        jw.name("client_ts")
        longAdapter.toJson(jw, value.client_ts)
        jw.name("device_id")
        stringAdapter.toJson(jw, value.device_id)
        jw.name("is_logged_in")
        booleanAdapter.toJson(jw, value.is_logged_in)
        jw.name("language")
        stringAdapter.toJson(jw, value.language)
        jw.name("mobile")
        mobileAdapter.toJson(jw, value.mobile)
        jw.name("os")
        operatingSystemAdapter.toJson(jw, value.os)
        jw.name("platform")
        stringAdapter.toJson(jw, value.platform)
        jw.name("referrer_url")
        nullableStringAdapter.toJson(jw, value.referrer_url)
        jw.name("session_id")
        longAdapter.toJson(jw, value.session_id)
        jw.name("src")
        nullableStringAdapter.toJson(jw, value.src)
        jw.name("user_agent")
        stringAdapter.toJson(jw, value.user_agent)
        jw.name("user_id")
        nullableStringAdapter.toJson(jw, value.user_id)
        jw.name("version")
        nullableStringAdapter.toJson(jw, value.version)
        jw.name("visitor_id")
        nullableStringAdapter.toJson(jw, value.visitor_id)
        jw.endObject()
    }
}
