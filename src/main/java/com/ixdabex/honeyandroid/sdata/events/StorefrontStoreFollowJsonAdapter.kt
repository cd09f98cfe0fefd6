/*
 * Converts StorefrontStoreFollow events to and from JSON with Moshi, delegating each property to a
 * per-type adapter obtained from the Moshi instance at construction. Reading collects matched keys
 * into locals. It then builds the object through a reflective defaults constructor that receives
 * only store, code and a bit mask, and assigns the remaining properties afterwards. Writing emits
 * all seventeen names in one fixed order. The cached constructor is the only state kept between
 * calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class StorefrontStoreFollowJsonAdapter(moshi: Moshi) : JsonAdapter<StorefrontStoreFollow>() {
    /**
     * Holds the reflective constructor after its first lookup; volatile so a value stored by one
     * thread is visible to others reading the field.
     */
    @Volatile
    private var constructorRef: Constructor<StorefrontStoreFollow>? = null

    /**
     * selectName returns the index of the matched name in this list, and fromJson's when branches
     * are keyed on those indexes, so inserting or reordering entries shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "store",
        "code",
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
     * Each adapter is resolved once per adapter instance; the trailing string names the property
     * in lookup errors.
     */
    private val sdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore> = moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")
    /**
     * Shared by every non-null String property, such as device_id, language and user_id, though it
     * was requested under the name code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val campaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Serves the two String properties that accept JSON null: referrer_url and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): StorefrontStoreFollow {
        // Bit 1 cleared means "code" was read; set bits tell the constructor to use its default
        var mask0 = -1
        // Every local starts null so that a key missing from the JSON can be told apart from one
        // that was read.
        var store: SdataEvent.SdataStore? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // Campaign, referrer_url and visitor_id may legitimately be null, so a separate flag
        // records that the key was present; an explicit JSON null then still overwrites the
        // instance's value.
        var campaignSet = false
        var clientTs: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_urlSet = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var visitor_idSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields throw as soon as an explicit null is read, rather than waiting
                // for construction.
                0 -> store = sdataStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Example: -1 and 0xfffffffd gives -3, clearing only bit 1 and leaving every
                    // other bit set.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    campaign = campaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                3 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                4 -> device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                5 -> is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                6 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                7 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                8 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                9 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                10 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = true
                }
                11 -> session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                12 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                13 -> user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                14 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                15 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                16 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = true
                }
            }
        }
        reader.endObject()
        // The parameter list is the two declared parameters followed by the int mask and the
        // marker type that selects the defaults constructor.
        val localConstructor: Constructor<StorefrontStoreFollow> = this.constructorRef
            ?: StorefrontStoreFollow::class.java.getDeclaredConstructor(
                SdataEvent.SdataStore::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // If code was absent, null is passed and mask0 is still -1, so bit 1 is set and the
        // constructor applies the declared default; the trailing null fills the marker slot. A
        // missing store throws here instead.
        return localConstructor.newInstance(
            store
                ?: throw Util.missingProperty("store", "store", reader),
            code,
            mask0,
            null
        ).also { event ->
            if (campaignSet) event.campaign = campaign
            // Properties beyond store and code are assigned after construction and only when the
            // JSON supplied them, so absent keys keep the value the new instance already holds.
            if (clientTs != null) event.clientTs = clientTs
            device_id?.let { event.deviceId = it }
            if (is_logged_in != null) event.isLoggedIn = is_logged_in
            language?.let { event.language = it }
            mobile?.let { event.mobile = it }
            os?.let { event.os = it }
            platform?.let { event.platform = it }
            if (referrer_urlSet) event.referrerUrl = referrer_url
            if (session_id != null) event.sessionId = session_id
            src?.let { event.src = it }
            user_agent?.let { event.userAgent = it }
            user_id?.let { event.userId = it }
            version?.let { event.version = it }
            if (visitor_idSet) event.visitorId = visitor_id
        }
    }

    @Suppress("LongMethod")
    override fun toJson(writer: JsonWriter, value: StorefrontStoreFollow?) {
        // Null values are rejected here; wrapping the adapter with nullSafe handles them instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, in the same order as options, whether or not it differs from
        // its default.
        writer.beginObject()
        writer.name("store")
        sdataStoreAdapter.toJson(writer, value.store)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        campaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, value.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitorId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StorefrontStoreFollow)"
    }
}
