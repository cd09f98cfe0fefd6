/*
 * Converts AppWebViewCheckoutApplyCodesDebug events to and from JSON with Moshi, mapping
 * snake_case keys onto the event's constructor parameters and mutable properties. fromJson reads
 * keys in any order into local variables. It then builds the object through either the plain
 * constructor or a cached reflective defaults constructor, and copies the remaining values onto
 * the new object's properties. toJson writes every key in a fixed order. Both directions share the
 * delegate adapters, which are fetched once from the Moshi instance, and the only mutable state is
 * the cached constructor.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.ErrorUrlTraceback
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppWebViewCheckoutApplyCodesDebugJsonAdapter(moshi: Moshi) : JsonAdapter<AppWebViewCheckoutApplyCodesDebug>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it: "code" is 0 and "visitor_id" is 20. A new key must be appended
     * here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "webview_client_version", "cart_price_increase", "error_url_traceback", "store", "browser",
        "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
        "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * This adapter is shared by code, device_id, language, platform and user_agent, and every call
     * site turns a null result into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * This adapter is shared by webview_client_version, referrer_url, src, user_id, version and
     * visitor_id, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "webviewClientVersion")

    /**
     * Used for cart_price_increase and is_logged_in, and both call sites reject null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "cartPriceIncrease")

    /**
     * Because the type is parameterized, each list element is decoded by whatever adapter Moshi
     * supplies for ErrorUrlTraceback.
     */
    private val listOfErrorUrlTracebackAdapter: JsonAdapter<List<ErrorUrlTraceback>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ErrorUrlTraceback::class.java), emptySet(),
        "errorUrlTraceback")

    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> = moshi.adapter(NetworkSDataEvent.SdataStore::class.java, emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> = moshi.adapter(
        SdataBrowser::class.java, emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> = moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "client_ts")

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> = moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Caches the defaults constructor after the first lookup in fromJson. Volatile makes a write
     * by one thread visible to the others, and two threads racing only look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutApplyCodesDebug>? = null

    /**
     * The argument 55 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AppWebViewCheckoutApplyCodesDebug").append(')')
    }

    override fun fromJson(reader: JsonReader): AppWebViewCheckoutApplyCodesDebug {
        // Bit 0 is cleared once "code" has been read; a set bit makes the default constructor use the default value.
        var mask0 = -1
        reader.beginObject()
        var code: String? = null
        var webviewClientVersion: String? = null
        // A null here means the key was not seen. Required keys still null after the loop raise
        // missingProperty, and property keys still null leave the object's own value in place.
        var cartPriceIncrease: Boolean? = null
        var errorUrlTraceback: List<ErrorUrlTraceback>? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var browser: SdataBrowser? = null
        // These is* flags separate an absent key from a key given as JSON null. For example,
        // "campaign": null sets isCampaign, so null overwrites the object's campaign, while a
        // missing "campaign" leaves it untouched.
        var isCampaign = false
        var campaign: NetworkSDataEvent.Campaign? = null
        var clientTimestamp: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var operatingSystem: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var isReferrer = false
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var isSource = false
        var source: String? = null
        var userAgent: String? = null
        var isUserId = false
        var userId: String? = null
        var isVersion = false
        var version: String? = null
        var isVisitorId = false
        var visitorId: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 0: 0xfffffffe as an Int is -2, so once "code" has been read,
                    // mask0 goes from -1 to -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> webviewClientVersion = nullableStringAdapter.fromJson(reader)
                2 -> cartPriceIncrease = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartPriceIncrease", "cart_price_increase", reader)
                3 -> errorUrlTraceback = listOfErrorUrlTracebackAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorUrlTraceback", "error_url_traceback", reader)
                4 -> store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                5 -> browser = nullableSdataBrowserAdapter.fromJson(reader)
                6 -> {
                    isCampaign = true
                    campaign = nullableCampaignAdapter.fromJson(reader)
                }
                7 -> clientTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                8 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                9 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                10 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                11 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                12 -> operatingSystem = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                13 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                14 -> {
                    isReferrer = true
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                }
                15 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                16 -> {
                    isSource = true
                    source = nullableStringAdapter.fromJson(reader)
                }
                17 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                18 -> {
                    isUserId = true
                    userId = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    isVersion = true
                    version = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    isVisitorId = true
                    visitorId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means code was supplied, so the plain constructor is used. Any other value,
        // in practice -1, means "code" was missing and the reflective constructor must fill in the
        // default.
        val localConstructor: Constructor<AppWebViewCheckoutApplyCodesDebug> = when (mask0) {
            -2 -> return AppWebViewCheckoutApplyCodesDebug(code as String, webviewClientVersion,
                cartPriceIncrease ?: throw Util.missingProperty("cartPriceIncrease", "cart_price_increase",
                    reader), errorUrlTraceback ?: throw Util.missingProperty("errorUrlTraceback",
                "error_url_traceback", reader),
                store ?: throw Util.missingProperty("store", "store", reader), browser).apply {
                // The plain-constructor path and the reflective path below apply identical
                // property copies, so a change to one must be made in both.
                if (isCampaign) {
                    this.campaign = campaign
                }
                // The elvis keeps the value the object already holds. For example, input without
                // "client_ts" leaves clientTimestamp null, so client_ts stays as constructed.
                client_ts = clientTimestamp ?: client_ts
                device_id = deviceId ?: device_id
                is_logged_in = isLoggedIn ?: is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                os = operatingSystem ?: os
                this.platform = platform ?: this.platform
                if (isReferrer) {
                    referrer_url = referrerUrl
                }
                session_id = sessionId ?: session_id
                if (isSource) {
                    src = source
                }
                user_agent = userAgent ?: user_agent
                if (isUserId) {
                    user_id = userId
                }
                if (isVersion) {
                    this.version = version
                }
                if (isVisitorId) {
                    visitor_id = visitorId
                }
            }
            else -> {
                val localConstructor: Constructor<AppWebViewCheckoutApplyCodesDebug>? =
                    constructorRef
                if (localConstructor == null) {
                    // The parameter types must match the class's generated defaults constructor
                    // exactly: the six constructor parameters, an int bitmask and the marker type.
                    // Adding, removing or reordering a constructor parameter in
                    // AppWebViewCheckoutApplyCodesDebug breaks this lookup.
                    val newConstructor = AppWebViewCheckoutApplyCodesDebug::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                        NetworkSDataEvent.SdataStore::class.java, SdataBrowser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
                    newConstructor
                } else localConstructor
            }
        }
        // code may be null here. Bit 0 of mask0 tells the defaults constructor to ignore it and
        // use the declared default, and the trailing null fills the marker slot.
        val result = localConstructor.newInstance(code, webviewClientVersion,
            cartPriceIncrease ?: throw Util.missingProperty("cartPriceIncrease", "cart_price_increase", reader),
            errorUrlTraceback ?: throw Util.missingProperty("errorUrlTraceback","error_url_traceback", reader),
            store ?: throw Util.missingProperty("store", "store", reader), browser,
            mask0, null).apply {
            if (isCampaign) {
                this.campaign = campaign
            }
            client_ts = clientTimestamp ?: client_ts
            device_id = deviceId ?: device_id
            is_logged_in = isLoggedIn ?: is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            os = operatingSystem ?: os
            this.platform = platform ?: this.platform
            if (isReferrer) {
                referrer_url = referrerUrl
            }
            session_id = sessionId ?: session_id
            if (isSource) {
                src = source
            }
            user_agent = userAgent ?: user_agent
            if (isUserId) {
                user_id = userId
            }
            if (isVersion) {
                this.version = version
            }
            if (isVisitorId) {
                visitor_id = visitorId
            }
        }
        return result
    }

    /**
     * Every key is written in a fixed order, so output never depends on the input's key order.
     */
    override fun toJson(writer: JsonWriter, value: AppWebViewCheckoutApplyCodesDebug?) {
        if (value == null) {
            // A null value is rejected, so callers must wrap this adapter with nullSafe() to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("webview_client_version")
        nullableStringAdapter.toJson(writer, value.webviewClientVersion)
        writer.name("cart_price_increase")
        booleanAdapter.toJson(writer, value.cartPriceIncrease)
        writer.name("error_url_traceback")
        listOfErrorUrlTracebackAdapter.toJson(writer, value.errorUrlTraceback)
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value.store)
        writer.name("browser")
        nullableSdataBrowserAdapter.toJson(writer, value.browser)
        writer.name("campaign")
        // campaign goes through the nullable adapter, so a null campaign is passed to the writer
        // as null instead of raising an error.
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
}
