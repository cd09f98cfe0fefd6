/*
 * Converts DroplistProductInteraction events to and from JSON objects through Moshi, handing each
 * value to a child adapter taken from the Moshi instance when this adapter is built. fromJson
 * matches keys against a fixed options table and collects values into locals. It then builds the
 * object from the four constructor arguments and assigns the other fifteen keys onto mutable
 * properties of the result. A bitmask records whether "code" was read; when it was not, a defaults
 * constructor found by reflection is used and cached in a volatile field. toJson writes all
 * nineteen keys in one fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [DroplistProductInteraction].
 */
class DroplistProductInteractionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DroplistProductInteraction>() {
    @Volatile
    private var constructorRef: Constructor<DroplistProductInteraction>? = null

    /**
     * Position in this table is the index selectName returns, so the order must match the when
     * branches in fromJson; for example "code" is 3 and "visitor_id" is 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product",
        "price_drop_amount", "action", "code", "campaign", "client_ts", "device_id", "is_logged_in",
        "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
        "user_id", "version", "visitor_id"
        )

    private val sdataProductAdapter: JsonAdapter<SdataProduct> =
        moshi.adapter(SdataProduct::class.java, emptySet(), "product")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "price_drop_amount")
    /**
     * One non-null String adapter serves every required string key, and a JSON null read through
     * it leads to unexpectedNull in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * Declared nullable, so a JSON null campaign is kept as null instead of being rejected.
     */
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Shared by client_ts and session_id, both read as non-null Long values.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Separate nullable view used for referrer_url and visitor_id, whose nulls are accepted and
     * stored.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Reads one JSON object. A required key that is present with a null value raises
     * unexpectedNull at once, while an absent required key raises missingProperty only after the
     * whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): DroplistProductInteraction {
        var product: SdataProduct? = null
        var priceDropAmount: Int? = null
        var action: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // These flags tell an explicit null apart from an absent key for the three nullable
        // fields, so only a key that actually appeared overwrites the property.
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
        // Bit 3 stays set while "code" still needs its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not in the table.
            when (reader.selectName(options)) {
                0 -> product = sdataProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("product", "product", reader)
                1 -> priceDropAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "price_drop_amount", "price_drop_amount", reader
                    )
                2 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                3 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 3 (-1 becomes 0xfffffff7) only after a non-null read, so a
                    // cleared bit also proves that code is non-null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                6 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                7 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                8 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                9 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                14 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
                15 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                16 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                17 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key;
                    // unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: DroplistProductInteraction
        // Equal only when exactly bit 3 was cleared, meaning code was read; with no "code" key the
        // mask stays -1 and the else branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            // Every parameter with a default was read, so the constructor is called directly
            result = DroplistProductInteraction(
                product = product ?: throw Util.missingProperty("product", "product", reader),
                price_drop_amount = priceDropAmount ?: throw Util.missingProperty("price_drop_amount",
                "price_drop_amount", reader
            ),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                code = code as String
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were not read
            val localConstructor: Constructor<DroplistProductInteraction> = this.constructorRef
                ?: DroplistProductInteraction::class.java.getDeclaredConstructor(
                    SdataProduct::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask passed after code tells the defaults constructor which parameters to
            // replace with defaults: with -1, bit 3 is set, so the null code argument is replaced,
            // and the trailing null fills the marker slot.
            result = localConstructor.newInstance(
                product ?: throw Util.missingProperty("product", "product", reader),
                priceDropAmount ?: throw Util.missingProperty("price_drop_amount",
                "price_drop_amount", reader
            ),
                action ?: throw Util.missingProperty("action", "action", reader),
                code,
                mask0,
                null
            )
        }
        // Campaign is assigned even when the JSON held null, because campaignSet records that the
        // key appeared.
        if (campaignSet) {
            result.campaign = campaign
        }
        // For non-null keys, a null local can only mean the key was absent, so the property keeps
        // whatever the constructed object already holds.
        clientTs?.let {
            result.clientTs = it
        }
        deviceId?.let {
            result.deviceId = it
        }
        isLoggedIn?.let {
            result.isLoggedIn = it
        }
        language?.let {
            result.language = it
        }
        mobile?.let {
            result.mobile = it
        }
        os?.let {
            result.os = it
        }
        platform?.let {
            result.platform = it
        }
        if (referrerUrlSet) {
            result.referrerUrl = referrerUrl
        }
        sessionId?.let {
            result.sessionId = it
        }
        src?.let {
            result.src = it
        }
        userAgent?.let {
            result.userAgent = it
        }
        userId?.let {
            result.userId = it
        }
        version?.let {
            result.version = it
        }
        if (visitorIdSet) {
            result.visitorId = visitorId
        }
        return result
    }

    /**
     * Always emits all nineteen names in the same order as options, nullable values included;
     * whether a null value appears in the output depends on the writer's null serialization
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: DroplistProductInteraction?) {
        if (value == null) {
            // A null root value is rejected here; callers that need null output wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        sdataProductAdapter.toJson(writer, value.product)
        writer.name("price_drop_amount")
        intAdapter.toJson(writer, value.price_drop_amount)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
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

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(DroplistProductInteraction)"; 48 is only the builder's
        // initial capacity.
        return buildString(48) {
            append("GeneratedJsonAdapter(")

            append("DroplistProductInteraction")

            append(')')
            }
    }
}
