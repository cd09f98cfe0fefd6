/*
 * Reads and writes AppWebViewOfferCheckout as a JSON object through Moshi, handing each value to
 * an adapter that is looked up once per Moshi instance. fromJson matches each key to an index in
 * the options table and stores the decoded value in a local. It then builds the object, either
 * with the plain constructor or with a reflected default-argument constructor chosen by a bitmask,
 * and finally assigns the properties that live outside the constructor. toJson writes every key in
 * a fixed order. The reflected constructor is cached on the adapter, so later calls skip the
 * reflection lookup.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.sdata.events

import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferActivation
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.OfferCart
import com.ixdabex.honeyandroid.honeyJsBridge.sdata.model.SdataBrowser
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Campaign
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.Mobile
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.OperatingSystem
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent.SdataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppWebViewOfferCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<AppWebViewOfferCheckout>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions, so inserting or reordering a name means renumbering those branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
      "webview_client_version", "order_id", "offer_activations", "cart", "store", "browser", "campaign",
      "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
      "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by code, device_id, language, platform and user_agent; fromJson turns a JSON null
     * read through it into an unexpectedNull error rather than storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "webviewClientVersion")

    private val nullableListOfOfferActivationAdapter: JsonAdapter<List<OfferActivation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OfferActivation::class.java), emptySet(),
            "offerActivations")

    private val nullableOfferCartAdapter: JsonAdapter<OfferCart?> = moshi.adapter(OfferCart::class.java, emptySet(),
      "cart")

    private val sdataStoreAdapter: JsonAdapter<SdataStore> = moshi.adapter(SdataStore::class.java, emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> = moshi.adapter(SdataBrowser::class.java,
      emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter(Campaign::class.java, emptySet(),
      "campaign")

    /**
     * Reused for both client_ts and session_id; the primitive long type means a JSON null cannot
     * be decoded into it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter(OperatingSystem::class.java,
      emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<AppWebViewOfferCheckout>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append("(AppWebViewOfferCheckout)")
    }

    /**
     * Single pass over the object: each value goes into a local, and the object is built only
     * after endObject, because constructor parameters and body properties have to be set in
     * separate steps.
     */
    override fun fromJson(reader: JsonReader): AppWebViewOfferCheckout {
        reader.beginObject()

        // Bit 0 is cleared once "code" is read; otherwise the constructor with default values is used
        var mask0 = -1
        var code: String? = null
        var webviewClientVersion: String? = null
        var orderId: String? = null
        var offerActivations: List<OfferActivation>? = null
        var cart: OfferCart? = null
        var store: SdataStore? = null
        var browser: SdataBrowser? = null
        // The *Set flags separate an explicit JSON null from an absent key for nullable body
        // properties: a null that was present overwrites the class default, while an absent key
        // leaves the default in place.
        var campaignSet = false
        var campaign: Campaign? = null
        // Non-null properties are held as nullable locals, and null here means the key never
        // appeared, since their branches throw on a JSON null.
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: Mobile? = null
        var os: OperatingSystem? = null
        var platform: String? = null
        var referrer_urlSet = false
        var referrer_url: String? = null
        var session_id: Long? = null
        var srcSet = false
        var src: String? = null
        var user_agent: String? = null
        var user_idSet = false
        var user_id: String? = null
        var versionSet = false
        var version: String? = null
        var visitor_idSet = false
        var visitor_id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value both, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Only bit 0 is ever cleared, so the mask records just whether "code" was
                    // read.
                    mask0 = mask0 and 1.inv()
                }
                1 -> webviewClientVersion = nullableStringAdapter.fromJson(reader)
                2 -> orderId = nullableStringAdapter.fromJson(reader)
                3 -> offerActivations = nullableListOfOfferActivationAdapter.fromJson(reader)
                4 -> cart = nullableOfferCartAdapter.fromJson(reader)
                5 -> {
                    // A JSON null throws here; a missing "store" key is caught later by
                    // missingProperty in both construction paths.
                    store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                }
                6 -> browser = nullableSdataBrowserAdapter.fromJson(reader)
                7 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                8 -> {
                    client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                9 -> {
                    device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                10 -> {
                    is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in",
                      reader)
                }
                11 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                }
                12 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                13 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                }
                14 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                15 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = true
                }
                16 -> {
                    session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                17 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }
                18 -> {
                    user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                19 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    user_idSet = true
                }
                20 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }
                21 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = true
                }
                else -> {
                }
            }
        }

        reader.endObject()

        val result: AppWebViewOfferCheckout
        // Starting from -1 (all bits set), clearing bit 0 gives -2, so -2 means "code" was read
        // and every constructor argument is already known. Absent optional keys such as order_id
        // are passed as null on this path, not as defaults.
        if (mask0 == -2) {
            result = AppWebViewOfferCheckout(
                code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                webviewClientVersion = webviewClientVersion,
                orderId = orderId, offerActivations = offerActivations, cart = cart, store = store ?: throw Util.missingProperty(
                "store", "store", reader), browser = browser)
        } else {
            // Reflectively finds the default-argument constructor: the seven declared parameters,
            // then an int mask and a marker type, and stores it in constructorRef for later calls.
            val localConstructor: Constructor<AppWebViewOfferCheckout> = this.constructorRef
                ?: AppWebViewOfferCheckout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, List::class.java, OfferCart::class.java, SdataStore::class.java,
                SdataBrowser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 stays -1 here, so bit 0 tells the constructor to use its own default for code
            // (passed as null). The trailing null fills the marker parameter.
            result = localConstructor.newInstance(code, webviewClientVersion, orderId, offerActivations, cart,
                store ?: throw Util.missingProperty("store", "store", reader), browser, mask0, null)
        }
        // Body properties are assigned after construction because they are not constructor
        // parameters; this step has to come after result exists.
        if (campaignSet) {
            result.campaign = campaign
        }
        // The elvis keeps the value set at construction when the key was absent. A present key
        // always has a non-null value here, because its branch would have thrown on null.
        result.client_ts = client_ts ?: result.client_ts
        result.device_id = device_id ?: result.device_id
        result.is_logged_in = is_logged_in ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        // Assigned even when the decoded value is null, as long as the key was present.
        if (referrer_urlSet) {
            result.referrer_url = referrer_url
        }
        result.session_id = session_id ?: result.session_id
        if (srcSet) {
            result.src = src
        }
        result.user_agent = user_agent ?: result.user_agent
        if (user_idSet) {
            result.user_id = user_id
        }
        if (versionSet) {
            result.version = version
        }
        if (visitor_idSet) {
            result.visitor_id = visitor_id
        }
        return result
    }

    /**
     * A null root value is rejected outright, so callers that need to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AppWebViewOfferCheckout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as the options table. Whether null
        // values appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("webview_client_version")
        nullableStringAdapter.toJson(writer, value.webviewClientVersion)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("offer_activations")
        nullableListOfOfferActivationAdapter.toJson(writer, value.offerActivations)
        writer.name("cart")
        nullableOfferCartAdapter.toJson(writer, value.cart)
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value.store)
        writer.name("browser")
        nullableSdataBrowserAdapter.toJson(writer, value.browser)
        writer.name("campaign")
        // Campaign, referrer_url, src, user_id, version and visitor_id are written through
        // nullable adapters, so a null property produces a JSON null, or nothing if the writer
        // drops nulls.
        nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        // Non-null properties go through adapters that reject null, so each must hold a value by
        // the time it is written.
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
