/*
 * Converts AppProfileInteraction events between JSON and objects through Moshi. fromJson collects
 * each known key into a local. It tracks in mask0 whether the defaulted code parameter was read,
 * and in three flags whether campaign, referrer_url and visitor_id appeared. It builds the object
 * directly or through a cached reflective constructor that supplies code's default, then assigns
 * the other keys onto mutable properties. toJson writes the 17 keys in the same order as options,
 * and both directions share the adapters resolved from the Moshi instance when this adapter is
 * built.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppProfileInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<AppProfileInteraction>() {

    @Volatile
    private var constructorRef: Constructor<AppProfileInteraction>? = null

    /**
     * The position of each key is the branch number used in fromJson, so this list and the when
     * branches must change together; unlisted keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform",
            "referrer_url", "session_id", "src", "user_agent", "user_id",
            "version", "visitor_id"
        )

    /**
     * Shared by every required string key, including code and device_id; the name argument only
     * labels Moshi's lookup error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "action"
    )

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java,
        emptySet(), "campaign"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "client_ts"
    )

    /**
     * The primitive boolean type is used because is_logged_in is required and stored through the
     * elvis checks in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "is_logged_in"
    )

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(
        SdataEvent.Mobile::class.java,
        emptySet(), "mobile"
    )

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(
        SdataEvent.OperatingSystem::class.java,
        emptySet(), "os"
    )

    /**
     * Same underlying String type as stringAdapter, used where a JSON null is a valid value to
     * keep: referrer_url and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "referrer_url"
    )

    override fun toString(): String {
        // 43 is the exact length of the appended text, 21 for the prefix, 21 for the class name
        // and 1 for the closing parenthesis.
        return buildString(43) { append("GeneratedJsonAdapter(AppProfileInteraction)") }
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier one. A required key
     * holding JSON null fails at once via unexpectedNull, and a missing action fails only after
     * the whole object is read. Other absent keys keep the constructor default or the value
     * already on the object.
     */
    override fun fromJson(reader: JsonReader): AppProfileInteraction {

        reader.beginObject()

        // One cleared bit per constructor parameter with a default value that was read
        var mask0 = -1
        var action: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var campaignSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerSet = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorSet = false

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {
                    // Consuming both name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // action has no mask bit; bit 0 therefore stays set, and the -3 check below
                // expects it set.
                0 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "action",
                        "action", reader
                    )

                1 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code", reader
                        )
                    // Bit 1 marks the second constructor parameter. It is cleared only after a
                    // non-null code is read, because a null code throws first.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    // Presence is tracked separately from the value because an explicit JSON null
                    // is a valid campaign that must replace the existing one.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }

                3 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "client_ts",
                        "client_ts", reader
                    )

                4 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "device_id",
                        "device_id", reader
                    )

                5 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "is_logged_in",
                        "is_logged_in", reader
                    )

                6 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "language",
                        "language", reader
                    )

                7 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mobile",
                        "mobile", reader
                    )

                8 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "os",
                        "os", reader
                    )

                9 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platform",
                        "platform", reader
                    )

                10 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerSet = true
                }

                11 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "session_id",
                        "session_id", reader
                    )

                12 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "src",
                        "src", reader
                    )

                13 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "user_agent",
                        "user_agent", reader
                    )

                14 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "user_id",
                        "user_id", reader
                    )

                15 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "version",
                        "version", reader
                    )

                16 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorSet = true
                }

            }
        }

        reader.endObject()

        // Reading code clears bit 1: 0xFFFFFFFF with 0x2 cleared is 0xFFFFFFFD, which is -3. A
        // mask still at -1 means code was absent and its default is needed.
        val appProfileInteraction: AppProfileInteraction
        // All parameters with default values were read, so the constructor is called directly
        if (mask0 == -3) {
            // The cast of code holds because the -3 mask is reachable only after a non-null code
            // was read.
            appProfileInteraction = AppProfileInteraction(
                action = action
                    ?: throw Util.missingProperty("action", "action", reader),
                code = code as String
            )
        } else {
            // The synthetic constructor fills in the defaults marked in the mask
            val localConstructor: Constructor<AppProfileInteraction> = this.constructorRef
                ?: AppProfileInteraction::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The lookup matches two String parameters, then the Int mask and the marker, which
            // gets null. Example: JSON without a code key leaves mask0 at -1, so the null code
            // passed here is replaced by the default declared in AppProfileInteraction.
            appProfileInteraction = localConstructor.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                code,
                mask0,
                null
            )
        }

        // The remaining properties are assigned after construction. For campaign, referrerUrl and
        // visitorId the flags decide, so a JSON null clears the value while an absent key keeps
        // the object's current one.
        appProfileInteraction.campaign = (
            if (campaignSet) campaign else appProfileInteraction.campaign)
        // A null local here can only mean the key was absent, since an explicit JSON null already
        // threw, so the object's own value is kept.
        appProfileInteraction.clientTs = clientTs ?: appProfileInteraction.clientTs
        appProfileInteraction.deviceId = deviceId ?: appProfileInteraction.deviceId
        appProfileInteraction.isLoggedIn = isLoggedIn ?: appProfileInteraction.isLoggedIn
        appProfileInteraction.language = language ?: appProfileInteraction.language
        appProfileInteraction.mobile = mobile ?: appProfileInteraction.mobile
        appProfileInteraction.os = os ?: appProfileInteraction.os
        appProfileInteraction.platform = platform ?: appProfileInteraction.platform
        appProfileInteraction.referrerUrl = (
            if (referrerSet) referrerUrl else appProfileInteraction.referrerUrl)
        appProfileInteraction.sessionId = sessionId ?: appProfileInteraction.sessionId
        appProfileInteraction.src = src ?: appProfileInteraction.src
        appProfileInteraction.userAgent = userAgent ?: appProfileInteraction.userAgent
        appProfileInteraction.userId = userId ?: appProfileInteraction.userId
        appProfileInteraction.version = version ?: appProfileInteraction.version
        appProfileInteraction.visitorId = (
            if (visitorSet) visitorId else appProfileInteraction.visitorId)
        return appProfileInteraction
    }

    /**
     * Writes all 17 keys in the order of options; whether null-valued keys appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, appProfileInteraction: AppProfileInteraction?) {
        if (appProfileInteraction == null) {
            // A null event is rejected here rather than written as JSON null; a nullSafe() wrapper
            // is what turns null into JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, appProfileInteraction.action)
        writer.name("code")
        stringAdapter.toJson(writer, appProfileInteraction.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, appProfileInteraction.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, appProfileInteraction.clientTs); writer.name("device_id")
        stringAdapter.toJson(writer, appProfileInteraction.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, appProfileInteraction.isLoggedIn); writer.name("language")
        stringAdapter.toJson(writer, appProfileInteraction.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, appProfileInteraction.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, appProfileInteraction.os)
        writer.name("platform")
        stringAdapter.toJson(writer, appProfileInteraction.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, appProfileInteraction.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, appProfileInteraction.sessionId); writer.name("src")
        stringAdapter.toJson(writer, appProfileInteraction.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, appProfileInteraction.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, appProfileInteraction.userId)
        writer.name("version")
        stringAdapter.toJson(writer, appProfileInteraction.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, appProfileInteraction.visitorId)
        writer.endObject()
    }
}
