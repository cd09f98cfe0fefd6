/*
 * Reads and writes CreditCardAuthFailure events as JSON objects through Moshi, handing each field
 * to a typed adapter that is built once from the supplied Moshi instance. fromJson walks the
 * object key by key and collects values in locals. It then builds the event through a cached
 * reflective constructor that takes checkout_session_id, code and a default-value bit mask, and
 * afterwards copies the remaining fields onto the new object. toJson writes the fields under the
 * same snake_case names. The order of the options list must match the case numbers in fromJson.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditCardAuthFailureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCardAuthFailure>() {
    /**
     * selectName returns a key's index in this list, so each position here is the case number
     * handled in fromJson; reordering or inserting names without renumbering the cases would send
     * values to the wrong field.
     */
    private val options =
        JsonReader.Options.of(
            "checkout_session_id",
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
     * One adapter serves every non-null String field; a JSON null read through it is rejected at
     * each call site with unexpectedNull.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "checkout_session_id")
    /**
     * Campaign is nullable, so a JSON null is kept as a value rather than rejected.
     */
    private val nullableCampaignAdapter =
        moshi.adapter<SdataEvent.Campaign?>(
            SdataEvent.Campaign::class.java,
            emptySet(),
            "campaign",
        )
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter = moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter =
        moshi.adapter<SdataEvent.OperatingSystem>(
            SdataEvent.OperatingSystem::class.java,
            emptySet(),
            "os",
        )
    /**
     * Shared by referrer_url and visitor_id, both of which accept an explicit null.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "referrer_url")

    /**
     * Caches the reflective constructor lookup; volatile makes one thread's write visible to
     * others, and a race only means the lookup runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<CreditCardAuthFailure>? = null

    @Suppress("LongMethod", "ComplexMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): CreditCardAuthFailure {
        var checkoutSessionId: String? = null
        var code: String? = null
        // Bits left set tell the constructor to use the parameter's default value
        var mask = -1
        // Nullable fields carry a separate flag so an explicit JSON null can be told apart from an
        // absent key; only a present key overwrites the object's value.
        var campaignSet = false
        var campaignValue: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerSet = false
        var referrerValue: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorSet = false
        var visitorValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A non-null field that arrives as JSON null fails at once with unexpectedNull
                // instead of falling back to a default.
                0 -> checkoutSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkout_session_id", "checkout_session_id", reader)
                1 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 1 so the constructor takes the parsed code instead of its
                    // default: -1 (all bits set) and 0xfffffffd gives -3, binary ...11111101.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    campaignValue = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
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
                    referrerValue = nullableStringAdapter.fromJson(reader)
                    referrerSet = true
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
                    visitorValue = nullableStringAdapter.fromJson(reader)
                    visitorSet = true
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays positioned at
                    // the next key and parsing continues instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor variant that takes the two values, the mask and Moshi's
        // default-constructor marker, and stores it in constructorRef for later calls.
        val cached: Constructor<CreditCardAuthFailure> =
            (
                constructorRef ?: CreditCardAuthFailure::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            )
        // checkout_session_id has no fallback, so an absent key raises missingProperty. code is
        // null here only when the key was absent, in which case bit 1 is still set and the
        // constructor supplies its default; the trailing null fills the marker parameter.
        return cached.newInstance(
            checkoutSessionId
                ?: throw Util.missingProperty("checkout_session_id", "checkout_session_id", reader),
            code,
            mask,
            null,
        ).also { obj ->
            if (campaignSet) obj.campaign = campaignValue
            // Non-constructor fields are assigned after construction; null here can only mean the
            // key was absent, because explicit nulls already threw, so ?: keeps the object's
            // initial value.
            obj.client_ts = clientTs ?: obj.client_ts
            obj.device_id = deviceId ?: obj.device_id
            obj.is_logged_in = isLoggedIn ?: obj.is_logged_in
            obj.language = language ?: obj.language
            obj.mobile = mobile ?: obj.mobile
            obj.os = os ?: obj.os
            obj.platform = platform ?: obj.platform
            // Tests the flag, not the value, so {"referrer_url": null} clears the field while a
            // missing key leaves it untouched.
            if (referrerSet) obj.referrer_url = referrerValue
            obj.session_id = sessionId ?: obj.session_id
            obj.src = src ?: obj.src
            obj.user_agent = userAgent ?: obj.user_agent
            obj.user_id = userId ?: obj.user_id
            obj.version = version ?: obj.version
            if (visitorSet) obj.visitor_id = visitorValue
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreditCardAuthFailure?,
    ) {
        // A top-level null is refused; callers who want null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list, each through the adapter used
        // to read it.
        writer.beginObject()
        writer.name("checkout_session_id")
        stringAdapter.toJson(writer, value.checkoutSessionId)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value.client_ts)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.device_id)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.is_logged_in)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, value.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value.referrer_url)
        writer.name("session_id")
        longAdapter.toJson(writer, value.session_id)
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.user_agent)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.user_id)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitor_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditCardAuthFailure)"
}
