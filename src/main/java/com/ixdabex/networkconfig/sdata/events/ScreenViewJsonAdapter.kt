/*
 * Converts ScreenView objects to and from JSON with Moshi. fromJson streams one object, matches
 * each key against a fixed name list and holds the values in locals. It then builds the instance
 * through the plain constructor when "code" was present, or else through Kotlin's reflective
 * default-arguments constructor, which fills in the default code. Inherited NetworkSDataEvent
 * properties are set on the new instance afterwards, and only when the JSON supplied them, so
 * absent keys keep the value set at construction. toJson names all eighteen keys in a fixed order,
 * and the cached constructor is the only state kept between calls.
 */
package com.ixdabex.networkconfig.sdata.events

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ScreenView].
 *
 * @property constructorRef the cached default-arguments constructor of [ScreenView], used when `code` is absent from the JSON.
 * @property options the list of JSON keys that need to be mapped to the object's properties.
 * @property stringAdapter the adapter to read strings from JSON into their actual member fields
 * and write member fields to JSON text
 * @property longAdapter the adapter to read longs from JSON into their actual member fields
 * and write member fields to JSON text
 * @property nullableCampaignAdapter the adapter to read [NetworkSDataEvent.Campaign] object from JSON into its actual member fields
 * and write member fields to JSON text
 * @property booleanAdapter the adapter to read booleans from JSON into their actual member fields
 * and write member fields to JSON text
 * @property mobileAdapter the adapter to read [NetworkSDataEvent.Mobile] object from JSON into its actual member fields
 * and write member fields to JSON text
 * @property operatingSystemAdapter the adapter to read [NetworkSDataEvent.OperatingSystem] object from JSON into its actual member fields
 * and write member fields to JSON text
 * @property nullableStringAdapter the adapter to read strings from JSON into their actual member fields
 * and write member fields to JSON text
 */
class ScreenViewJsonAdapter(moshi: Moshi): JsonAdapter<ScreenView>(){
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson: index 0 is previous_screen, 2 is code and 17 is visitor_id. Keys that
     * are not listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previous_screen", "prevscreen_duration", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")
    /**
     * Shared by every non-null string key: previous_screen, code, device_id, language, platform
     * and user_agent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "previous_screen")
    /**
     * Built for the primitive long type; fromJson also reuses it for client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "prevscreen_duration")
    private val nullableCampaignAdapter: JsonAdapter<NetworkSDataEvent.Campaign?> = moshi.adapter(NetworkSDataEvent.Campaign::class.java, emptySet(), "campaign")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<NetworkSDataEvent.Mobile> = moshi.adapter(NetworkSDataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<NetworkSDataEvent.OperatingSystem> = moshi.adapter(NetworkSDataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Same String type as stringAdapter but typed nullable, used for the keys whose JSON null is
     * kept rather than rejected: referrer_url, src, user_id, version and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")
    @Volatile
    private var constructorRef: Constructor<ScreenView>? = null

    /**
     * @param reader the reader to read the JSON object from
     *
     * @return the [ScreenView] read from the JSON object
     */
    override fun fromJson(reader: JsonReader): ScreenView {
        // Constructor parameters
        var previous_screen: String? = null
        var prevscreen_duration: Long? = null
        var code: String? = null
        // Properties inherited from NetworkSDataEvent
        var campaign: NetworkSDataEvent.Campaign? = null
        // Each local stays null until its key is read, so a null here later means the key was
        // absent and the instance's own value is kept.
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: NetworkSDataEvent.Mobile? = null
        var os: NetworkSDataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null

        // These flags tell an explicit JSON null apart from a missing key for the nullable
        // properties, because their locals are null in both cases.
        var campaignIsSet = false
        var referrerUrlIsSet = false
        var srcIsSet = false
        var userIdIsSet = false
        var versionIsSet = false
        var visitorIdIsSet = false

        reader.beginObject()
        // Bit mask for Kotlin's default-arguments constructor, where a set bit tells it to use
        // that parameter's default. Starting at -1 sets every bit; only bit 2 (value 4, the code
        // parameter) matters, because the other two parameters have no default.
        var mask0 = -1

        while (reader.hasNext()) {
            // Returns the index of the current key in options, or -1 when it is not listed; on a
            // match the name is consumed and the reader sits on the value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    previous_screen = stringAdapter.fromJson(reader)
                    // A JSON null for this non-null field fails at once with an error naming the
                    // field and path; a missing key is caught only after the loop.
                    previous_screen ?: throw Util.unexpectedNull("previous_screen", "previous_screen", reader)
                }
                1 -> {
                    prevscreen_duration = longAdapter.fromJson(reader)
                    prevscreen_duration ?: throw Util.unexpectedNull("prevscreen_duration", "prevscreen_duration", reader)
                }
                2 -> {
                    // Once code is read, -1 and -5 gives -5, which clears bit 2 so the JSON value
                    // is used instead of the default; a repeated key only overwrites code and
                    // leaves the mask at -5.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clear the default-argument bit for code
                    mask0 = mask0 and -5
                }
                3 -> {

                    // A JSON null is accepted here and recorded through campaignIsSet, so it can
                    // later overwrite the instance's value.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignIsSet = true
                }
                4 -> {

                    client_ts = longAdapter.fromJson(reader)
                    // Inherited non-null fields follow the same rule as the constructor fields: a
                    // JSON null is an error, but a missing key is not, because the instance keeps
                    // its constructed value.
                    client_ts ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                }
                5 -> {

                    device_id = stringAdapter.fromJson(reader)
                    device_id ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                }
                6 -> {

                    is_logged_in = booleanAdapter.fromJson(reader)
                    is_logged_in ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                }
                7 -> {

                    language = stringAdapter.fromJson(reader)
                    language ?: throw Util.unexpectedNull("language", "language", reader)
                }
                8 -> {

                    mobile = mobileAdapter.fromJson(reader)
                    mobile ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                9 -> {

                    os = operatingSystemAdapter.fromJson(reader)
                    os ?: throw Util.unexpectedNull("os", "os", reader)
                }
                10 -> {

                    platform = stringAdapter.fromJson(reader)
                    platform ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                11 -> {

                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrerUrlIsSet = true
                }
                12 -> {

                    session_id = longAdapter.fromJson(reader)
                    session_id ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                }
                13 -> {

                    src = nullableStringAdapter.fromJson(reader)
                    srcIsSet = true
                }
                14 -> {

                    user_agent = stringAdapter.fromJson(reader)
                    user_agent ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                }
                15 -> {

                    user_id = nullableStringAdapter.fromJson(reader)
                    userIdIsSet = true
                }
                16 -> {

                    version = nullableStringAdapter.fromJson(reader)
                    versionIsSet = true
                }
                17 -> {

                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitorIdIsSet = true
                }
            }
        }

        reader.endObject()
        // Fast path when code was supplied: the only default bit that matters is cleared, so the
        // ordinary constructor can be called directly and code!! cannot fail. Example:
        // {"previous_screen":"home","prevscreen_duration":1200,"code":"x"} takes this branch.
        if (mask0 == -5) {
            // Required fields that never appeared throw a missing-property error here, after the
            // whole object has been read.
            return ScreenView(
                    previous_screen = previous_screen ?: throw Util.missingProperty("previous_screen", "previous_screen", reader),
                    prevscreen_duration = prevscreen_duration ?: throw Util.missingProperty("prevscreen_duration", "prevscreen_duration", reader),
                    code = code!!
            ).apply {
                // Nullable inherited properties are overwritten only when their key appeared, even
                // with null; otherwise the value from construction stays.
                this.campaign = when {
                    campaignIsSet -> campaign
                    else -> this.campaign
                }
                // Non-null inherited properties take the JSON value when present; a null local
                // means the key was absent, so the current value is kept.
                this.client_ts = client_ts ?: this.client_ts
                this.device_id = device_id ?: this.device_id
                this.is_logged_in = is_logged_in ?: this.is_logged_in
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                this.referrer_url = when {
                    referrerUrlIsSet -> referrer_url
                    else -> this.referrer_url
                }
                this.session_id = session_id ?: this.session_id
                this.src = when {
                    srcIsSet -> src
                    else -> this.src
                }
                this.user_agent = user_agent ?: this.user_agent
                this.user_id = when {
                    userIdIsSet -> user_id
                    else -> this.user_id
                }
                this.version = when {
                    versionIsSet -> version
                    else -> this.version
                }
                this.visitor_id = when {
                    visitorIdIsSet -> visitor_id
                    else -> this.visitor_id
                }
            }
        }

        // Slow path when code was absent: look up, once per adapter, the synthetic constructor
        // whose extra int and marker parameters carry the default mask.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ScreenView> = this.constructorRef ?:
            ScreenView::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes code as null with mask0 still -1, so bit 2 is set and the constructor substitutes
        // the default "app001000"; the trailing null fills the marker slot.
        return localConstructor.newInstance(previous_screen ?: throw Util.missingProperty(
                "previous_screen", "previous_screen", reader),
                prevscreen_duration ?: throw Util.missingProperty("prevscreen_duration",
                        "prevscreen_duration", reader), code,
                 mask0, null).apply {
            // Same merge as the fast path: flagged nullable properties overwrite the constructed
            // value, and non-null properties whose local is null keep it.
            this.campaign = when {
                campaignIsSet -> campaign
                else -> this.campaign
            }
            this.client_ts = client_ts ?: this.client_ts
            this.device_id = device_id ?: this.device_id
            this.is_logged_in = is_logged_in ?: this.is_logged_in
            this.language = language ?: this.language
            this.mobile = mobile ?: this.mobile
            this.os = os ?: this.os
            this.platform = platform ?: this.platform
            this.referrer_url = when {
                referrerUrlIsSet -> referrer_url
                else -> this.referrer_url
            }
            this.session_id = session_id ?: this.session_id
            this.src = when {
                srcIsSet -> src
                else -> this.src
            }
            this.user_agent = user_agent ?: this.user_agent
            this.user_id = when {
                userIdIsSet -> user_id
                else -> this.user_id
            }
            this.version = when {
                versionIsSet -> version
                else -> this.version
            }
            this.visitor_id = when {
                visitorIdIsSet -> visitor_id
                else -> this.visitor_id
            }
        } as ScreenView
    }

    /**
     * @param writer what we use to write our [ScreenView] to a JSON [String]
     * @param value the instance of a [ScreenView] we want to convert to a JSON [String]
     */
    override fun toJson(writer: JsonWriter, value: ScreenView?) {
        // A null value is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, starting with the three
        // constructor properties.
        writer.beginObject()
        // Non-null properties
        writer.name("previous_screen")
        stringAdapter.toJson(writer, value.previous_screen)
        writer.name("prevscreen_duration")
        longAdapter.toJson(writer, value.prevscreen_duration)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        // Properties inherited from NetworkSDataEvent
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
        // Nullable properties are passed on as they are, and how a null is written is left to the
        // nullable adapter and the writer's settings.
        nullableStringAdapter.toJson(writer, value.referrer_url)
        writer.name("session_id")
        longAdapter.toJson(writer, value.session_id)
        writer.name("src")
        nullableStringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, value.user_agent)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.user_id)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value.visitor_id)
        writer.endObject()
    }

    /**
     * @return the [String] representation of this [ScreenViewJsonAdapter]
     */
    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(ScreenView)"; 32 is only the builder's starting capacity.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ScreenView").append(')').toString()
    }
}
