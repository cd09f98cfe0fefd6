/*
 * Converts WalletAddPaymentError events to and from JSON objects through Moshi, with one
 * snake_case key per field. Reading gathers each recognized key into a local, then builds the
 * object in two stages. First, the four constructor values go through a reflective
 * default-argument constructor, together with a bitmask of which of them were present. Then the
 * remaining values are assigned to the new instance's mutable properties, but only when the input
 * supplied them. Writing emits all nineteen keys in a fixed order, and both directions share the
 * element adapters resolved once from the Moshi instance at construction.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.AppPaymentError
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletAddPaymentErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletAddPaymentError>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; adding or moving a name means renumbering those branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkout_session_id", "sub_src", "errors", "code", "campaign",
        "client_ts", "device_id",
        "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src",
        "user_agent", "user_id", "version", "visitor_id"
    )

    /**
     * Serves the keys whose JSON value may legitimately be null: checkout_session_id, referrer_url
     * and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "checkout_session_id"
    )

    /**
     * Shared by every non-nullable string key; a JSON null read through it comes back as null,
     * which fromJson turns into a JsonDataException naming the offending key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "sub_src"
    )

    private val nullableListOfAppPaymentErrorAdapter: JsonAdapter<List<AppPaymentError>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AppPaymentError::class.java),
        emptySet(), "errors"
    )

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java, emptySet(), "campaign"
    )

    /**
     * Resolved for the primitive long type; client_ts and session_id are both read and written
     * through it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "client_ts"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in"
    )

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(
        SdataEvent.Mobile::class.java, emptySet(), "mobile"
    )

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(
        SdataEvent.OperatingSystem::class.java, emptySet(), "os"
    )

    /**
     * Reflective constructor, cached on the first fromJson call. Volatile makes a value written by
     * one thread visible to others; two threads racing here may both perform the lookup, which
     * only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<WalletAddPaymentError>? = null

    override fun fromJson(reader: JsonReader): WalletAddPaymentError {
        // Each local starts null so that, after the loop, null means the key was absent; the
        // non-null keys reject JSON null outright, so that reading stays unambiguous for them.
        var checkoutSessionId: String? = null
        var subSrc: String? = null
        var errors: List<AppPaymentError>? = null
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
        // campaign, referrer_url and visitor_id accept JSON null, so null alone cannot tell an
        // absent key from an explicit null; these flags record that the key was actually seen.
        var referrerUrlSet = false
        var visitorIdSet = false
        var campaignSet = false
        // Bitmask for Kotlin's synthetic default-argument constructor: a set bit makes it use the
        // parameter's declared default, a cleared bit makes it use the passed value. Starting at
        // -1 (all bits set) means every defaultable parameter falls back to its default unless its
        // key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options; that name and its whole value,
            // nested or not, are skipped, so extra keys in the input are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    checkoutSessionId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. For example, with checkout_session_id and sub_src both
                    // present, the mask becomes -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc, so
                    // those two parameters take the values read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subSrc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sub_src", "sub_src", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errors = nullableListOfAppPaymentErrorAdapter.fromJson(reader)
                }
                3 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 3, which corresponds to the fourth constructor parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> {
                    // The long adapter yields null only for a JSON null, which is rejected here
                    // rather than left to mean the key was absent.
                    clientTs = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                6 -> {
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                7 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                8 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }
                9 -> {
                    mobile = mobileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                10 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                }
                11 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> {
                    sessionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                14 -> {
                    src = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("src", "src", reader)
                }
                15 -> {
                    userAgent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                16 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                17 -> {
                    version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                }
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()

        // Looks up the constructor that takes the four values, the int mask and the marker type;
        // the marker distinguishes the synthetic default-argument constructor from the declared
        // one.
        val localConstructor: Constructor<WalletAddPaymentError> = this.constructorRef
            ?: WalletAddPaymentError::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker slot. Any exception the constructor throws reaches
        // the caller wrapped in InvocationTargetException by reflection.
        val instance = localConstructor.newInstance(
            checkoutSessionId,
            subSrc,
            errors,
            code,
            mask0,
            null
        )

        // Properties outside the constructor are assigned only after construction, and each keeps
        // the value the instance was built with when its key was missing. The three flagged
        // properties are overwritten with null when their key was present with a null value.
        instance.campaign = if (campaignSet) campaign else instance.campaign
        instance.clientTs = if (clientTs != null) clientTs else instance.clientTs
        instance.deviceId = deviceId ?: instance.deviceId
        instance.isLoggedIn = if (isLoggedIn != null) isLoggedIn else instance.isLoggedIn
        instance.language = language ?: instance.language
        instance.mobile = mobile ?: instance.mobile
        instance.os = os ?: instance.os
        instance.platform = platform ?: instance.platform
        instance.referrerUrl = if (referrerUrlSet) referrerUrl else instance.referrerUrl
        instance.sessionId = if (sessionId != null) sessionId else instance.sessionId
        instance.src = src ?: instance.src
        instance.userAgent = userAgent ?: instance.userAgent
        instance.userId = userId ?: instance.userId
        instance.version = version ?: instance.version
        instance.visitorId = if (visitorIdSet) visitorId else instance.visitorId

        return instance
    }

    /**
     * Moshi hands adapters that are not null-safe only non-null values; a null reaching this
     * method is rejected, unless callers wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WalletAddPaymentError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when a nullable value is null; whether such a null actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("checkout_session_id")
        nullableStringAdapter.toJson(writer, value.checkout_session_id)
        writer.name("sub_src")
        stringAdapter.toJson(writer, value.sub_src)
        writer.name("errors")
        nullableListOfAppPaymentErrorAdapter.toJson(writer, value.errors)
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

    /**
     * Fixed label, shown wherever the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletAddPaymentError)"
    }
}
