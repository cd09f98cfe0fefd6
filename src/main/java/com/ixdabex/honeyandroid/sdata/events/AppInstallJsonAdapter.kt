/*
 * Reads and writes AppInstall events as JSON objects through Moshi. fromJson collects the sixteen
 * keys into locals, constructs the event from code alone, then copies the other fields onto it as
 * properties. toJson emits the same sixteen keys in table order. Because code has a default, a
 * one-bit mask decides between the plain constructor and the reflective defaults constructor,
 * which is found once and kept in constructorRef.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppInstallJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppInstall>() {
    /**
     * Indices here are the branch numbers in fromJson's when. Code is index 0, and the rest follow
     * the order toJson writes them in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
     * Non-null String adapter shared by code, device_id, language, platform, src, user_agent,
     * user_id and version. fromJson rejects any null it yields.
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
     * Used for both client_ts and session_id. Long always has a primitive type, so the !! holds.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "client_ts"
    )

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

    /**
     * Same String type as stringAdapter, but typed nullable for referrer_url and visitor_id, where
     * a null is kept as a value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "referrer_url"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(AppInstall)"

    override fun fromJson(reader: JsonReader): AppInstall {
        reader.beginObject()

        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // Presence flags for the three nullable properties let an explicit null overwrite a
        // default, while an absent key leaves the default in place.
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
                0 -> {
                    // A null code is an error even though code has a default; the default is used
                    // only when the key is missing.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    // Bit 0 stands for code, the only constructor argument. It is cleared only
                    // after a non-null read.
                    mask = mask and 1.inv()
                }

                1 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    isCampaignUnset = false
                }

                // Present non-null fields are held in locals and set on the built object later,
                // not passed to the constructor. An explicit JSON null throws the
                // Util.unexpectedNull error.
                2 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client_ts",
                    "client_ts",
                    reader
                )

                3 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "device_id",
                    "device_id",
                    reader
                )

                4 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "is_logged_in",
                    "is_logged_in",
                    reader
                )

                5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )

                6 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mobile",
                    "mobile",
                    reader
                )

                7 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "os",
                    "os",
                    reader
                )

                8 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platform",
                    "platform",
                    reader
                )

                9 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    isReferrerUrlUnset = false
                }

                10 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "session_id",
                    "session_id",
                    reader
                )

                11 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "src",
                    "src",
                    reader
                )

                12 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_agent",
                    "user_agent",
                    reader
                )

                13 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id",
                    "user_id",
                    reader
                )

                14 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version",
                    "version",
                    reader
                )

                15 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    isVisitorIdUnset = false
                }

                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name and then its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffffe is all ones with only bit 0 cleared, meaning code was read, which also makes
        // the cast below sound. Example: {"code":"x"} gives mask 0xfffffffe and calls
        // AppInstall("x"). {} leaves the mask at -1 and takes the reflective path, which yields
        // code "app000101".
        val result = if (mask == 0xfffffffe.toInt()) {
            AppInstall(
                code = code as String
            )
        } else {
            // The synthetic constructor's parameters are (String, int mask,
            // DefaultConstructorMarker). It is looked up on first need and reused on later calls.
            val localConstructor = this.constructorRef
                ?: AppInstall::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }

            // With bit 0 set, the null code passed here is ignored and AppInstall's declared
            // default is used instead. The final null fills the marker slot.
            localConstructor.newInstance(code, mask, null)
        }

        // Only a campaign key that was present, even with null, replaces the constructed object's
        // value.
        if (!isCampaignUnset) {
            result.campaign = campaign
        }

        // The ?: keeps the value the new object already holds when the key was absent, since a
        // present key always leaves a non-null local.
        result.clientTs = clientTs ?: result.clientTs

        result.deviceId = deviceId ?: result.deviceId

        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn

        result.language = language ?: result.language

        result.mobile = mobile ?: result.mobile

        result.os = os ?: result.os

        result.platform = platform ?: result.platform

        // Same presence rule as campaign, so "referrer_url": null clears the property.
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
     * Writes every property, including those set after construction in fromJson, so its output
     * carries all keys fromJson understands.
     */
    override fun toJson(writer: JsonWriter, value_: AppInstall?) {
        // Only a non-null event can be written. A nullSafe() wrapper handles null before this
        // point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options-table order, each with the adapter that reads it.
        writer.beginObject()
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

        // Nullable fields like this one are handed to their adapter without a null check.
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitorId)

        writer.endObject()
    }

    /**
     * Filled lazily by fromJson and volatile so another thread sees a stored constructor.
     * Concurrent first calls may each do the lookup and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<AppInstall>? = null
}
