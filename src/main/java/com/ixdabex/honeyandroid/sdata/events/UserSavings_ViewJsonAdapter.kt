/*
 * Converts UserSavings.View events to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed option table and decodes its value with a per-type delegate adapter built once
 * in the constructor. It then builds the object either directly or through a cached reflective
 * constructor that fills in defaults. Finally it overwrites the mutable shared event fields that
 * appeared in the input. toJson writes the same nineteen names in table order, and the delegates
 * and cached constructor are the only state reused across calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.NavTab
import analytics2.SavingsMetric
import com.squareup.moshi.internal.Util
import com.ixdabex.honeyandroid.sdata.SdataEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserSavings_ViewJsonAdapter(moshi: Moshi) : JsonAdapter<UserSavings.View>() {
    /**
     * Holds the defaults-aware constructor once it has been found by reflection; volatile so a
     * reference stored by one thread is visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserSavings.View>? = null

    /**
     * The position of each name here is the case number selectName returns in fromJson, so entries
     * must keep this order or values land in the wrong variable.
     */
    private val options = JsonReader.Options.of(
        "savings_type",
        "value",
        "page",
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

    private val typeAdapter: JsonAdapter<SavingsMetric> =
        moshi.adapter(SavingsMetric::class.java, emptySet(), "savings_type")
    /**
     * Uses the boxed Int type so the delegate can yield null for value, which is passed on without
     * a null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")
    private val tabAdapter: JsonAdapter<NavTab> = moshi.adapter(NavTab::class.java, emptySet(), "page")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Shared by client_ts and session_id; each value read through it is still checked for null
     * before use.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Shared by referrer_url and visitor_id, the only string fields where a JSON null is kept
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    override fun fromJson(reader: JsonReader): UserSavings.View {
        reader.beginObject()
        // Each slot stays null until its key is seen; the set flags separate an explicit JSON null
        // from an absent key for the three nullable mutable fields.
        var savingsMetric: SavingsMetric? = null
        var value: Int? = null
        var page: NavTab? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var setCampaign = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var setReferrerUrl = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var setVisitorId = false
        // Bit i set means constructor parameter i is absent and should take its default; starting
        // at -1 marks every bit. Reading savings_type clears bit 0, and reading code clears bit 3.
        var mask = -1
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    savingsMetric = typeAdapter.fromJson(reader)
                    // A JSON null for a non-null property aborts with a JsonDataException naming
                    // the property and the reader path.
                    if (savingsMetric == null) {
                        throw Util.unexpectedNull("savings_type", "savings_type", reader)
                    }
                    // The bit is cleared only after the null check, so a cleared bit 0 guarantees
                    // that savingsMetric is non-null.
                    mask = mask and 1.inv()
                }

                1 -> {
                    value = nullableIntAdapter.fromJson(reader)
                }

                // page has no mask bit; if it is absent, the build step below fails with
                // missingProperty.
                2 -> {
                    page = tabAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }

                3 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask = mask and 8.inv()
                }

                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Records that the key was present, so even a JSON null later replaces the
                    // constructor's campaign value.
                    setCampaign = true
                }

                5 -> {
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }

                6 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }

                7 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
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
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                    if (operatingSystem == null) {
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
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    setReferrerUrl = true
                }

                13 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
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
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }

                16 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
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
                    visitorId = nullableStringAdapter.fromJson(reader)
                    setVisitorId = true
                }
            }
        }
        reader.endObject()
        val result: UserSavings.View
        // -1 with bits 0 and 3 cleared is -1 - 1 - 8 = -10. The casts below cannot fail because
        // those bits are cleared only after non-null reads, and a missing value key still reaches
        // here with value left null.
        if (mask == -10) {
            // Both defaulted parameters were read, so the constructor can be called directly
            result = UserSavings.View(
                savings_type = savingsMetric as SavingsMetric,
                value = value,
                page = page ?: throw Util.missingProperty("page", "page", reader),
                code = code as String,
            )
        } else {
            // Go through the synthetic constructor so that missing parameters take their defaults
            val localConstructor: Constructor<UserSavings.View> = this.constructorRef
                ?: UserSavings.View::class.java.getDeclaredConstructor(
                    SavingsMetric::class.java,
                    Int::class.javaObjectType,
                    NavTab::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passing mask tells the constructor which parameters to default. For example, mask -9
            // (only code read) leaves bit 0 set, so savings_type takes its default. The trailing
            // null fills the marker parameter.
            result = localConstructor.newInstance(
                savingsMetric,
                value,
                page ?: throw Util.missingProperty("page", "page", reader),
                code,
                mask,
                null,
            )
        }
        // Mutable fields are applied after construction: present keys overwrite, and absent keys
        // keep what the constructor set. For campaign, the flag lets an explicit null through.
        result.campaign = if (setCampaign) campaign else result.campaign
        // The elvis keeps the constructed value when the key was absent, since nulls were already
        // rejected while reading.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
        result.platform = platform ?: result.platform
        // As with campaign, the flag lets a JSON null replace the existing referrer URL.
        result.referrerUrl = if (setReferrerUrl) referrerUrl else result.referrerUrl
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        result.visitorId = if (setVisitorId) visitorId else result.visitorId
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserSavings.View?) {
        // A null event is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe covers nullable events.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // A name is written for every property, in the same order as the options table. Nulls from
        // the nullable delegates follow the writer's own null handling.
        writer.beginObject()
        writer.name("savings_type")
        typeAdapter.toJson(writer, value.savings_type)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.name("page")
        tabAdapter.toJson(writer, value.page)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, value.clientTs); writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value.isLoggedIn); writer.name("language")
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
        longAdapter.toJson(writer, value.sessionId); writer.name("src")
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
     * Capacity 38 is the exact length of GeneratedJsonAdapter(UserSavings.View): 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("UserSavings.View")
        append(')')
    }
}
