/*
 * Converts AppPreferenceOnboarding events to and from JSON objects for Moshi. fromJson matches
 * each name to an index in one options list and keeps the values in locals. It builds the object
 * from the four constructor fields (action, value, sub_src, code) and then assigns the shared
 * event properties onto it. A bit mask records which defaulted constructor fields were read, so a
 * missing one can fall back to its Kotlin default through a constructor found by reflection and
 * then cached. toJson writes all nineteen names in a fixed order through the same per-type
 * adapters.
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

class AppPreferenceOnboardingJsonAdapter(moshi: Moshi) : JsonAdapter<AppPreferenceOnboarding>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match; names not in it yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "value", "sub_src", "code",
            "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform",
            "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * One instance serves every non-null String field (action, code, device_id, language,
     * platform, src, user_agent, user_id, version), not just action.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub_src")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Shared by client_ts and session_id; a JSON null for either is rejected in fromJson rather
     * than stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<AppPreferenceOnboarding>? = null

    /**
     * Consumes exactly one JSON object. A non-null field that arrives as JSON null throws via
     * Util.unexpectedNull, and a missing action throws via Util.missingProperty. Any other absent
     * field keeps the default the constructor or class gives it.
     */
    override fun fromJson(reader: JsonReader): AppPreferenceOnboarding {
        reader.beginObject()
        var action: String? = null
        var value: List<String>? = null
        var sub_src: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // campaign, referrer_url and visitor_id carry a Set flag because null is a legal value for
        // them; the flag separates an explicit JSON null, which must overwrite the default, from
        // an absent key.
        var campaignSet = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_urlSet = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var visitor_idSet = false

        // All bits start set, meaning use the default. Reading sub_src clears bit 2 (0x4) and
        // reading code clears bit 3 (0x8); no other bit is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                1 -> value = nullableListOfStringAdapter.fromJson(reader)
                2 -> {
                    sub_src = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value read is null, since an explicit null still
                    // replaces the default.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                6 -> device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                7 -> is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                9 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                12 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_urlSet = true
                }
                13 -> session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                14 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                15 -> user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                16 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                17 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                18 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_idSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this branch runs only when both sub_src
        // and code appeared; every parameter is then known and the ordinary constructor is called
        // without reflection.
        val result = if (mask0 == 0xfffffff3.toInt()) {
            AppPreferenceOnboarding (
                action = action ?: throw Util.missingProperty("action", "action", reader),
                value = value,
                subSrc = sub_src,
                code = code ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"))
        } else {
            // Otherwise the synthetic default-argument constructor is used, whose extra Int is the
            // mask and whose last parameter is the marker type. Example: JSON with code but no
            // sub_src leaves mask0 at 0xfffffff7, with bit 2 still set, so subSrc takes its
            // default while code comes from the argument.
            val localConstructor = constructorRef ?:
            AppPreferenceOnboarding::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}
            // The trailing null fills the marker parameter; the argument order must match the
            // parameter types listed above.
            localConstructor.newInstance(
                    action ?: throw Util.missingProperty("action", "action", reader),
                    value,
                    sub_src,
                    code,
                    mask0,
                    null
            )
        }
        // We do not check for missing properties because they get replaced by the default values.
        if (campaignSet) {
            // Assigned only when the key was present, so an explicit null clears the field but an
            // absent key keeps the default.
            result.campaign = campaign
        }
        // An absent key leaves the value null here, so ?: keeps the current value; a JSON null
        // never reaches this point because it already threw in the loop.
        result.client_ts = client_ts ?: result.client_ts
        result.device_id = device_id ?: result.device_id
        result.is_logged_in = is_logged_in ?: result.is_logged_in
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrer_urlSet) {
            result.referrer_url = referrer_url
        }
        result.session_id = session_id ?: result.session_id
        result.src = src ?: result.src
        result.user_agent = user_agent ?: result.user_agent
        result.user_id = user_id ?: result.user_id
        result.version = version ?: result.version
        if (visitor_idSet) {
            result.visitor_id = visitor_id
        }
        return result
    }

    /**
     * Emits the same nineteen names as options, in the same order; whether null values from the
     * nullable adapters appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AppPreferenceOnboarding?) {
        // A null event cannot be written directly; callers wrap the adapter with nullSafe() to
        // accept one.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)

        writer.name("value")
        nullableListOfStringAdapter.toJson(writer, value_.value)

        writer.name("sub_src")
        nullableStringAdapter.toJson(writer, value_.subSrc)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)

        writer.name("client_ts")
        longAdapter.toJson(writer, value_.client_ts)

        writer.name("device_id")
        stringAdapter.toJson(writer, value_.device_id)

        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, value_.is_logged_in)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("mobile")
        mobileAdapter.toJson(writer, value_.mobile)

        writer.name("os")
        operatingSystemAdapter.toJson(writer, value_.os)

        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)

        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, value_.referrer_url)

        writer.name("session_id")
        longAdapter.toJson(writer, value_.session_id)

        writer.name("src")
        stringAdapter.toJson(writer, value_.src)

        writer.name("user_agent")
        stringAdapter.toJson(writer, value_.user_agent)

        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)

        writer.name("version")
        stringAdapter.toJson(writer, value_.version)

        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitor_id)

        writer.endObject()
    }

    /**
     * 45 is only the starting buffer capacity for the label, not a limit.
     */
    override fun toString(): String = buildString (45) {
        append("GeneratedJsonAdapter(").append("AppPreferenceOnboarding").append(')')
    }
}
