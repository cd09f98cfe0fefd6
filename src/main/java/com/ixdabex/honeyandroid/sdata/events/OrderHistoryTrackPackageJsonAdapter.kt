/*
 * Converts OrderHistoryTrackPackage events to and from JSON objects with Moshi. Reading walks the
 * object key by key, matches each key against a fixed name table, and hands each value to a
 * per-type adapter held in a field. It then builds the instance through Kotlin's synthetic
 * defaults constructor and assigns the remaining properties afterwards. Writing emits all nineteen
 * keys in a fixed order through the same adapters. The reflective constructor is looked up on the
 * first read and cached in a volatile field that later calls share.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderHistoryTrackPackageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderHistoryTrackPackage>() {
    /**
     * selectName returns a position in this list, so the when branch numbers in fromJson depend on
     * this exact order; inserting a name shifts every later branch number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrier", "order_date", "status", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * Shared by the four keys that may hold JSON null: carrier, status, referrer_url and
     * visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "carrier")

    /**
     * Boxed Long, so order_date can be absent or JSON null and arrive as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "order_date")

    /**
     * Used for every required string key; fromJson rejects a null it yields, rather than this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Primitive-typed adapter shared by client_ts and session_id; fromJson still null-checks its
     * results.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Caches the defaults constructor found by reflection; concurrent first reads may each look it
     * up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderHistoryTrackPackage>? = null

    override fun fromJson(reader: JsonReader): OrderHistoryTrackPackage? {
        reader.beginObject()
        // Starts with every bit set, and a set bit makes the defaults constructor substitute the
        // declared default for that parameter; only code's bit 3 (value 8) is cleared below.
        var mask0 = -1
        var carrier: String? = null
        var order_date: Long? = null
        var status: String? = null
        var code: String? = null
        // Presence flags for the three nullable non-constructor properties: a key sent as JSON
        // null must overwrite the default with null, which a null local alone cannot express.
        var campaign = false
        var campaign_: SdataEvent.Campaign? = null
        // Required properties stay null only when their key is absent, which lets the assignments
        // after construction keep the instance's existing value.
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url = false
        var referrer_url_: String? = null
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id = false
        var visitor_id_: String? = null
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped along with their value, so extra
            // fields are tolerated; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> carrier = nullableStringAdapter.fromJson(reader)
                1 -> order_date = nullableLongAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> {
                    code = stringAdapter.fromJson(reader)
                    // For example {"code": null} throws a JsonDataException naming code and the
                    // reader path, instead of building an instance with a null code.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // code was read, so the constructor must not use its default
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    campaign_ = nullableCampaignAdapter.fromJson(reader)
                    campaign = true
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
                    referrer_url_ = nullableStringAdapter.fromJson(reader)
                    referrer_url = true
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
                    visitor_id_ = nullableStringAdapter.fromJson(reader)
                    visitor_id = true
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        // Resolves the Kotlin-generated constructor that takes the four declared parameters plus
        // the default mask and a DefaultConstructorMarker, caching it after the first lookup.
        val localConstructor: Constructor<OrderHistoryTrackPackage> = constructorRef ?: OrderHistoryTrackPackage::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        // The trailing null fills the marker slot, which exists only to give this constructor a
        // distinct signature.
        val newInstance = localConstructor.newInstance(carrier, order_date, status, code, mask0, null)
        // Properties outside the constructor are set afterwards; a flagged nullable key takes its
        // read value even when that value is null, otherwise the value from construction is kept.
        newInstance.campaign = if (campaign) campaign_ else newInstance.campaign
        // Example: a payload without client_ts leaves client_ts null here, so clientTs keeps
        // whatever construction assigned.
        newInstance.clientTs = client_ts ?: newInstance.clientTs
        newInstance.deviceId = device_id ?: newInstance.deviceId
        newInstance.isLoggedIn = is_logged_in ?: newInstance.isLoggedIn
        newInstance.language = language ?: newInstance.language
        newInstance.mobile = mobile ?: newInstance.mobile
        newInstance.os = os ?: newInstance.os
        newInstance.platform = platform ?: newInstance.platform
        newInstance.referrerUrl = if (referrer_url) referrer_url_ else newInstance.referrerUrl
        newInstance.sessionId = session_id ?: newInstance.sessionId
        newInstance.src = src ?: newInstance.src
        newInstance.userAgent = user_agent ?: newInstance.userAgent
        newInstance.userId = user_id ?: newInstance.userId
        newInstance.version = version ?: newInstance.version
        newInstance.visitorId = if (visitor_id) visitor_id_ else newInstance.visitorId
        return newInstance
    }

    /**
     * Writes keys in the same order as options; nullable values go through the nullable adapters
     * and the rest through the required ones.
     */
    override fun toJson(writer: JsonWriter, value: OrderHistoryTrackPackage?) {
        if (value == null) {
            // A null value can only reach this method when the adapter is not wrapped with
            // nullSafe(), and in that case it is refused.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("carrier")
            nullableStringAdapter.toJson(writer, value.carrier)
            writer.name("order_date")
            nullableLongAdapter.toJson(writer, value.order_date)
            writer.name("status")
            nullableStringAdapter.toJson(writer, value.status)
            writer.name("code")
            stringAdapter.toJson(writer, value.code)

            writer.name("campaign")
            nullableCampaignAdapter.toJson(writer, value.campaign)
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
    }

    /**
     * Fixed label for debugging output; it carries no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OrderHistoryTrackPackage)"
}
