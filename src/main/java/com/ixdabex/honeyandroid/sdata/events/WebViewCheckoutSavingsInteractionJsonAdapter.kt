/*
 * Converts WebViewCheckoutSavingsInteraction objects to and from JSON with Moshi, handing each of
 * the eighteen keys to a per-type adapter built once in the constructor. fromJson reads keys in
 * any order into locals. It then builds the object from code, action and store through either the
 * plain constructor or a reflected default-argument constructor. After that it copies the
 * remaining fields onto the object as mutable properties. toJson writes the fields back under the
 * same key names, and the reflected constructor is looked up lazily and cached in a shared field.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.CouponApplyEvent
import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class WebViewCheckoutSavingsInteractionJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebViewCheckoutSavingsInteraction>() {

    @Volatile
    private var constructorRef: Constructor<WebViewCheckoutSavingsInteraction>? = null
    /**
     * A key's position is the index selectName returns, so the when branches in fromJson depend on
     * this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "action", "store", "campaign", "client_ts", "device_id", "is_logged_in",
        "language", "mobile", "os", "platform", "referrer_url", "session_id",
        "src", "user_agent", "user_id", "version", "visitor_id"
    )
    /**
     * Shared by all non-null String fields; a null result is rejected by each caller, which names
     * the offending key in the exception.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")
    private val sDataWebViewSavingsInteractionTypeAdapter = moshi.adapter<CouponApplyEvent>(
        CouponApplyEvent::class.java, emptySet(), "action"
    )
    private val nullableSdataStoreAdapter =
        moshi.adapter<NetworkSDataEvent.SdataStore?>(
            NetworkSDataEvent.SdataStore::class.java,
            emptySet(),
            "store"
        )
    private val nullableCampaignAdapter =
        moshi.adapter<NetworkSDataEvent.Campaign?>(
            NetworkSDataEvent.Campaign::class.java,
            emptySet(),
            "campaign"
        )
    /**
     * Requested for the primitive long type but typed Long? so a null result can be checked at the
     * call site; session_id reuses it.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaPrimitiveType, emptySet(), "client_ts")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")
    private val mobileAdapter = moshi.adapter<NetworkSDataEvent.Mobile>(
        NetworkSDataEvent.Mobile::class.java,
        emptySet(), "mobile"
    )
    private val operatingSystemAdapter = moshi.adapter<NetworkSDataEvent.OperatingSystem>(
        NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os"
    )
    /**
     * Used for every optional string field, where a JSON null is a legitimate value that gets
     * stored.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

    /**
     * Missing keys are handled per field: code and store fall back to constructor defaults, and
     * action is required. Nullable fields keep their defaults unless the key appears, even as
     * null. The remaining non-null fields keep whatever the constructed object already holds.
     */
    override fun fromJson(reader: JsonReader): WebViewCheckoutSavingsInteraction {
        var code: String? = null
        var action: CouponApplyEvent? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        // Bit i set means constructor parameter i takes its default; starting from -1, every
        // parameter is defaulted until its key is read.
        var mask0 = -1
        // These flags tell an absent key from an explicit JSON null for nullable fields, since
        // both leave the local null.
        var campaignSet = false
        var referrerUrlSet = false
        var srcSet = false
        var userIdSet = false
        var versionSet = false
        var visitorIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra JSON fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 0, turning -1 into -2, to mark code as supplied.
                    mask0 = mask0 and 1.inv()
                }

                1 -> action = sDataWebViewSavingsInteractionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)

                2 -> {
                    store = nullableSdataStoreAdapter.fromJson(reader)
                    // -5 is the inverse of 4 and clears bit 2 for store; with code also read the
                    // mask becomes -6, the value tested after parsing.
                    mask0 = mask0 and -5
                }

                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }

                4 -> {
                    // Like the other non-null fields below, a present-but-null value throws while
                    // an absent key is tolerated and handled after construction.
                    client_ts = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client_ts",
                        "client_ts", reader
                    )
                }

                5 -> {
                    device_id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }

                6 -> {
                    is_logged_in = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }

                7 -> {
                    language = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }

                8 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobile", "mobile",
                        reader
                    )
                }

                9 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                }

                10 -> {
                    platform = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }

                11 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }

                12 -> {
                    session_id = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }

                13 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    srcSet = true
                }

                14 -> {
                    user_agent = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }

                15 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }

                16 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    versionSet = true
                }

                17 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }

        reader.endObject()
        val result: WebViewCheckoutSavingsInteraction
        // Both defaulted parameters (code, store) present: call the primary constructor directly
        if (mask0 == -6) {
            result = WebViewCheckoutSavingsInteraction(
                code as String,
                action ?: throw Util.missingProperty(
                    "action", "action", reader
                ), store
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the three parameters, the bit
            // mask and a marker. Bits still set in mask0 choose which defaulted parameters are
            // replaced. For example, mask -2 (code read, store absent) keeps the parsed code and
            // defaults store.
            val constructorLet = constructorRef ?: WebViewCheckoutSavingsInteraction::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    CouponApplyEvent::class.java,
                    NetworkSDataEvent.SdataStore::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also {
                    this.constructorRef = it
                }
            val objArray = arrayOfNulls<Any?>(5)
            objArray[0] = code
            // action is checked on both construction paths, so a missing action key fails here
            // rather than inside the read loop.
            objArray[1] = action ?: throw Util.missingProperty("action", "action", reader)
            objArray[2] = store
            objArray[3] = mask0
            objArray[4] = null
            result = constructorLet.newInstance(*objArray)
        }
        // Properties outside the constructor are assigned afterwards, which relies on them being
        // mutable on the event type.
        result.apply {
            if (campaignSet) {
                this.campaign = campaign
            }
            // A null local here can only mean the key was absent, because nulls were rejected
            // while reading, so the value set during construction is kept.
            this.client_ts = client_ts ?: this.client_ts
            this.device_id = device_id ?: this.device_id
            this.is_logged_in = is_logged_in ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            if (referrerUrlSet) {
                this.referrer_url = referrer_url
            }
            this.session_id = session_id ?: this.session_id
            if (srcSet) {
                this.src = src
            }
            this.user_agent = user_agent ?: this.user_agent
            if (userIdSet) {
                this.user_id = user_id
            }
            if (versionSet) {
                this.version = version
            }
            if (visitorIdSet) {
                this.visitor_id = visitor_id
            }
        }
        return result
    }

    /**
     * Emits names in the same order as options; whether null optional values appear in the output
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: WebViewCheckoutSavingsInteraction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("action")
        sDataWebViewSavingsInteractionTypeAdapter.toJson(writer, value_.action)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value_.store)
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

    /**
     * The capacity of 55 is exactly the length of the fixed label.
     */
    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(WebViewCheckoutSavingsInteraction)")
        }
    }
}
