/*
 * Converts WebViewCheckoutApplyCodesComplete to and from JSON with Moshi, handing each value to a
 * per-type sub-adapter that is looked up once when the adapter is built. fromJson reads keys in
 * any order into nullable locals, matching each key by its position in options. It then builds the
 * object either through the plain seven-argument constructor or, when code or store was absent,
 * through a reflective defaults constructor cached in constructorRef, and afterwards assigns the
 * inherited event properties onto the result. toJson writes the same 22 keys in one fixed order.
 * Sub-adapters are shared by every key of the same type, for example stringAdapter serves code,
 * device_id, language, platform and user_agent.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.WebViewCart
import com.ixdabex.honeyandroid.api.honey.model.WebViewCoupon
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebViewCheckoutApplyCodesCompleteJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebViewCheckoutApplyCodesComplete>() {
    /**
     * selectName returns the index of the matched name, and each branch of the when in fromJson is
     * keyed to that index, so inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code", "store", "cancelled", "duration", "cart", "gold_bonus", "coupons", "campaign", "client_ts",
            "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
            "user_agent", "user_id", "version", "visitor_id"
        )

    /**
     * Non-null String adapter shared by several keys; the last argument only names the property in
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code", 
        )

    /**
     * store is nullable and also has a constructor default, so reading it clears bit 1 of mask0
     * even when the JSON value is null.
     */
    private val nullableSdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore?> =
        moshi.adapter(
            NetworkSDataEvent.SdataStore::class.java,
            emptySet(),
            "store", 
        )

    /**
     * Looked up for the primitive type, matching the primitive boolean parameter of the
     * constructor; shared by cancelled and is_logged_in.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "cancelled", 
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "duration", 
        )

    private val nullableWebViewCartAdapter: JsonAdapter<WebViewCart?> =
        moshi.adapter(
            WebViewCart::class.java,
            emptySet(),
            "cart", 
        )

    private val nullableWebViewGoldBonusAdapter: JsonAdapter<WebViewGoldBonus?> =
        moshi.adapter(
            WebViewGoldBonus::class.java,
            emptySet(),
            "goldBonus", 
        )

    private val listOfWebViewCouponAdapter: JsonAdapter<List<WebViewCoupon>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WebViewCoupon::class.java
            ), emptySet(), "coupons", 
        )

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
        moshi.adapter(
            NetworkSDataEvent.Campaign::class.java,
            emptySet(),
            "campaign", 
        )

    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "client_ts", 
        )

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
        moshi.adapter(
            NetworkSDataEvent.Mobile::class.java,
            emptySet(),
            "mobile", 
        )

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(
            NetworkSDataEvent.OperatingSystem::class.java,
            emptySet(),
            "os", 
        )

    /**
     * Used for referrer_url, src, user_id, version and visitor_id, where a JSON null is a valid
     * value that is later assigned to the result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "referrer_url", 
        )

    /**
     * Filled on first need and then reused; volatile so other threads see the stored reference,
     * and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewCheckoutApplyCodesComplete>? = null
    override fun fromJson(reader: JsonReader): WebViewCheckoutApplyCodesComplete {
        reader.beginObject()
        // Bits stay set for constructor parameters with defaults that were not read.
        var mask0 = -1
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent or, for nullable keys, explicitly null.
        var code: String? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var cancelled: Boolean? = null
        var duration: Double? = null
        var cart: WebViewCart? = null
        var goldBonus: WebViewGoldBonus? = null
        var coupons: List<WebViewCoupon>? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        // The Set flags tell an explicit JSON null apart from a missing key, so only a key that
        // was actually read overwrites the value the object was built with.
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet = false
        var sessionId: Long? = null
        var src: String? = null
        var srcSet = false
        var userAgent: String? = null
        var userId: String? = null
        var userIdSet = false
        var version: String? = null
        var versionSet = false
        var visitorId: String? = null
        var visitorIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    // An explicit null for a required key throws unexpectedNull naming the JSON
                    // key; a missing key is handled after the loop instead.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Clearing bit 0 marks code as supplied, so the defaults constructor keeps the
                    // read value instead of its default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    store = this.nullableSdataStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // cancelled clears no mask bit; its presence is only checked after the loop,
                    // where absence throws missingProperty.
                    cancelled = this.booleanAdapter.fromJson(reader)
                    if (cancelled == null) {
                        throw Util.unexpectedNull("cancelled", "cancelled", reader)
                    }
                }

                3 -> {
                    duration = this.doubleAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }

                // cart and goldBonus accept null, so both an absent key and a JSON null leave them
                // null.
                4 -> cart = this.nullableWebViewCartAdapter.fromJson(reader)
                5 -> goldBonus = this.nullableWebViewGoldBonusAdapter.fromJson(reader)
                6 -> {
                    coupons = this.listOfWebViewCouponAdapter.fromJson(reader)
                    if (coupons == null) {
                        throw Util.unexpectedNull("coupons", "coupons", reader)
                    }
                }

                7 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    // Set even when the value is null, so a JSON null overwrites whatever campaign
                    // value construction produced.
                    campaignSet = true
                }

                8 -> {
                    clientTs = this.longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }

                9 -> {
                    deviceId = this.stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }

                10 -> {
                    isLoggedIn = this.booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }

                11 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }

                12 -> {
                    mobile = this.mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }

                13 -> {
                    os = this.operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }

                14 -> {
                    platform = this.stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }

                15 -> {
                    referrerUrl = this.nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }

                16 -> {
                    sessionId = this.longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }

                17 -> {
                    src = this.nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }

                18 -> {
                    userAgent = this.stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }

                19 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }

                20 -> {
                    version = this.nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }

                21 -> {
                    visitorId = this.nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        val result: WebViewCheckoutApplyCodesComplete
        // -4 is -1 with bits 0 and 1 cleared, meaning both code and store were read, so every
        // argument is at hand and the plain constructor runs without reflection. Example: input
        // with code but no store leaves mask0 at -2 and takes the defaults branch.
        if (mask0 == -4) {
            if (code == null) {
                throw NullPointerException(
                    "null cannot be cast to non-null type kotlin.String")
            } else if (cancelled == null) {
                throw Util.missingProperty("cancelled", "cancelled", reader)
            } else if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader)
            } else if (coupons == null) {
                throw Util.missingProperty("coupons", "coupons", reader)
            } else {
                result = WebViewCheckoutApplyCodesComplete(code, store, cancelled, duration, cart, goldBonus, coupons)
            }
        } else {
            // Some defaults are needed, so go through the synthetic defaults constructor.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the constructor plus an int mask and the
                // default-constructor marker; MutableList::class.java resolves to java.util.List,
                // the erased type of the coupons parameter.
                localConstructor = WebViewCheckoutApplyCodesComplete::class.java.getDeclaredConstructor(
                    String::class.java,
                    NetworkSDataEvent.SdataStore::class.java,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    WebViewCart::class.java,
                    WebViewGoldBonus::class.java,
                    MutableList::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Seven values, then mask0 telling the constructor which parameters to default, then
            // null for the marker. With mask0 = -2, bit 1 stays set, so store gets its default
            // even though args[1] is null.
            var args = arrayOfNulls<Any>(9)
            args[0] = code
            args[1] = store
            // These parameters have no default, so they must still be present even on this path.
            args[2] = cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader)
            args[3] = duration ?: throw Util.missingProperty("duration", "duration", reader)
            args[4] = cart
            args[5] = goldBonus
            args[6] = coupons ?: throw Util.missingProperty("coupons", "coupons", reader)
            args[7] = mask0
            args[8] = null
            // Reflection wraps exceptions thrown by the constructor in InvocationTargetException.
            result = localConstructor!!.newInstance(*args)
        }
        // Properties outside the constructor are set on the finished object, so they work the same
        // on both construction paths.
        if (campaignSet) {
            result.campaign = campaign
        }
        // For non-null properties, an absent key keeps the value the object already holds after
        // construction.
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
     * The top-level value may not be null; callers that need null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WebViewCheckoutApplyCodesComplete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("store")
        // Null values of nullable properties go through the writer's null handling, so whether
        // their key appears depends on its serializeNulls setting.
        this.nullableSdataStoreAdapter.toJson(writer, value_.store)
        writer.name("cancelled")
        this.booleanAdapter.toJson(writer, value_.cancelled)
        writer.name("duration")
        this.doubleAdapter.toJson(writer, value_.duration)
        writer.name("cart")
        this.nullableWebViewCartAdapter.toJson(writer, value_.cart)
        writer.name("gold_bonus")
        // The goldBonus property is written under gold_bonus, the same key options matches at
        // index 5 when reading.
        this.nullableWebViewGoldBonusAdapter.toJson(writer, value_.goldBonus)
        writer.name("coupons")
        this.listOfWebViewCouponAdapter.toJson(writer, value_.coupons)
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

    override fun toString(): String {
        // The capacity 55 equals the length of the appended text, so the builder never has to
        // grow.
        return buildString(55) { append("GeneratedJsonAdapter(WebViewCheckoutApplyCodesComplete)") }
    }
}
