/*
 * Converts StorefrontTagFilterAdded events to and from JSON with Moshi. fromJson reads each known
 * key into a local and then builds the object from tag, tag_type, store and code. It picks either
 * the primary constructor or a defaults constructor found by reflection, according to a bit mask
 * of which defaultable arguments appeared. The remaining event fields are then assigned onto the
 * instance, and absent keys keep the instance's values. toJson writes all properties in one fixed
 * key order, and the cached constructor reference is the only mutable state shared between calls.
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
 * Moshi is needed only at construction, to look up the sub-adapters held in the fields below.
 */
class StorefrontTagFilterAddedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StorefrontTagFilterAdded>() {
    /**
     * The position in this list is the branch number in fromJson, so tag is 0 and visitor_id is
     * 18. Inserting or reordering names shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "tag_type", "store",
        "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile",
        "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
        "version", "visitor_id")

    /**
     * Shared by tag, tag_type, referrer_url and visitor_id, and each of these accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "tag")

    /**
     * Nullable because store may be absent or null in this event, and fromJson makes no
     * missing-property check for it.
     */
    private val nullableSdataStoreAdapter: JsonAdapter<SdataStore?> = moshi.adapter<SdataStore?>(SdataStore::class.java, emptySet(),
        "store")

    /**
     * Used for code and every other non-null string. A JSON null read through it is rejected by
     * the explicit checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter<Campaign?>(Campaign::class.java, emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<Mobile> = moshi.adapter<Mobile>(Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<OperatingSystem> = moshi.adapter<OperatingSystem>(OperatingSystem::class.java,
        emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<StorefrontTagFilterAdded>? = null

    /**
     * 46 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 24 for
     * "StorefrontTagFilterAdded" and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StorefrontTagFilterAdded").append(')')
    }

    /**
     * Reads one object in any key order, skipping unknown keys, and the last value wins when a key
     * repeats. No key is required: an empty object {} yields null tag, tag_type and store, while
     * code takes its declared default. JSON null on a non-null property throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): StorefrontTagFilterAdded? {
        var is_logged_in: Boolean? = null
        var language: String? = null
        var os: OperatingSystem? = null
        var tag_type: String? = null
        var session_id: Long? = null
        var campaign: Campaign? = null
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
        var tag: String? = null
        var src: String? = null
        // These flags tell an explicit null apart from an absent key for the three nullable fields
        // assigned after construction.
        var `_set$campaign`: Boolean = false
        var `_set$referrer_url`: Boolean = false
        var `_set$visitor_id`: Boolean = false
        // Bit n stands for constructor argument n. Bits 0, 1 and 3 (tag, tag_type and code) are
        // cleared as they are read, but bit 2 for store never is, since store declares no default.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0. A JSON null still counts as supplied, so that null
                    // goes straight to the constructor.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tag_type = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1, the tag_type argument.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // Plain assignment with no mask bit and no null check: a missing store stays null
                // and an explicit null is accepted.
                2 -> store = nullableSdataStoreAdapter.fromJson(reader)
                3 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // 0xfffffff7 clears bit 3, because code is the fourth argument, after tag,
                    // tag_type and store.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Marked as set even for JSON null, so that null overwrites the instance's
                    // campaign after construction.
                    `_set$campaign` = true
                }
                5 -> {
                    client_ts = longAdapter.fromJson(reader)
                    if (client_ts == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                6 -> {
                    device_id = stringAdapter.fromJson(reader)
                    if (device_id == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                7 -> {
                    is_logged_in = booleanAdapter.fromJson(reader)
                    if (is_logged_in == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                8 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                9 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                10 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                11 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                12 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    // Same pattern as campaign: an explicit null replaces the instance value, and
                    // an absent key keeps it.
                    `_set$referrer_url` = true
                }
                13 -> {
                    session_id = longAdapter.fromJson(reader)
                    if (session_id == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                14 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                15 -> {
                    user_agent = stringAdapter.fromJson(reader)
                    if (user_agent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                16 -> {
                    user_id = stringAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                17 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                18 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    `_set$visitor_id` = true
                }
                -1 -> {
                    // Consumes the unmatched name and its whole value, nested containers included,
                    // so the next hasNext and selectName start at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff4 is -1 with bits 0, 1 and 3 cleared (…ff to …fe to …fc to …f4). It is reached
        // only when tag, tag_type and code were all present. For example, an object with only code
        // and tag leaves bit 1 set, giving 0xfffffff6, so it takes the reflective path and
        // tag_type gets its default.
        if (mask0 == 0xfffffff4.toInt()) {
            // The bit for code is cleared only after its null check, so this check just narrows
            // code to String for the call.
            if (code == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            }
            // Non-null fields absent from the JSON keep the instance's values through ?:, and the
            // flagged nullable fields are written only when their key appeared.
            return StorefrontTagFilterAdded(
                tag = tag,
                tag_type = tag_type,
                store = store,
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
            // The lookup signature lists the four declared parameter types, then the int mask and
            // the marker type. The constructor found is cached in constructorRef for later calls.
            val localConstructor: Constructor<StorefrontTagFilterAdded> = constructorRef ?: StorefrontTagFilterAdded::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, SdataStore::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }

            // tag, tag_type and code may be null here, because each set bit in mask0 makes the
            // constructor use that parameter's default. store is passed exactly as read, and the
            // final null fills the marker slot.
            return localConstructor.newInstance(tag, tag_type, store, code, mask0, null).apply {
                // Repeats the direct branch's assignments, so both construction paths yield
                // identical field values. A field added to one block must be added to the other.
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
     * Always writes all nineteen keys in the order of options. A null value_ throws, so callers
     * wanting null support must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StorefrontTagFilterAdded?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        // tag and tag_type go through the nullable adapter, so a null value is handed to the
        // writer instead of throwing.
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("tag_type")
        nullableStringAdapter.toJson(writer, value_.tag_type)
        writer.name("store")
        // The nullable store adapter accepts a missing store here, matching the optional store in
        // fromJson.
        nullableSdataStoreAdapter.toJson(writer, value_.store)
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
