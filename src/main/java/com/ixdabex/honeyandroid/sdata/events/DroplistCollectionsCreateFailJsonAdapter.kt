/*
 * Converts DroplistCollectionsCreateFail events to and from JSON with Moshi. fromJson reads each
 * key through a delegate adapter, chosen by the key's index in the options table. After the whole
 * object is read, it passes collection_name and code to a constructor and then assigns SdataEvent
 * properties such as client_ts onto the result. collection_name has no default, so its absence
 * throws. Code does have a default, and when code is absent a reflective constructor that fills in
 * defaults is used and cached in constructorRef. toJson writes the keys in the options order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroplistCollectionsCreateFailJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistCollectionsCreateFail>() {

    /**
     * selectName returns a key's index in this list, and the when branches in fromJson match on
     * that index, so entries cannot be reordered without renumbering those branches; 0 and 1 are
     * constructor parameters and 2 to 16 are SdataEvent properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "collection_name",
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
     * Serves collection_name, code and every other non-null string key; fromJson adds its own null
     * check after each read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "collection_name")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter<SdataEvent.Campaign?>(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Shared by client_ts and session_id, and both are null-checked after reading.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "is_logged_in")
    /**
     * These are non-null adapter types, and fromJson throws if mobile or os holds JSON null.
     */
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter<SdataEvent.OperatingSystem>(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Used for referrer_url and visitor_id, the string keys allowed to be null; their reads set a
     * flag instead of being null-checked.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

    @Volatile
    private var constructorRef: Constructor<DroplistCollectionsCreateFail>? = null
    /**
     * Throws on JSON null for any non-null key and on a missing collection_name; building waits
     * until endObject so that the mask is complete before a constructor is chosen.
     */
    override fun fromJson(reader: JsonReader): DroplistCollectionsCreateFail? {
        reader.beginObject()
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var num: Int = -1
        // These flags tell a key sent as JSON null apart from a key never sent, which a null local
        // cannot do for nullable properties.
        var campaignSet: Boolean = false
        var referrerUrlSet: Boolean = false
        var visitorIdSet: Boolean = false
        // Each local stays null until its key is read; a key repeated in the JSON keeps its last
        // value.
        var collectionName: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra payload fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    collectionName = stringAdapter.fromJson(reader)
                    // JSON null for collection_name throws here; an absent key is only caught
                    // after endObject, by missingProperty.
                    if (collectionName == null) {
                        throw Util.unexpectedNull("collection_name", "collection_name", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // Bit 1 is cleared only after the null check passes, which is why the -3
                    // branch below can cast code to String unchecked.
                    num = num and 2.inv()
                }
                2 -> {
                    // Campaign is not a constructor parameter, so its presence is recorded in
                    // campaignSet instead of the mask.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                3 -> {
                    // Each non-null property throws through unexpectedNull, which names the JSON
                    // key and the reader's path.
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                4 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                5 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                6 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                7 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                8 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                9 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                10 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                11 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                12 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                13 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                14 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                15 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                16 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        val result: DroplistCollectionsCreateFail
        // Only bit 1, for code, is ever cleared, so num ends at -3 when code was read and stays -1
        // otherwise; collection_name has no bit because it has no default.
        if (num == -3) {
            // collection_name can still be missing in this branch, and missingProperty throws when
            // the key never appeared, even though code was present.
            result = DroplistCollectionsCreateFail(
                collectionName ?: throw Util.missingProperty("collection_name", "collection_name", reader),
                code as String
            )
        } else {
            // Reached only when code was absent; num is then -1, and its set bit 1 makes the
            // constructor use the default code.
            val localConstructor: Constructor<DroplistCollectionsCreateFail> = this.constructorRef
                ?: DroplistCollectionsCreateFail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Code is null here and is replaced through its mask bit, while the final null fills
            // the marker parameter; an empty object {} reaches this call and throws on
            // collection_name only after the constructor has been looked up and cached.
            result = localConstructor.newInstance(
                collectionName ?: throw Util.missingProperty("collection_name", "collection_name", reader),
                code,
                Integer.valueOf(num),
                null
            )
        }
        // SdataEvent properties are applied only after construction; campaign is overwritten only
        // when its key was read, so JSON null clears it while an absent key leaves the value the
        // object was built with.
        if (campaignSet) {
            result.campaign = campaign
        }
        // For non-null properties a null local can only mean the key was absent, so the value from
        // construction is kept.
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
        result.src = src ?: result.src
        result.user_agent = userAgent ?: result.user_agent
        result.user_id = userId ?: result.user_id
        result.version = version ?: result.version
        if (visitorIdSet) {
            result.visitor_id = visitorId
        }
        return result
    }

    /**
     * Writes collection_name, then code, then every SdataEvent property in options-table order.
     */
    override fun toJson(writer: JsonWriter, droplistCollectionsCreateFail: DroplistCollectionsCreateFail?) {
        // A null event fails before beginObject, so nothing partial reaches the writer.
        if (droplistCollectionsCreateFail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection_name")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.collection_name)
        writer.name("code")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.code)
        writer.name("campaign")
        // Nullable values such as campaign go to their adapters as null, and how a null is written
        // is left to that adapter and the writer's serializeNulls setting.
        nullableCampaignAdapter.toJson(writer, droplistCollectionsCreateFail.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, droplistCollectionsCreateFail.client_ts)
        writer.name("device_id")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.device_id)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, droplistCollectionsCreateFail.is_logged_in)
        writer.name("language")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, droplistCollectionsCreateFail.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, droplistCollectionsCreateFail.os)
        writer.name("platform")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, droplistCollectionsCreateFail.referrer_url)
        writer.name("session_id")
        longAdapter.toJson(writer, droplistCollectionsCreateFail.session_id)
        writer.name("src")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.user_agent)
        writer.name("user_id")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.user_id)
        writer.name("version")
        stringAdapter.toJson(writer, droplistCollectionsCreateFail.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, droplistCollectionsCreateFail.visitor_id)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the label: 20 characters for the prefix plus 31 for the
     * parenthesised class name.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(51)
        return sb.append("GeneratedJsonAdapter").append("(DroplistCollectionsCreateFail)")
            .toString()
    }
}
