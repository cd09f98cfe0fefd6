/*
 * Converts UserSavingsView events between JSON objects and instances with Moshi. Reading matches
 * each key against a fixed name table and reads its value with a delegate adapter taken from the
 * Moshi instance at construction, holding results in locals. It then builds the object through a
 * cached constructor that handles defaults for four fields, and assigns the rest as properties
 * afterwards. Writing emits all nineteen keys in one fixed order, and the name table order must
 * stay in step with the branches in fromJson.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The only state that changes between calls is the cached constructor, so one instance can serve
 * repeated reads and writes.
 */
class UserSavingsViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSavingsView>() {

    @Volatile
    private var constructorRef: Constructor<UserSavingsView>? = null

    /**
     * selectName returns a key's position in this list, so savingsType must stay at 0 through
     * visitor_id at 18 to match the when branches; a name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "savingsType",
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
        "visitor_id"
    )

    /**
     * Shared by every non-null String field. A JSON null read through it is turned into an
     * unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "savingsType")

    /**
     * The boxed Int type lets a JSON null reach value as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "value")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java,
        setOf(),
        "campaign"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, setOf(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, setOf(), "os")

    /**
     * Used for referrer_url and visitor_id, the two String properties that may be assigned null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "referrer_url")

    override fun toString(): String = "GeneratedJsonAdapter(UserSavingsView)"

    /**
     * Throws if a required key holds JSON null or page is absent, skips unknown keys, and leaves
     * properties missing from the JSON at the values the constructor gives them.
     */
    override fun fromJson(reader: JsonReader): UserSavingsView {
        var savingsType: String? = null
        var value: Int? = null
        var page: String? = null
        var code: String? = null
        // couponChange records that the campaign key was present, so an explicit null is still
        // assigned while an absent key keeps the constructor's value; referrerUrlChange and
        // visitorIdChange do the same for their fields.
        var couponChange = false
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrlChange = false
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorIdChange = false
        var visitorId: String? = null
        // Each cleared bit tells the constructor that a defaulted parameter was read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> run {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    savingsType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savingsType",
                        "savingsType", reader)
                    // Clears bit 0, which belongs to savingsType, the first constructor parameter.
                    // For JSON with only page and code, mask ends as 0xfffffff7, so savingsType
                    // takes its default and code keeps the value that was read.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    value = this.nullableIntAdapter.fromJson(reader)

                }
                // page clears no bit because it is passed with no default; if it is absent,
                // missingProperty is thrown after endObject.
                2 -> page = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                3 -> {
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Clears bit 3, which belongs to code, the fourth constructor parameter.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    couponChange = true
                }
                5 -> clientTs = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts",
                    "client_ts", reader)
                6 -> deviceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id",
                    "device_id", reader)
                7 -> isLoggedIn = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                    "is_logged_in", reader)
                8 -> language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                    "language", reader)
                9 -> mobile = this.mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile",
                    reader)
                10 -> os = this.operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                    "platform", reader)
                12 -> {
                    referrerUrl = this.nullableStringAdapter.fromJson(reader)
                    referrerUrlChange = true
                }
                13 -> sessionId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id",
                    "session_id", reader)
                14 -> src = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                15 -> userAgent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent",
                    "user_agent", reader)
                16 -> userId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
                    reader)
                17 -> version = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                    reader)
                18 -> {
                    visitorId = this.nullableStringAdapter.fromJson(reader)
                    visitorIdChange = true
                }
            }
        }
        reader.endObject()
        // Finds the constructor that takes the four values, an Int mask and the marker, then
        // caches it. These parameter types must match UserSavingsView's constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val constructor = this.constructorRef
            ?: UserSavingsView::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // savingsType and code are passed even when null. While their bits are still set in mask,
        // the constructor ignores them and uses their defaults, and the trailing null fills the
        // marker parameter.
        return constructor.newInstance(
            savingsType,
            value,
            page ?: throw Util.missingProperty("page", "page", reader),
            code,
            mask,
            null
        ).apply {
            // Assigned only when the key appeared, even if its value was null.
            if (couponChange) {
                this.campaign = campaign
            }

            // A JSON null for these keys has already thrown, so null here only means the key was
            // absent, and the Elvis keeps the constructor's value.
            this.clientTs = clientTs ?: this.clientTs

            this.deviceId = deviceId ?: this.deviceId

            this.isLoggedIn = isLoggedIn ?: this.isLoggedIn

            this.language = language ?: this.language

            this.mobile = mobile ?: this.mobile

            this.os = os ?: this.os

            this.platform = platform ?: this.platform

            if (referrerUrlChange) {
                this.referrerUrl = referrerUrl
            }

            this.sessionId = sessionId ?: this.sessionId

            this.src = src ?: this.src

            this.userAgent = userAgent ?: this.userAgent

            this.userId = userId ?: this.userId

            this.version = version ?: this.version

            if (visitorIdChange) {
                this.visitorId = visitorId
            }
        }
    }

    /**
     * Writes every key in the same order as the name table, including properties still at their
     * defaults. A null top-level value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserSavingsView?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("savingsType")
        this.stringAdapter.toJson(writer, value_.savingsType)

        writer.name("value")
        this.nullableIntAdapter.toJson(writer, value_.value)

        writer.name("page")
        this.stringAdapter.toJson(writer, value_.page)

        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)

        writer.name("campaign")
        this.nullableCampaignAdapter.toJson(writer, value_.campaign)

        writer.name("client_ts")
        this.longAdapter.toJson(writer, value_.clientTs)

        writer.name("device_id")
        this.stringAdapter.toJson(writer, value_.deviceId)

        writer.name("is_logged_in")
        this.booleanAdapter.toJson(writer, value_.isLoggedIn)

        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)

        writer.name("mobile")
        this.mobileAdapter.toJson(writer, value_.mobile)

        writer.name("os")
        this.operatingSystemAdapter.toJson(writer, value_.os)

        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)

        writer.name("referrer_url")
        this.nullableStringAdapter.toJson(writer, value_.referrerUrl)

        writer.name("session_id")
        this.longAdapter.toJson(writer, value_.sessionId)

        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)

        writer.name("user_agent")
        this.stringAdapter.toJson(writer, value_.userAgent)

        writer.name("user_id")
        this.stringAdapter.toJson(writer, value_.userId)

        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)

        writer.name("visitor_id")
        this.nullableStringAdapter.toJson(writer, value_.visitorId)

        writer.endObject()
    }
}
