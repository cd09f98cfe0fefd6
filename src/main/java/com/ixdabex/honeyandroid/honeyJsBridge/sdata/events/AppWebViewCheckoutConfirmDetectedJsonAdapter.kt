/*
 * Converts AppWebViewCheckoutConfirmDetected events to and from JSON with Moshi, mapping 22
 * snake_case keys onto seven constructor parameters plus fifteen mutable properties that are set
 * after construction. fromJson reads keys in any order into local holders. A bit mask records
 * whether the defaultable code parameter was supplied, and boolean flags record whether nullable
 * properties were present. It then builds the object, through the primary constructor when code
 * was read or through a default-argument constructor found by reflection otherwise, and assigns
 * only the properties whose keys appeared. toJson writes every key in one fixed order; the child
 * adapters are built once from the Moshi instance and reused on every call.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferActivation
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapters for nested types are resolved in the constructor, so a Moshi instance missing an
 * adapter for any of these types fails here rather than during parsing.
 */
class AppWebViewCheckoutConfirmDetectedJsonAdapter(moshi: Moshi) : JsonAdapter<AppWebViewCheckoutConfirmDetected>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "webview_client_version", "order_id",
            "offer_activations", "cart", "store", "browser", "campaign", "client_ts", "device_id", "is_logged_in",
            "language", "mobile", "os", "platform",
            "referrer_url", "session_id", "src", "user_agent",
            "user_id", "version", "visitor_id")
    /**
     * Shared by code, device_id, language, platform and user_agent; null is rejected by explicit
     * checks in fromJson rather than by the adapter itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Shared by webview_client_version, order_id, referrer_url, src, user_id, version and
     * visitor_id, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "webviewClientVersion")
    private val nullableListOfOfferActivationAdapter: JsonAdapter<List<OfferActivation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OfferActivation::class.java), emptySet(), "offerActivations")
    private val nullableOfferCartAdapter: JsonAdapter<OfferCart?> = moshi.adapter(OfferCart::class.java, emptySet(),
            "cart")
    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> = moshi.adapter(NetworkSDataEvent.SdataStore::class.java, emptySet(), "store")
    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> = moshi.adapter(SdataBrowser::class.java,
            emptySet(), "browser")
    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
        moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Used for both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "is_logged_in")
    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Caches the reflective default-argument constructor. Two threads may both look it up, and the
     * later write just replaces an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutConfirmDetected>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("AppWebViewCheckoutConfirmDetected")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AppWebViewCheckoutConfirmDetected {
        reader.run {
            // Starts with every bit set; bit 0 stands for code and is cleared only once a non-null
            // code has been read.
            var _mask0 = -1
            beginObject()
            var code: String? = null
            var webviewClientVersion: String? = null
            var orderId: String? = null
            var offerActivations: List<OfferActivation>? = null
            var cart: OfferCart? = null
            var store: NetworkSDataEvent.SdataStore? = null
            var browser: SdataBrowser? = null
            var campaign: NetworkSDataEvent.Campaign? = null
            // The Set flags tell an explicit JSON null apart from a missing key, so a missing key
            // leaves the constructed default in place while null overwrites it.
            var campaignSet = false
            // Non-null properties need no flag: a null holder after the loop can only mean the key
            // was absent, because an explicit null throws while reading.
            var client_ts: Long? = null
            var device_id: String? = null
            var is_loggedIn: Boolean? = null
            var language: String? = null
            var mobile: NetworkSDataEvent.Mobile? = null
            var os: NetworkSDataEvent.OperatingSystem? = null
            var platform: String? = null
            var referrerUrl: String? = null
            var referrerUrlSet = false
            var session_id: Long? = null
            var src: String? = null
            var srcSet = false
            var user_agent: String? = null
            var userId: String? = null
            var userIdSet = false
            var version: String? = null
            var versionSet = false
            var visitorId: String? = null
            var visitorIdSet = false
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are consumed and ignored, so extra fields in the payload do
                        // not fail parsing.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        code = stringAdapter.fromJson(reader)
                        if (code == null) {
                            throw Util.unexpectedNull("code", "code", reader)
                        }
                        // For example, -1 and 0xfffffffe gives -2, which is the value the
                        // constructor choice below tests for.
                        _mask0 = _mask0 and 0xfffffffe.toInt()
                    }
                    1 -> webviewClientVersion = nullableStringAdapter.fromJson(reader)
                    2 -> orderId = nullableStringAdapter.fromJson(reader)
                    3 -> offerActivations = nullableListOfOfferActivationAdapter.fromJson(reader)
                    4 -> cart = nullableOfferCartAdapter.fromJson(reader)
                    5 -> {
                        // store has no default, so it must be both present and non-null; explicit
                        // null throws here, and absence is caught after the loop.
                        store = sdataStoreAdapter.fromJson(reader)
                        if (store == null) {
                            throw Util.unexpectedNull("store", "store", reader)
                        }
                    }
                    6 -> browser = nullableSdataBrowserAdapter.fromJson(reader)
                    7 -> {
                        campaign = nullableCampaignAdapter.fromJson(reader)
                        campaignSet = true
                    }
                    8 -> {
                        client_ts = longAdapter.fromJson(reader)
                        if (client_ts == null) {
                            throw Util.unexpectedNull("client_ts", "client_ts",
                                    reader)
                        }
                    }
                    9 -> {
                        device_id = stringAdapter.fromJson(reader)
                        if (device_id == null) {
                            throw Util.unexpectedNull("device_id", "device_id",
                                    reader)
                        }
                    }
                    10 -> {
                        is_loggedIn = booleanAdapter.fromJson(reader)
                        if (is_loggedIn == null) {
                            throw Util.unexpectedNull("is_logged_in",
                                    "is_logged_in", reader)
                        }
                    }
                    11 -> {
                        language = stringAdapter.fromJson(reader)
                        if (language == null) {
                            throw Util.unexpectedNull("language", "language",
                                    reader)
                        }
                    }
                    12 -> {
                        mobile = mobileAdapter.fromJson(reader)
                        if (mobile == null) {
                            throw Util.unexpectedNull("mobile", "mobile", reader)
                        }
                    }
                    13 -> {
                        os = operatingSystemAdapter.fromJson(reader)
                        if (os == null) {
                            throw Util.unexpectedNull("os", "os", reader)
                        }
                    }
                    14 -> {
                        platform = stringAdapter.fromJson(reader)
                        if (platform == null) {
                            throw Util.unexpectedNull("platform", "platform",
                                    reader)
                        }
                    }
                    15 -> {
                        referrerUrl = nullableStringAdapter.fromJson(reader)
                        referrerUrlSet = true
                    }
                    16 -> {
                        session_id = longAdapter.fromJson(reader)
                        if (session_id == null) {
                            throw Util.unexpectedNull("session_id", "session_id",
                                    reader)
                        }
                    }
                    17 -> {
                        src = nullableStringAdapter.fromJson(reader)
                        srcSet = true
                    }
                    18 -> {
                        user_agent = stringAdapter.fromJson(reader)
                        if (user_agent == null) {
                            throw Util.unexpectedNull("user_agent", "user_agent",
                                    reader)
                        }
                    }
                    19 -> {
                        userId = nullableStringAdapter.fromJson(reader)
                        userIdSet = true
                    }
                    20 -> {
                        version = nullableStringAdapter.fromJson(reader)
                        versionSet = true
                    }
                    21 -> {
                        visitorId = nullableStringAdapter.fromJson(reader)
                        visitorIdSet = true
                    }
                }
            }
            endObject()
            var result: AppWebViewCheckoutConfirmDetected
            // Every defaultable parameter was read, so the primary constructor can be used directly
            if (_mask0 == 0xfffffffe.toInt()) {
                // code is always non-null on this path because bit 0 is cleared only after its
                // null check; the check narrows the type for the call.
                if (code == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }
                if (store == null) {
                    throw Util.missingProperty("store", "store", reader)
                }
                result = AppWebViewCheckoutConfirmDetected(
                    code = code,
                    webviewClientVersion = webviewClientVersion,
                    orderId = orderId,
                    offerActivations = offerActivations,
                    cart = cart,
                    store = store,
                    browser = browser
                )
            } else {
                // The looked-up signature is the seven parameters followed by an Int mask and the
                // marker type, which is the shape Kotlin gives a constructor with default
                // arguments.
                val localConstructor: Constructor<AppWebViewCheckoutConfirmDetected> =
                    this@AppWebViewCheckoutConfirmDetectedJsonAdapter.constructorRef
                            ?: AppWebViewCheckoutConfirmDetected::class.java.getDeclaredConstructor(String::class.java,
                                    String::class.java, String::class.java, List::class.java, OfferCart::class.java,
                                    NetworkSDataEvent.SdataStore::class.java, SdataBrowser::class.java, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this@AppWebViewCheckoutConfirmDetectedJsonAdapter.constructorRef = it
                            }
                // With bit 0 still set, the constructor substitutes its own default for code;
                // absent nullable parameters are passed as null, and the marker argument is null.
                result = localConstructor.newInstance(
                        code,
                        webviewClientVersion,
                        orderId,
                        offerActivations,
                        cart,
                        store ?: throw Util.missingProperty("store", "store", reader),
                        browser,
                            _mask0,
                            null
                )
            }
            // Properties are assigned after construction because they are not constructor
            // parameters, and they overwrite whatever the constructed object already held.
            if (campaignSet) {
                result.campaign = campaign
            }
            // When client_ts was absent the elvis reassigns the current value, so the object keeps
            // its default.
            result.client_ts = client_ts ?: result.client_ts
            result.device_id = device_id ?: result.device_id
            result.is_logged_in = is_loggedIn ?: result.is_logged_in
            result.language = language ?: result.language
            result.mobile = mobile ?: result.mobile
            result.os = os ?: result.os
            result.platform = platform ?: result.platform
            // An explicit null referrer_url clears the value, while a missing key keeps it.
            if (referrerUrlSet) {
                result.referrer_url = referrerUrl
            }
            result.session_id = session_id ?: result.session_id
            if (srcSet) {
                result.src = src
            }
            result.user_agent = user_agent ?: result.user_agent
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
    }

    /**
     * Null values must be handled by wrapping the adapter with nullSafe; this adapter itself
     * always rejects them.
     */
    override fun toJson(writer: JsonWriter, value: AppWebViewCheckoutConfirmDetected?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the same order as the options list. A null in a nullable field is
        // passed to the writer, which drops or keeps the name depending on its serializeNulls
        // setting.
        writer.run {
            beginObject()
            name("code")
            stringAdapter.toJson(writer, value.code)
            name("webview_client_version")
            nullableStringAdapter.toJson(writer, value.webviewClientVersion)
            name("order_id")
            nullableStringAdapter.toJson(writer, value.orderId)
            name("offer_activations")
            nullableListOfOfferActivationAdapter.toJson(writer, value.offerActivations)
            name("cart")
            nullableOfferCartAdapter.toJson(writer, value.cart)
            name("store")
            // store is written through its non-null adapter, matching the requirement in fromJson
            // that it be present.
            sdataStoreAdapter.toJson(writer, value.store)
            name("browser")
            nullableSdataBrowserAdapter.toJson(writer, value.browser)
            name("campaign")
            nullableCampaignAdapter.toJson(writer, value.campaign)
            name("client_ts")
            // The post-construction properties are written just like constructor fields, so a
            // parsed object serializes back to the same set of keys.
            longAdapter.toJson(writer, value.client_ts)
            name("device_id")
            stringAdapter.toJson(writer, value.device_id)
            name("is_logged_in")
            booleanAdapter.toJson(writer, value.is_logged_in)
            name("language")
            stringAdapter.toJson(writer, value.language)
            name("mobile")
            mobileAdapter.toJson(writer, value.mobile)
            name("os")
            operatingSystemAdapter.toJson(writer, value.os)
            name("platform")
            stringAdapter.toJson(writer, value.platform)
            name("referrer_url")
            nullableStringAdapter.toJson(writer, value.referrer_url)
            name("session_id")
            longAdapter.toJson(writer, value.session_id)
            name("src")
            nullableStringAdapter.toJson(writer, value.src)
            name("user_agent")
            stringAdapter.toJson(writer, value.user_agent)
            name("user_id")
            nullableStringAdapter.toJson(writer, value.user_id)
            name("version")
            nullableStringAdapter.toJson(writer, value.version)
            name("visitor_id")
            nullableStringAdapter.toJson(writer, value.visitor_id)
            endObject()
        }
    }
}
