/*
 * Converts JSON objects to and from AppWebViewCheckoutStoreSessionStarted using Moshi. fromJson
 * reads the object once and matches each key against a fixed name list, keeping values in locals
 * and flags. It then builds the instance in one of two ways: through the plain constructor, or,
 * when "code" was absent, through a defaults constructor found by reflection. After that it copies
 * the remaining fields onto the instance as properties. toJson writes all twenty keys back out in
 * the same order; the per-type adapters are fetched once, when this adapter is created.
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
 * moshi.adapter throws if it cannot build an adapter for a type, so a missing adapter for any
 * nested type fails when this adapter is created, not during parsing.
 */
class AppWebViewCheckoutStoreSessionStartedJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppWebViewCheckoutStoreSessionStarted>() {
    /**
     * selectName returns a position in this list, so the branch numbers in fromJson must change
     * together with this order; for example, "src" is 15 and "user_agent" is 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "webview_client_version", "store", "browser", "source_page", "campaign",
        "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
        "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id"
    )

    /**
     * Shared by every non-null String key (code, device_id, language, platform, user_agent), for
     * both reading and writing, even though it was requested with the name "code".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Shared by all nullable String keys; fromJson runs no null check after these reads, so a JSON
     * null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "webviewClientVersion"
    )

    private val sdataStoreAdapter: JsonAdapter<NetworkSDataEvent.SdataStore> =
        moshi.adapter(NetworkSDataEvent.SdataStore::class.java, emptySet(), "store")

    private val nullableSdataBrowserAdapter: JsonAdapter<SdataBrowser?> =
        moshi.adapter(SdataBrowser::class.java, emptySet(), "browser")

    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> =
        moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Requested for the primitive long type but returned as a boxed Long, so fromJson still tests
     * its result for null; it serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> =
        moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> =
        moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * The reflective defaults constructor is looked up on the first fromJson that lacks "code" and
     * reused afterwards; two threads racing here simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<AppWebViewCheckoutStoreSessionStarted>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppWebViewCheckoutStoreSessionStarted)"

    /**
     * Throws if store is missing or if any non-null key holds JSON null; keys not in options are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): AppWebViewCheckoutStoreSessionStarted {
        reader.beginObject()
        var code: String? = null
        var webviewClientVersion: String? = null
        var store: NetworkSDataEvent.SdataStore? = null
        var browser: SdataBrowser? = null
        var source_page: String? = null
        var campaign: NetworkSDataEvent.Campaign? = null
        // Set flags tell an absent key apart from an explicit JSON null for nullable fields
        // assigned after construction: only a key that appeared, even with null, overwrites the
        // instance's value.
        var setCampaign = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var setReferrerUrl = false
        var session_id: Long? = null
        var user_agent: String? = null
        var src: String? = null
        var setSrc = false
        var user_id: String? = null
        var setUserId = false
        var version: String? = null
        var setVersion = false
        var visitor_id: String? = null
        var setVisitorId = false

        // Bit mask for the defaults constructor. It starts as -1 with all bits set, meaning every
        // defaultable parameter still needs its default; reading "code" clears bit 0, giving -1
        // and -2 = -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        // A present but null "code" fails here instead of falling back to its
                        // default, because only an absent key leaves bit 0 set.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and -2
                }

                1 -> {
                    webviewClientVersion = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    store = this.sdataStoreAdapter.fromJson(reader)
                    // store has neither a set flag nor a default: a null value fails here, and an
                    // absent key fails later during construction.
                    if (store == null) {
                        throw Util.unexpectedNull("store", "store", reader)
                    }
                }

                3 -> {
                    browser = this.nullableSdataBrowserAdapter.fromJson(reader)
                }

                4 -> {
                    source_page = this.nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    setCampaign = true
                }

                6 -> {
                    client_ts = this.longAdapter.fromJson(reader)
                    // Non-null keys need no flags, because a null value throws here; after the
                    // loop, a null local can only mean the key was absent.
                    if (client_ts == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }

                7 -> {
                    device_id = this.stringAdapter.fromJson(reader)
                    if (device_id == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }

                8 -> {
                    is_logged_in = this.booleanAdapter.fromJson(reader)
                    if (is_logged_in == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }

                9 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }

                10 -> {
                    mobile = this.mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }

                11 -> {
                    os = this.operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }

                12 -> {
                    platform = this.stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }

                13 -> {
                    referrer_url = this.nullableStringAdapter.fromJson(reader)
                    setReferrerUrl = true
                }

                14 -> {
                    session_id = this.longAdapter.fromJson(reader)
                    if (session_id == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }

                15 -> {
                    src = this.nullableStringAdapter.fromJson(reader)
                    setSrc = true
                }

                16 -> {
                    user_agent = this.stringAdapter.fromJson(reader)
                    if (user_agent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }

                17 -> {
                    user_id = this.nullableStringAdapter.fromJson(reader)
                    setUserId = true
                }

                18 -> {
                    version = this.nullableStringAdapter.fromJson(reader)
                    setVersion = true
                }

                19 -> {
                    visitor_id = this.nullableStringAdapter.fromJson(reader)
                    setVisitorId = true
                }
            }
        }
        // endObject runs before the missing-property checks, so those errors are raised only after
        // the whole object has been consumed.
        reader.endObject()
        // Only bit 0 cleared: "code" was read, so the plain constructor can be used;
        // otherwise the synthetic defaults constructor fills in "code".
        if (mask0 == -2) {
            // The cast of code below cannot fail: mask0 equals -2 only after branch 0 has stored a
            // non-null value.
            val r = AppWebViewCheckoutStoreSessionStarted(
                code = code as String,
                webviewClientVersion = webviewClientVersion,
                store = if (store != null) store else {
                    throw Util.missingProperty(
                        "store",
                        "store",
                        reader
                    )
                },
                browser = browser,
                sourcePage = source_page
            )
            // Fields after sourcePage are not passed to the constructor here, so they are assigned
            // onto the new instance.
            if (setCampaign) {
                r.campaign = campaign
            }

            // An absent key leaves whatever value the instance already holds after construction.
            r.client_ts = if (client_ts != null) client_ts else r.client_ts

            r.device_id = device_id ?: r.device_id

            r.is_logged_in = is_logged_in ?: r.is_logged_in

            r.language = language ?: r.language

            r.mobile = mobile ?: r.mobile

            r.os = os ?: r.os

            r.platform = platform ?: r.platform

            // An explicit JSON null clears referrer_url here, while an absent key keeps its
            // current value.
            if (setReferrerUrl) {
                r.referrer_url = referrer_url
            }

            r.session_id = if (session_id != null) session_id else r.session_id


            if (setSrc) {
                r.src = src
            }

            r.user_agent = user_agent ?: r.user_agent

            if (setUserId) {
                r.user_id = user_id
            }

            if (setVersion) {
                r.version = version
            }

            if (setVisitorId) {
                r.visitor_id = visitor_id
            }
            return r
        } else {
            // Finds the constructor that takes the five declared parameter types plus an int mask
            // and Moshi's marker type; getDeclaredConstructor throws NoSuchMethodException if the
            // class has none.
            val localConstructor: Constructor<AppWebViewCheckoutStoreSessionStarted> =
                this.constructorRef ?: AppWebViewCheckoutStoreSessionStarted::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    NetworkSDataEvent.SdataStore::class.java,
                    SdataBrowser::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 0 makes the constructor use code's default while the
            // supplied arguments fill the other parameters; the trailing null fills the marker
            // slot.
            val r = localConstructor.newInstance(
                code,
                webviewClientVersion,
                if (store != null) store else {
                    throw Util.missingProperty(
                        "store",
                        "store",
                        reader
                    )
                },
                browser,
                source_page,
                mask0,
                null
            )
            // These assignments repeat the ones in the branch above, so any change to one branch
            // must be made in the other too.
            if (setCampaign) {
                r.campaign = campaign
            }

            r.client_ts = if (client_ts != null) client_ts else r.client_ts

            r.device_id = device_id ?: r.device_id

            r.is_logged_in = is_logged_in ?: r.is_logged_in

            r.language = language ?: r.language

            r.mobile = mobile ?: r.mobile

            r.os = os ?: r.os

            r.platform = platform ?: r.platform

            if (setReferrerUrl) {
                r.referrer_url = referrer_url
            }

            r.session_id = if (session_id != null) session_id else r.session_id

            if (setSrc) {
                r.src = src
            }

            r.user_agent = user_agent ?: r.user_agent

            if (setUserId) {
                r.user_id = user_id
            }

            if (setVersion) {
                r.version = version
            }

            if (setVisitorId) {
                r.visitor_id = visitor_id
            }
            return r
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppWebViewCheckoutStoreSessionStarted?
    ) {
        // This adapter accepts only non-null values; wrapping it with nullSafe() handles null
        // before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each field goes through the same
        // shared adapter that reads it, so a round trip keeps the JSON names.
        writer.beginObject()
        writer.name("code")

        this.stringAdapter.toJson(writer, value_.code)
        writer.name("webview_client_version")
        this.nullableStringAdapter.toJson(writer, value_.webviewClientVersion)
        writer.name("store")

        this.sdataStoreAdapter.toJson(writer, value_.store)
        writer.name("browser")

        this.nullableSdataBrowserAdapter.toJson(writer, value_.browser)
        writer.name("source_page")
        this.nullableStringAdapter.toJson(writer, value_.sourcePage)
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

        // session_id is written with the same long adapter that reads it and client_ts.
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

        // Nullable fields are passed to the writer as null; whether the name and value are emitted
        // then depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }
}
