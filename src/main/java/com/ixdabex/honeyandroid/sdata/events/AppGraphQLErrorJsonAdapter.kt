/*
 * Converts AppGraphQLError events to and from JSON objects with Moshi, using one cached delegate
 * adapter per value type. fromJson reads keys in any order into locals and builds the object from
 * the six error fields through its constructor. It then assigns the remaining event fields, such
 * as session_id and os, as properties. A bitmask records which defaulted constructor arguments
 * appeared, and it picks between a direct constructor call and a reflective call to Kotlin's
 * synthetic defaults constructor, which is cached in constructorRef. toJson writes all twenty-one
 * keys in a fixed order.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppGraphQLErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppGraphQLError>() {
    /**
     * Key table for selectName. The position of each name is the number its branch matches in
     * fromJson's when, so reordering, adding or removing a name means renumbering those branches.
     * Keys not listed here come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error_code",
        "error_message",
        "operation_name",
        "connection_speed",
        "connection_type",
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
     * Looked up with the boxed Integer class because error_code is nullable. The non-null Long and
     * Boolean fields below use the primitive classes instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "error_code"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error_message"
    )

    /**
     * This is the same String type as nullableStringAdapter but typed non-null. It serves every
     * required String key (code, device_id, language, platform, src, user_agent, user_id,
     * version), and fromJson turns a null it returns into an error. The "code" label does not tie
     * it to that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(
            SdataEvent.Campaign::class.java,
            emptySet(),
            "campaign"
        )

    /**
     * javaPrimitiveType is never null for Long, so the !! cannot fail. Shared by client_ts and
     * session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "client_ts"
    )

    /**
     * Holds the synthetic defaults constructor, found lazily. It is volatile so a lookup on one
     * thread is seen by others; threads racing on first use may each look it up and store an
     * equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppGraphQLError>? = null

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "is_logged_in"
    )

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(
            SdataEvent.Mobile::class.java,
            emptySet(),
            "mobile"
        )

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(
            SdataEvent.OperatingSystem::class.java,
            emptySet(),
            "os"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(AppGraphQLError)"

    override fun fromJson(reader: JsonReader): AppGraphQLError {
        reader.beginObject()

        // Every local starts as null, meaning the key was absent. A duplicated key simply
        // overwrites the earlier value.
        var errorCode: Int? = null
        var errorMessage: String? = null
        var operationName: String? = null
        var connectionSpeed: String? = null
        var connectionType: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // Campaign, referrerUrl and visitorId each get a separate flag because null is a legal
        // value for them, so null alone cannot tell an absent key from an explicit null.
        var isCampaignUnset = true

        var clientTs: Long? = null

        var deviceId: String? = null

        var isLoggedIn: Boolean? = null

        var language: String? = null

        var mobile: SdataEvent.Mobile? = null

        var os: SdataEvent.OperatingSystem? = null

        var platform: String? = null

        var referrerUrl: String? = null
        var isReferrerUrlUnset = true

        var sessionId: Long? = null

        var src: String? = null

        var userAgent: String? = null

        var userId: String? = null

        var version: String? = null

        var visitorId: String? = null
        var isVisitorIdUnset = true

        // Each cleared bit marks a constructor parameter read from JSON; the others take their defaults.
        var mask: Int = 0.inv()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys 0 to 2 clear no mask bit. Their values reach the constructor directly in
                // both branches below, null when absent.
                0 -> errorCode = nullableIntAdapter.fromJson(reader)

                1 -> errorMessage = nullableStringAdapter.fromJson(reader)

                2 -> operationName = nullableStringAdapter.fromJson(reader)

                3 -> {
                    connectionSpeed = nullableStringAdapter.fromJson(reader)
                    // Bit 3 is the fourth constructor argument, connection_speed; bits 4 and 5
                    // below follow connection_type and code. The bit is cleared even when the
                    // value read is null, so an explicit null replaces the default.
                    mask = mask and 8.inv()
                }

                4 -> {
                    connectionType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    // An explicit null for code fails here rather than falling back to the
                    // default; the default applies only when the key is missing.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask = mask and 32.inv()
                }

                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    isCampaignUnset = false
                }

                // Fields with non-null types are only stored here, not masked, because they are
                // assigned as properties after construction. A JSON null for any of them throws
                // the error built by Util.unexpectedNull.
                7 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client_ts",
                    "client_ts",
                    reader
                )

                8 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "device_id",
                    "device_id",
                    reader
                )

                9 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "is_logged_in",
                    "is_logged_in",
                    reader
                )

                10 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )

                11 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobile",
                    "mobile",
                    reader
                )

                12 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "os",
                    "os",
                    reader
                )

                13 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform",
                    reader
                )

                14 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    isReferrerUrlUnset = false
                }

                15 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "session_id",
                    "session_id",
                    reader
                )

                16 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "src",
                    "src",
                    reader
                )

                17 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_agent",
                    "user_agent",
                    reader
                )

                18 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id",
                    "user_id",
                    reader
                )

                19 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version",
                    reader
                )

                20 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    isVisitorIdUnset = false
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffffc7 is all ones with only bits 3, 4 and 5 cleared, so this branch runs only when
        // connection_speed, connection_type and code were all read. The cast of code is sound
        // because bit 5 clears only after a non-null read. Example: JSON holding just "code" gives
        // -1 and ~32 = 0xffffffdf, which differs, so the reflective branch runs instead.
        val result = if (mask == 0xffffffc7.toInt()) {
            AppGraphQLError(
                error_code = errorCode,
                error_message = errorMessage,
                operation_name = operationName,
                connection_speed = connectionSpeed,
                connection_type = connectionType,
                code = code as String
            )
        } else {
            // Kotlin's synthetic constructor takes the six arguments, then the int mask, then a
            // DefaultConstructorMarker. For each argument whose bit is still set, it ignores the
            // passed value and uses the declared default.
            val localConstructor = this.constructorRef
                ?: AppGraphQLError::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // A null passed for an absent connection field or code is replaced by its default
            // because its bit is set. The trailing null fills the marker slot.
            localConstructor.newInstance(
                errorCode,
                errorMessage,
                operationName,
                connectionSpeed,
                connectionType,
                code,
                mask,
                null
            )
        }

        // An absent campaign key leaves the value the object was built with, while an explicit
        // null clears it. The same rule holds for referrerUrl and visitorId below.
        if (!isCampaignUnset) {
            result.campaign = campaign
        }

        // For non-null fields, an absent key keeps the object's current value, since only a
        // successful read can make the local non-null.
        result.clientTs = clientTs ?: result.clientTs

        result.deviceId = deviceId ?: result.deviceId

        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn

        result.language = language ?: result.language

        result.mobile = mobile ?: result.mobile

        result.os = os ?: result.os

        result.platform = platform ?: result.platform

        if (!isReferrerUrlUnset) {
            result.referrerUrl = referrerUrl
        }

        result.sessionId = sessionId ?: result.sessionId

        result.src = src ?: result.src

        result.userAgent = userAgent ?: result.userAgent

        result.userId = userId ?: result.userId

        result.version = version ?: result.version

        if (!isVisitorIdUnset) {
            result.visitorId = visitorId
        }

        return result
    }

    /**
     * Writes through the same adapters fromJson reads with, under the same key names as the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value_: AppGraphQLError?) {
        // Only a non-null event can be written. Wrapping this adapter with nullSafe() deals with
        // null before it gets here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Nullable fields go straight to their adapters with no null check in this method.
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value_.error_code)

        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value_.error_message)

        writer.name("operation_name")
        nullableStringAdapter.toJson(writer, value_.operation_name)

        writer.name("connection_speed")
        nullableStringAdapter.toJson(writer, value_.connection_speed)

        writer.name("connection_type")
        nullableStringAdapter.toJson(writer, value_.connection_type)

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

        // Closes the object after the last key, visitor_id.
        writer.endObject()
    }
}
