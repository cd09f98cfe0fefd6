/*
 * Converts RedeemGold events to and from JSON with Moshi. fromJson matches keys against one shared
 * Options table and ignores unknown keys. It reads values into local variables and builds the
 * object through a reflective constructor that fills in Kotlin default values. It then copies the
 * common event fields over the instance's own values. toJson writes twenty keys in a fixed order
 * through the same per-type adapters, and the reflective constructor is looked up once and cached
 * in a field shared by every fromJson call.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per value type, and keys of the same type share it, so stringAdapter's refusal
 * of null applies to every non-null string key at once.
 */
class RedeemGoldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedeemGold>() {
    @Volatile
    private var constructorRef: Constructor<RedeemGold>? = null

    /**
     * The position of each name is the case number in fromJson's when, so reordering or inserting
     * a name must be matched in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "available_points",
        "trx_id",
        "value",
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
        "visitor_id",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "available_points")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trx_id")
    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> =
        moshi.adapter(SdataEvent.SdataStore::class.java, emptySet(), "store")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Unlike stringAdapter, this adapter lets JSON null through, so referrer_url and visitor_id
     * can be set to null while other string keys throw on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    override fun fromJson(reader: JsonReader): RedeemGold {
        // Bits still set tell the constructor which parameters take their default value
        var mask = -1
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent; the required checks and the later merge rely on this.
        var availablePoints: Int? = null
        var trxId: String? = null
        var value: Int? = null
        var store: SdataEvent.SdataStore? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // campaign may legitimately be null, so this flag records that the key appeared; an
        // explicit JSON null then replaces the default, while an absent key keeps it.
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrlSet = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a non-null field fails at once, naming the property, the JSON
                // key and the reader's path.
                0 -> availablePoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("available_points", "available_points", reader)

                1 -> trxId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trx_id", "trx_id", reader)

                2 -> value = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value_", "value", reader)

                3 -> store = nullableSdataStoreAdapter.fromJson(reader)

                4 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // 0xffffffef is -1 with bit 4 (value 16) cleared; code is constructor
                    // parameter index 4, so clearing this bit makes the constructor use the value
                    // read here instead of its default.
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }

                6 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)

                7 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id", "device_id", reader)

                8 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)

                9 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)

                10 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)

                11 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)

                12 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)

                13 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }

                14 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id", "session_id", reader)

                15 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)

                16 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)

                17 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)

                18 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)

                19 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }

        reader.endObject()

        // The parameter types must match the constructor's five parameters in order, followed by
        // the Int mask and the marker class, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<RedeemGold> = this.constructorRef
            ?: RedeemGold::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                SdataEvent.SdataStore::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // These three keys are treated as required, and the check runs after endObject, so the
        // whole object has been consumed before a missing key is reported.
        if (availablePoints == null) {
            throw Util.missingProperty("available_points", "available_points", reader)
        }
        if (trxId == null) {
            throw Util.missingProperty("trx_id", "trx_id", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value_", "value", reader)
        }

        // The trailing null fills the marker slot. For example, input holding only
        // available_points, trx_id and value leaves mask at -1, so code takes RedeemGold's
        // default.
        val eventData = localConstructor.newInstance(
            availablePoints,
            trxId,
            value,
            store,
            code,
            mask,
            null
        )

        // The remaining event fields are assigned after construction, so a key absent from the
        // JSON leaves whatever value the new instance already holds; without client_ts, clientTs
        // keeps the instance's own value.
        eventData.apply {
            // For nullable keys the flag, not the value, decides: {"campaign":null} sets campaign
            // to null, while omitting campaign keeps the existing value.
            this.campaign = if (campaignSet) campaign else this.campaign
            this.clientTs = clientTs ?: this.clientTs
            this.deviceId = deviceId ?: this.deviceId
            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            // Same rule as campaign: an explicit null referrer_url clears the field.
            this.referrerUrl = if (referrerUrlSet) referrerUrl else this.referrerUrl
            this.sessionId = sessionId ?: this.sessionId
            this.src = src ?: this.src
            this.userAgent = userAgent ?: this.userAgent
            this.userId = userId ?: this.userId
            this.version = version ?: this.version
            // visitor_id follows the same flag rule, so only its presence in the input can
            // overwrite the instance's value.
            this.visitorId = if (visitorIdSet) visitorId else this.visitorId
        }
        return eventData
    }

    override fun toJson(writer: JsonWriter, value: RedeemGold?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, though fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("available_points")
        intAdapter.toJson(writer, value.available_points)
        writer.name("trx_id")
        stringAdapter.toJson(writer, value.trx_id)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("store")
        // store and campaign go through nullable adapters, so a null property is handed to the
        // writer as a JSON null rather than throwing.
        nullableSdataStoreAdapter.toJson(writer, value.store)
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
        // referrer_url and visitor_id use nullableStringAdapter for the same reason, matching the
        // nullable reads in fromJson.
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

    override fun toString(): String =
        "GeneratedJsonAdapter(RedeemGold)"
}
