/*
 * Converts UserSavings.Click events to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per value type. fromJson matches each name against options and stores the
 * values in locals. It then builds the event through the primary constructor, or, when a defaulted
 * parameter is missing, through a defaults constructor found by reflection, and copies the
 * SdataEvent fields onto it. toJson writes the same names in the same order.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics.NavTab
import analytics2.SavingsMetric
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSavings_ClickJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSavings.Click>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; the first four names are Click's constructor parameters
     * and the rest are SdataEvent properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("savings_type",
        "value", "page", "code", "campaign", "client_ts", "device_id", "is_logged_in",
        "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
        "user_id", "version", "visitor_id")

    private val typeAdapter: JsonAdapter<SavingsMetric> =
        moshi.adapter(SavingsMetric::class.java, emptySet(), "savings_type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

    private val tabAdapter: JsonAdapter<NavTab> =
        moshi.adapter(NavTab::class.java, emptySet(), "page")

    /**
     * Shared by code and every other non-null string field; the callers turn a null result into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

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
     * Same String lookup as stringAdapter, but typed nullable so that referrer_url and visitor_id
     * may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer_url")

    /**
     * Caches the defaults constructor found in fromJson; volatile so a value stored by one thread
     * is seen by others, and concurrent first calls may each look it up and store an equivalent
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<UserSavings.Click>? = null
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserSavings.Click? {
        // Every local starts null and stays null when its name is absent; the Set flags record
        // presence for the three nullable SdataEvent fields, where a null value and no value must
        // be told apart.
        var valuSavingsTypee0: SavingsMetric? = null
        var value1: Int? = null
        var page2: NavTab? = null
        var code3: String? = null
        var campaign4: SdataEvent.Campaign? = null
        var campaignSet: Boolean = false
        var clientTs5: Long? = null
        var deviceId6: String? = null
        var isLoggedIn7: Boolean? = null
        var language8: String? = null
        var mobile9: SdataEvent.Mobile? = null
        var os10: SdataEvent.OperatingSystem? = null
        var platform11: String? = null
        var referrerUrl12: String? = null
        var referrerUrlSet: Boolean = false
        var sessionId13: Long? = null
        var src14: String? = null
        var userAgent15: String? = null
        var userId16: String? = null
        var version17: String? = null
        var visitorId18: String? = null
        var visitorIdSet: Boolean = false
        // Bit i set means constructor parameter i still needs its default; only bit 0
        // (savings_type) and bit 3 (code) are ever cleared, as those are Click's two defaulted
        // parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is rejected here rather than replaced by the default, so
                    // only a missing name leads to GOLD_BALANCE; reading the name clears bit 0.
                    valuSavingsTypee0 = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savings_type",
                        "savings_type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // value is nullable and has no default, so a null entry and a missing one both
                // leave it null.
                1 -> value1 = nullableIntAdapter.fromJson(reader)
                // page has no default: a null value fails here, and a missing one fails when the
                // object is built.
                2 -> page2 = tabAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                    reader)
                3 -> {
                    code3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    // 0xfffffff7 clears bit 3, marking code as supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null is kept as null here, unlike the non-null fields below, which
                    // throw on null.
                    campaign4 = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> clientTs5 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
                    "client_ts", reader)
                6 -> deviceId6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
                    "device_id", reader)
                7 -> isLoggedIn7 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                8 -> language8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                9 -> mobile9 = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os10 = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os",
                    "os", reader)
                11 -> platform11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                    "platform", reader)
                12 -> {
                    referrerUrl12 = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId13 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                    "session_id", reader)
                14 -> src14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
                    reader)
                15 -> userAgent15 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                    "user_agent", reader)
                16 -> userId16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                    "user_id", reader)
                17 -> version17 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)
                18 -> {
                    visitorId18 = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly.
        return if (mask0 == 0xfffffff6.toInt()) {
            // Reached only when mask0 equals 0xfffffff6, which is -1 with bits 0 and 3 cleared, so
            // both savings_type and code were read and checked non-null; that guarantees the two
            // casts below succeed.
            UserSavings.Click(
                savings_type = valuSavingsTypee0 as SavingsMetric,
                value = value1,
                page = page2 ?: throw Util.missingProperty("page", "page", reader),
                code = code3 as String
            ).also {
                // Inherited properties are not constructor parameters, so they are set afterwards.
                // An absent non-null field falls back to a value read from the new object.
                // campaign, referrer_url and visitor_id change only when their name appeared, so
                // an explicit null overwrites them.
                if (campaignSet) it.campaign = campaign4
                it.clientTs = clientTs5 ?: it.clientTs
                it.device_id = deviceId6 ?: it.deviceId
                it.isLoggedIn = isLoggedIn7 ?: it.isLoggedIn
                it.language = language8 ?: it.language
                it.mobile = mobile9 ?: it.mobile
                it.os = os10 ?: it.os
                it.platform = platform11 ?: it.platform
                if (referrerUrlSet) it.referrerUrl = referrerUrl12
                it.sessionId = sessionId13 ?: it.sessionId
                it.src = src14 ?: it.src
                it.user_agent = userAgent15 ?: it.userAgent
                it.user_id = userId16 ?: it.userId
                it.version = version17 ?: it.version
                if (visitorIdSet) it.visitorId = visitorId18
            }
        } else {
            // The first use looks up Kotlin's synthetic defaults constructor, which takes the four
            // parameters plus an Int mask and a marker; later calls reuse constructorRef.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<UserSavings.Click> = this.constructorRef ?:
            UserSavings.Click::class.java
                .getDeclaredConstructor(SavingsMetric::class.java, Int::class.javaObjectType, NavTab::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask0 makes that constructor ignore the passed value and use the
            // default. For example, with only code present, mask0 is 0xfffffff7, so the null
            // savings_type is replaced by GOLD_BALANCE. The trailing null fills the marker slot.
            localConstructor.newInstance(
                valuSavingsTypee0,
                value1,
                page2 ?: throw Util.missingProperty("page", "page", reader),
                code3,
                mask0,
                null
            ).also {
                // Same post-construction copy as in the direct branch.
                if (campaignSet) it.campaign = campaign4
                it.clientTs = clientTs5 ?: it.clientTs
                it.device_id = deviceId6 ?: it.deviceId
                it.isLoggedIn = isLoggedIn7 ?: it.isLoggedIn
                it.language = language8 ?: it.language
                it.mobile = mobile9 ?: it.mobile
                it.os = os10 ?: it.os
                it.platform = platform11 ?: it.platform
                if (referrerUrlSet) it.referrerUrl = referrerUrl12
                it.sessionId = sessionId13 ?: it.sessionId
                it.src = src14 ?: it.src
                it.user_agent = userAgent15 ?: it.userAgent
                it.user_id = userId16 ?: it.userId
                it.version = version17 ?: it.version
                if (visitorIdSet) it.visitorId = visitorId18
            }
        }
    }

    /**
     * Writes all nineteen names in the order of options, each through the adapter for its type,
     * including the nullable fields.
     */
    override fun toJson(writer: JsonWriter, value: UserSavings.Click?) {
        if (value == null) {
            // A null event is refused outright; callers that need null output wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
     * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserSavings.Click").append(')')
    }
}
