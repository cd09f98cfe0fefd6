/*
 * Converts WebViewCheckoutApplyCouponsPillShown events to and from JSON with Moshi, mapping
 * snake_case keys such as "drawer_state" and "num_coupons" onto the event's properties. fromJson
 * first reads each known key into a local holder. It then builds the object through the plain
 * constructor when "code" was present, or through a cached default-filling constructor when it was
 * absent. After that it copies the shared event fields onto the built object. toJson writes the
 * same keys back in a fixed order, and both directions share the delegate adapters obtained once
 * from the Moshi instance passed in.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CouponGoldStatus
import com.ixdabex.honeyandroid.api.honey.model.WebViewGoldBonus
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Campaign
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Mobile
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.OperatingSystem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebViewCheckoutApplyCouponsPillShownJsonAdapter(moshi: Moshi) : JsonAdapter<WebViewCheckoutApplyCouponsPillShown>() {
    /**
     * The position of each name here is the index that selectName returns, so the numbered
     * branches in fromJson depend on this order; adding or reordering a key means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "cta", "drawer_state", "max_coupons_tested", "num_coupons", "gold_bonus", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by every non-nullable string field (code, cta, device_id, language, platform,
     * user_agent), so a JSON null for any of them makes fromJson throw rather than store null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val sDataWebViewDrawerStateAdapter: JsonAdapter<CouponGoldStatus> = moshi.adapter(CouponGoldStatus::class.java, emptySet(), "drawerState")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxCouponsTested")

    private val nullableWebViewGoldBonusAdapter: JsonAdapter<WebViewGoldBonus?> = moshi.adapter(WebViewGoldBonus::class.java, emptySet(), "goldBonus")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java, emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java, emptySet(), "os")

    /**
     * Serves referrer_url, src, user_id, version and visitor_id, the string fields where null is
     * an accepted value, so a JSON null is stored instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Caches the reflective constructor lookup done in fromJson. It is volatile so a value stored
     * by one thread is seen by others, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebViewCheckoutApplyCouponsPillShown>? = null

    override fun fromJson(reader: JsonReader): WebViewCheckoutApplyCouponsPillShown {
        var result_: WebViewCheckoutApplyCouponsPillShown
        // Each set bit asks the default-filling constructor to use the declared default for that
        // parameter. It starts as all ones (-1), and reading "code" clears bit 0: -1 and
        // 0xfffffffe gives -2.
        var mask0 = -1
        var code: String? = null
        var cta: String? = null
        var drawerState: CouponGoldStatus? = null
        var maxCouponsTested: Int? = null
        var numberOfCouponsAvailable: Int? = null
        var goldBonus: WebViewGoldBonus? = null
        var campaign: Campaign? = null
        // The _set flags tell an absent key apart from a key present with JSON null. An explicit
        // null overwrites the object's value later, while an absent key leaves whatever value the
        // object already holds.
        var campaign_set = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_url_set = false
        var session_id: Long? = null
        var src: String? = null
        var src_set = false
        var user_agent: String? = null
        var user_id: String? = null
        var user_id_set = false
        var version: String? = null
        var version_set = false
        var visitor_id: String? = null
        var visitor_id_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed and ignored, so extra fields in the payload
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Bit 0 is cleared only after a non-null code was read, so the mask alone
                    // records whether code came from the JSON.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> cta = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
                2 -> drawerState = sDataWebViewDrawerStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawerState", "drawer_state", reader)
                3 -> maxCouponsTested = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCouponsTested", "max_coupons_tested", reader)
                4 -> numberOfCouponsAvailable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfCouponsAvailable", "num_coupons", reader)
                // goldBonus has no set flag; it goes straight into the constructor, so a JSON null
                // and a missing key both pass null.
                5 -> goldBonus = nullableWebViewGoldBonusAdapter.fromJson(reader)
                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaign_set = true
                }
                7 -> client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                8 -> device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                9 -> is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                10 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                11 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                12 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                13 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                14 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_url_set = true
                }
                15 -> session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                16 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    src_set = true
                }
                17 -> user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                18 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    user_id_set = true
                }
                19 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    version_set = true
                }
                20 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_id_set = true
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the only defaultable parameter this adapter tracks, code, was
        // supplied, so the ordinary constructor can be called without reflection.
        if (mask0 == -2) {
            if (code == null) {
                // Unreachable in practice, because the mask is -2 only when code was read as
                // non-null; the check narrows the type for the constructor call.
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            if (cta == null) {
                throw Util.missingProperty("cta", "cta", reader)
            }
            // The required fields cta, drawer_state, max_coupons_tested and num_coupons have no
            // defaults here, so a missing key fails with the JSON name in the message.
            if (drawerState == null) {
                throw Util.missingProperty("drawerState", "drawer_state", reader)
            }
            if (maxCouponsTested == null) {
                throw Util.missingProperty("maxCouponsTested", "max_coupons_tested", reader)
            }
            if (numberOfCouponsAvailable == null) {
                throw Util.missingProperty("numberOfCouponsAvailable", "num_coupons", reader)
            }
            result_ = WebViewCheckoutApplyCouponsPillShown(
                code = code,
                cta = cta,
                drawerState = drawerState,
                maxCouponsTested = maxCouponsTested,
                numberOfCouponsAvailable = numberOfCouponsAvailable,
                goldBonus = goldBonus)
        } else {
            // Taken when "code" was absent (mask still -1), so the class's own default for code
            // must be applied by the default-filling constructor.
            var localConstructor: Constructor<WebViewCheckoutApplyCouponsPillShown>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the event's six constructor parameters in
                // declaration order, followed by the Int mask and the marker type; any change to
                // the constructor signature must be mirrored here.
                localConstructor = WebViewCheckoutApplyCouponsPillShown::class.java.getDeclaredConstructor(String::class.java, String::class.java, CouponGoldStatus::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, WebViewGoldBonus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // code is passed as null here, but because bit 0 of mask0 is still set, the
            // constructor substitutes its default instead.
            result_ = localConstructor!!.newInstance(
                code,
                cta ?: throw Util.missingProperty("cta", "cta", reader),
                drawerState ?: throw Util.missingProperty("drawerState", "drawer_state", reader),
                maxCouponsTested ?: throw Util.missingProperty("maxCouponsTested", "max_coupons_tested", reader),
                numberOfCouponsAvailable ?: throw Util.missingProperty("numberOfCouponsAvailable", "num_coupons", reader),
                goldBonus,
                mask0,
                null)
        }
        // campaign and the fields below are not constructor parameters, so they are assigned to
        // the built object afterwards.
        if (campaign_set) {
            result_.campaign = campaign
        }
        // For non-nullable shared fields, the elvis keeps the object's current value when the key
        // was absent. For example, JSON with no client_ts leaves result_.client_ts as constructed.
        result_.client_ts = client_ts ?: result_.client_ts
        result_.device_id = device_id ?: result_.device_id
        result_.is_logged_in = is_logged_in ?: result_.is_logged_in
        result_.language = language ?: result_.language
        result_.mobile = mobile ?: result_.mobile
        result_.os = os ?: result_.os
        result_.platform = platform ?: result_.platform
        // Assigned only when the key appeared, so "referrer_url": null clears the field while a
        // missing key keeps the existing value.
        if (referrer_url_set) {
            result_.referrer_url = referrer_url
        }
        result_.session_id = session_id ?: result_.session_id
        if (src_set) {
            result_.src = src
        }
        result_.user_agent = user_agent ?: result_.user_agent
        if (user_id_set) {
            result_.user_id = user_id
        }
        if (version_set) {
            result_.version = version
        }
        if (visitor_id_set) {
            result_.visitor_id = visitor_id
        }
        return result_
    }

    /**
     * Null is rejected outright; callers needing nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WebViewCheckoutApplyCouponsPillShown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including the nullable ones. With Moshi's default serializeNulls
        // setting off, a null value and its name are left out of the output.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("cta")
        stringAdapter.toJson(writer, value_.cta)

        writer.name("drawer_state")
        sDataWebViewDrawerStateAdapter.toJson(writer, value_.drawerState)

        writer.name("max_coupons_tested")
        intAdapter.toJson(writer, value_.maxCouponsTested)

        writer.name("num_coupons")
        intAdapter.toJson(writer, value_.numberOfCouponsAvailable)

        writer.name("gold_bonus")
        // Written through the nullable adapter, so a null goldBonus becomes a JSON null (or is
        // omitted) instead of failing.
        nullableWebViewGoldBonusAdapter.toJson(writer, value_.goldBonus)

        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)

        writer.name("client_ts")
        // client_ts and session_id share longAdapter, and each is written as a JSON number.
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

    /**
     * Gives the adapter a readable name in Moshi error and debug output; 58 is only the builder's
     * initial capacity.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("WebViewCheckoutApplyCouponsPillShown").append(')')
    }
}
