/*
 * Reads and writes MobileSettings as a JSON object whose keys are the snake_case names in options,
 * handing each value to an adapter obtained from the Moshi instance at construction. fromJson
 * collects every recognised key into a local, builds the object through a constructor that takes
 * only settings and code, then assigns the remaining properties afterwards. toJson writes all
 * seventeen keys in a fixed order. The only state kept between calls is constructorRef, which is
 * filled the first time code is missing from the input.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UnusedImport", "RedundantRequireNotNullCall", "RedundantBlank", "RedundantLabel")
class MobileSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileSettings>() {
    /**
     * selectName returns the position of a key in this list, so the branch numbers in fromJson
     * depend on this exact order; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("settings",
            "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os",
            "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
            "visitor_id")

    /**
     * One adapter serves each distinct value type, and the string, long and boolean adapters are
     * shared by several keys.
     */
    private val listOfSettingAdapter: JsonAdapter<List<Setting>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Setting::class.java), emptySet(), "settings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java,
            emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(),
            "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
            moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Kept apart from stringAdapter so that a JSON null for referrer_url or visitor_id is accepted
     * instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "referrer_url")

    /**
     * Kotlin's default-argument constructor, looked up reflectively on first need and then reused;
     * the volatile write lets other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<MobileSettings>? = null

    /**
     * The capacity of 36 equals the length of the resulting string: 21 for the prefix, 14 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("MobileSettings").append(')') }

    override fun fromJson(reader: JsonReader): MobileSettings {
        var settings: List<Setting>? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // campaign, referrerUrl and visitorId accept null as a real value, so a separate flag
        // records whether the key appeared at all.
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
        // Bit mask of constructor parameters that still need their default. Starting at -1 sets
        // every bit, and reading code clears bit 1 (value 2). Bit 0, for settings, is never
        // cleared because settings has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any non-null key is rejected with unexpectedNull rather than
                // being treated as absent.
                0 -> settings = listOfSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                3 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                4 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                5 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                6 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                7 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                8 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                9 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                10 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                11 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                12 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                13 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                14 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                15 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                16 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping the value as well consumes any nested object or array, which keeps
                  // the reader aligned on the next key.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: MobileSettings
        // ~2 means exactly bit 1 was cleared, so code was present and nothing needs a default. For
        // example, input with settings and code takes this branch, while input lacking code leaves
        // mask0 at -1 and takes the reflective one.
        if (mask0 == 2.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            // 'settings' has no default, need to validate it is present
            if (settings == null) throw Util.missingProperty("settings", "settings", reader)
            result = MobileSettings(
                settings,
                code as String)
        } else {
            var localConstructor: Constructor<MobileSettings>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types are the two real parameters, the int mask and the marker
                // type.
                localConstructor = MobileSettings::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // 'settings' has no default, need to validate it is present
            if (settings == null) throw Util.missingProperty("settings", "settings", reader)
            // Passing mask0 lets the constructor substitute code's default while its bit is still
            // set; the trailing null fills the marker parameter.
            result = localConstructor!!.newInstance(
                settings,
                code,
                mask0,
                null)
        }
        // Applied only when the key appeared, so an explicit null overwrites the constructed value
        // while an absent key leaves it untouched.
        if (campaignSet) {
            result.campaign = campaign
        }
        // When a key is missing its local stays null, and the elvis assigns the property its
        // existing value, keeping whatever the object was constructed with.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) {
            result.referrerUrl = referrerUrl
        }
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet) {
            result.visitorId = visitorId
        }
        return result
  }

    /**
     * Writes keys in the same order as options, and writes every property whether or not it still
     * holds its default.
     */
    override fun toJson(writer: JsonWriter, value: MobileSettings?) {
        // Null input is refused because this method always writes an object; callers that need
        // null support must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("settings")
        listOfSettingAdapter.toJson(writer, value.settings)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("campaign")
        // campaign, referrer_url and visitor_id may be null, and whether the key is then emitted
        // with a null value or dropped depends on the writer's serializeNulls setting.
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

        // Keys that fromJson skipped are not kept, so a read-then-write round trip drops them.
        writer.endObject()
    }
}
