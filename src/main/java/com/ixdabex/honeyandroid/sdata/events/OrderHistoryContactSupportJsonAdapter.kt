/*
 * Converts between JSON objects and OrderHistoryContactSupport with Moshi, using the seventeen
 * snake_case names listed in options. fromJson reads each key into a local holder. It then builds
 * the instance through the Kotlin default-argument constructor, passing contact_type, code and a
 * default mask, and copies the other values it read onto the instance. Keys for nullable
 * properties also carry a presence flag, so an explicit JSON null is kept apart from an absent
 * key. toJson writes the same keys in the same order through the per-type adapters created once in
 * the constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "RedundantVisibilityModifier", "UNCHECKED_CAST")
class OrderHistoryContactSupportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderHistoryContactSupport>() {

    /**
     * Order matters here: selectName returns the index of the matched name, and each branch of the
     * when in fromJson is keyed to that index, so inserting or reordering a name shifts every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contact_type",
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

    /**
     * One adapter for non-null strings is shared by every required string key; the name argument
     * only labels the property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contact_type")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Shared by referrer_url and visitor_id, the two string keys whose JSON null is kept as a
     * value rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url") as JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<OrderHistoryContactSupport>? = null

    /**
     * Rejects JSON null in any non-nullable key with unexpectedNull, skips unknown keys, and
     * throws missingProperty only when contact_type never appears; every other absent key keeps
     * the value the constructor gave the instance.
     */
    override fun fromJson(reader: JsonReader): OrderHistoryContactSupport {
        // local holders
        var mask0 = -1
        // Each holder starts null and stays null if its key is absent, which the ?: fallbacks
        // below treat as not present.
        var contactType: String? = null
        var code: String? = null
        // Presence flags exist only where null is a legal value, because there a null holder alone
        // could not tell an explicit null from a missing key.
        var campaignWasPresent = false
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var refererWasPresent = false
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorWasPresent = false
        var visitorId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the index of the name in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> contactType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contact_type", "contact_type", reader)
                1 -> {
                    // Clearing bit 1 turns -1 (0xFFFFFFFF) into -3 (0xFFFFFFFD), so the
                    // constructor takes the code that was read; if code is absent, the bit stays
                    // set and the constructor's own default for code applies.
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // code was read, so the constructor must not apply its default
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    campaignWasPresent = true
                    campaign = nullableCampaignAdapter.fromJson(reader)
                }
                3 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                4 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                5 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                6 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)
                7 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                8 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                9 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                10 -> {
                    refererWasPresent = true
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                }
                11 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                12 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("src", "src", reader)
                13 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                14 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                15 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)
                16 -> {
                    visitorWasPresent = true
                    visitorId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is consumed as name and then value, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Synthetic constructor taking the default-value mask and the marker
        val localCtor = constructorRef ?: OrderHistoryContactSupport::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }

        // contact_type is checked only after the whole object is read, so a key that never
        // appeared is reported as missing rather than as null.
        val instance = localCtor.newInstance(
            (contactType ?: throw Util.missingProperty("contact_type", "contact_type", reader)),
            code, // pass code string as the second primary arg
            mask0,
            null // trailing DefaultConstructorMarker placeholder (constructor variant)
        ) as OrderHistoryContactSupport

        // Assign remaining fields explicitly (apply present flags for nullable optionals)
        instance.campaign = if (campaignWasPresent) campaign else instance.campaign
        // Each ?: keeps the constructor's value when the key was absent; JSON null was already
        // rejected in the loop, so a null holder here can only mean absent.
        instance.clientTs = clientTs ?: instance.clientTs
        instance.deviceId = deviceId ?: instance.deviceId
        instance.isLoggedIn = isLoggedIn ?: instance.isLoggedIn
        instance.language = language ?: instance.language
        instance.mobile = mobile ?: instance.mobile
        instance.os = os ?: instance.os
        instance.platform = platform ?: instance.platform
        // Here the flag decides, not nullness: a referrer_url present as null overwrites the
        // instance value, while an absent one leaves it unchanged.
        instance.referrerUrl = if (refererWasPresent) referrerUrl else instance.referrerUrl
        instance.sessionId = sessionId ?: instance.sessionId
        instance.src = src ?: instance.src
        instance.userAgent = userAgent ?: instance.userAgent
        instance.userId = userId ?: instance.userId
        instance.version = version ?: instance.version
        instance.visitorId = if (visitorWasPresent) visitorId else instance.visitorId

        return instance
    }

    /**
     * A null value is rejected outright; otherwise all seventeen keys are written in options
     * order, and whether a null nullable value shows up as JSON null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrderHistoryContactSupport?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // contact_type
        writer.name("contact_type")
        stringAdapter.toJson(writer, value.contact_type)
        // code
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        // campaign (nullable)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)
        // client_ts
        writer.name("client_ts")
        longAdapter.toJson(writer, value.clientTs)
        // device_id
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        // is_logged_in
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.isLoggedIn)
        // language
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        // mobile
        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)
        // os
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)
        // platform
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        // referrer_url (nullable)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrerUrl)
        // session_id
        writer.name("session_id")
        longAdapter.toJson(writer, value.sessionId)
        // src
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        // user_agent
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.userAgent)
        // user_id
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        // version
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        // visitor_id (nullable)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitorId)

        writer.endObject()
    }

    /**
     * Names the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OrderHistoryContactSupport)"
}
