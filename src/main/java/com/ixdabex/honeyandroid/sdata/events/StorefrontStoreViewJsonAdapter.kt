/*
 * Converts StorefrontStoreView events to and from JSON objects with Moshi. Each property goes
 * through a sub-adapter that is fetched once from the Moshi instance at construction. fromJson
 * reads every known key into a local and rejects JSON null on non-null properties. It then builds
 * the object in one of two ways: through the primary constructor when code was present, or else
 * through a defaults constructor found by reflection and steered by a bit mask. Properties the
 * constructor does not take are assigned onto the new instance afterwards, and absent keys leave
 * the instance's own values. toJson writes all properties in one fixed key order, and the cached
 * constructor reference is the only mutable state shared between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent.Campaign
import com.ixdabex.honeyandroid.sdata.SdataEvent.Mobile
import com.ixdabex.honeyandroid.sdata.SdataEvent.OperatingSystem
import com.ixdabex.honeyandroid.sdata.SdataEvent.SdataStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi is used only to look up the sub-adapters below, so one adapter instance can serve many
 * reads and writes.
 */
class StorefrontStoreViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorefrontStoreView>() {
    /**
     * selectName returns a position in this list, and the branches in fromJson are numbered by
     * that position. Inserting or reordering a name therefore means renumbering every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store",
        "mobileStore", "code", "campaign", "client_ts", "device_id", "is_logged_in",
        "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
        "user_agent", "user_id", "version", "visitor_id")

    /**
     * Non-null adapters are used for store and mobileStore, and fromJson throws unexpectedNull
     * when either holds JSON null.
     */
    private val sdataStoreAdapter: JsonAdapter<SdataStore> = moshi.adapter<SdataStore>(SdataStore::class.java, emptySet(), "store")

    private val mobileStoreAdapter: JsonAdapter<MobileStore> = moshi.adapter<MobileStore>(MobileStore::class.java, emptySet(),
        "mobileStore")

    /**
     * Shared by every non-null String property: code, device_id, language, platform, src,
     * user_agent, user_id and version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

    /**
     * Looked up for the primitive long type and reused for both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
        "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter<Mobile>(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter<OperatingSystem>(OperatingSystem::class.java,
        emptySet(), "os")

    /**
     * Used for referrer_url and visitor_id, the two string properties that accept an explicit JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<StorefrontStoreView>? = null

    /**
     * Capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StorefrontStoreView").append(')')
    }

    /**
     * Reads one object with its keys in any order. When a key repeats, the last value read wins.
     * Throws when a non-null property holds JSON null, or when store or mobileStore is missing.
     */
    override fun fromJson(reader: JsonReader): StorefrontStoreView? {
        var campaign: Campaign? = null
        var language: String? = null
        var is_logged_in: Boolean? = null
        var os: OperatingSystem? = null
        var session_id: Long? = null
        var version: String? = null
        var visitor_id: String? = null
        var referrer_url: String? = null
        var user_id: String? = null
        var client_ts: Long? = null
        var mobile: Mobile? = null
        var device_id: String? = null
        var platform: String? = null
        var user_agent: String? = null
        var code: String? = null
        var store: SdataStore? = null
        var mobileStore: MobileStore? = null
        var src: String? = null
        // These flags record that a nullable key appeared at all. An explicit null can then
        // overwrite the instance's value while an absent key leaves it alone, which a null local
        // by itself cannot tell apart.
        var `_set$campaign`: Boolean = false
        var `_set$referrer_url`: Boolean = false
        var `_set$visitor_id`: Boolean = false
        // Starts with every bit set, and a bit is cleared once its constructor argument is read.
        // In this adapter only bit 2, for code, is ever cleared.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    store = sdataStoreAdapter.fromJson(reader)
                    if (store == null) {
                        // Catches a key that is present with a JSON null; a store key that never
                        // appears is caught after the loop by missingProperty.
                        throw Util.unexpectedNull("store", "store", reader)
                    }
                }
                1 -> {
                    mobileStore = mobileStoreAdapter.fromJson(reader)
                    if (mobileStore == null) {
                        throw Util.unexpectedNull("mobileStore", "mobileStore", reader)
                    }
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // 0xfffffffb is all ones except the bit worth 4, so this clears bit 2 and
                    // marks the third constructor argument, code, as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Set even when the value is JSON null, so that null replaces the instance's
                    // campaign after construction.
                    `_set$campaign` = true
                }
                4 -> {
                    // client_ts is not a constructor argument. It is assigned after construction,
                    // so an absent key keeps the instance's value.
                    client_ts = longAdapter.fromJson(reader)
                    if (client_ts == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                5 -> {
                    device_id = stringAdapter.fromJson(reader)
                    if (device_id == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                6 -> {
                    is_logged_in = booleanAdapter.fromJson(reader)
                    if (is_logged_in == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                7 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                8 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                9 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                10 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                11 -> {
                    // JSON null is a valid value here and still counts as set, whereas the
                    // non-null string branches throw on it.
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    `_set$referrer_url` = true
                }
                12 -> {
                    session_id = longAdapter.fromJson(reader)
                    if (session_id == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                13 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                14 -> {
                    user_agent = stringAdapter.fromJson(reader)
                    if (user_agent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                15 -> {
                    user_id = stringAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                16 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                17 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    `_set$visitor_id` = true
                }
                -1 -> {
                    // The unmatched name is consumed together with its whole value, nested objects
                    // included, so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when code was read, because -1 with bit 2 cleared equals 0xfffffffb. For
        // example, an object holding store, mobileStore and code takes this branch, while the same
        // object without code leaves mask0 at -1 and goes to the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            if (store == null) {
                throw Util.missingProperty("store", "store", reader)
            }
            if (mobileStore == null) {
                throw Util.missingProperty("mobileStore", "mobileStore", reader)
            }
            // code is already non-null here, since its bit is cleared only after the null check;
            // this check just narrows its type to String for the call.
            if (code == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            // Inside apply, a non-null property whose key was absent keeps the instance's current
            // value through ?:, and the three flagged nullable properties are written only if
            // their key appeared.
            return StorefrontStoreView(
                store = store,
                mobileStore = mobileStore,
                code = code
            ).apply {
                if (`_set$campaign`) {
                    this.campaign = campaign
                }
                this.clientTs = client_ts ?: this.clientTs
                this.deviceId = device_id ?: this.deviceId
                this.isLoggedIn = is_logged_in ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (`_set$referrer_url`) {
                    this.referrerUrl = referrer_url
                }
                this.sessionId = session_id ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = user_agent ?: this.userAgent
                this.userId = user_id ?: this.userId
                this.version = version ?: this.version
                if (`_set$visitor_id`) {
                    this.visitorId = visitor_id
                }
            }
        } else {
            // The defaults constructor takes the declared arguments plus an int mask and a marker.
            // Each set bit makes it use that parameter's declared default, so code may be passed
            // as null here. The reflective lookup is stored in constructorRef and reused by later
            // calls.
            val localConstructor: Constructor<StorefrontStoreView> = constructorRef ?: StorefrontStoreView::class.java.getDeclaredConstructor(SdataStore::class.java,
                MobileStore::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // store and mobileStore are still required on this path and throw missingProperty when
            // absent. The trailing null fills the marker slot.
            return localConstructor.newInstance(store ?: throw Util.missingProperty("store",
                "store", reader),
                    mobileStore ?: throw Util.missingProperty("mobileStore", "mobileStore",
                reader),
                    code, mask0, null).apply {
                // Mirrors the assignments of the direct branch, so both construction paths give
                // the same result for the same input. Any change to one block needs the same
                // change in the other.
                if (`_set$campaign`) {
                    this.campaign = campaign
                }
                this.clientTs = client_ts ?: this.clientTs
                this.deviceId = device_id ?: this.deviceId
                this.isLoggedIn = is_logged_in ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (`_set$referrer_url`) {
                    this.referrerUrl = referrer_url
                }
                this.sessionId = session_id ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = user_agent ?: this.userAgent
                this.userId = user_id ?: this.userId
                this.version = version ?: this.version
                if (`_set$visitor_id`) {
                    this.visitorId = visitor_id
                }
            }
        }
    }

    /**
     * Writes every property under its JSON name in a fixed order, whatever the instance holds. A
     * null value_ throws, so callers that need null support must wrap the adapter with nullSafe().
     * Nullable values go through their nullable adapters, and whether a null is then emitted
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StorefrontStoreView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value_.store)
        writer.name("mobileStore")
        mobileStoreAdapter.toJson(writer, value_.mobileStore)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value_.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value_.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value_.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value_.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, value_.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitorId)
        writer.endObject()
    }
}
