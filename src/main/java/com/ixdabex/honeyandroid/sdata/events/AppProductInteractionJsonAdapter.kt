/*
 * Converts AppProductInteraction events between JSON and objects through Moshi, mapping snake_case
 * keys to properties. fromJson reads each known key into a local. It records in mask0 which
 * defaulted constructor parameters appeared and in three flags whether campaign, referrer_url and
 * visitor_id appeared. It then builds the object with the plain constructor or a cached reflective
 * one that fills the gaps with defaults, and finally copies the other values onto mutable
 * properties. toJson writes the same 21 keys in the order of options, and both directions share
 * the type adapters resolved from the Moshi instance when this adapter is built.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.SdataProduct
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppProductInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<AppProductInteraction>() {

    @Volatile
    private var constructorRef: Constructor<AppProductInteraction>? = null

    /**
     * Key table for selectName: a key's position here is the branch number in fromJson, so adding
     * or reordering keys means renumbering every branch to match; keys not listed select -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action", "event_detail", "canonical_cluster_id", "product",
            "is_top_pick", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os", "platform",
            "referrer_url", "session_id", "src", "user_agent", "user_id",
            "version", "visitor_id"
        )

    /**
     * One String adapter serves every required string key, not just action; the last argument only
     * names the field in Moshi's message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "action"
    )

    /**
     * Same String type as stringAdapter; the only difference is that callers store a null result
     * as is instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "event_detail"
    )

    private val nullableSdataProductAdapter: JsonAdapter<SdataProduct?> = moshi.adapter(
        SdataProduct::class.java,
        emptySet(), "product"
    )

    /**
     * javaObjectType asks for java.lang.Boolean, so a JSON null for is_top_pick reads as null;
     * booleanAdapter below uses the primitive type for the required is_logged_in.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "is_top_pick"
    )

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java,
        emptySet(), "campaign"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "client_ts"
    )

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

    override fun toString(): String {
        // The capacity 43 is the exact length of the text: 21 characters for the prefix with its
        // opening parenthesis, 21 for the class name and 1 for the closing parenthesis.
        return buildString(43) { append("GeneratedJsonAdapter(AppProductInteraction)") }
    }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. A JSON null for
     * a required key fails at once through unexpectedNull, and a missing action fails after the
     * object closes through missingProperty. Other missing keys fall back to constructor defaults
     * or to the values the constructed object already holds.
     */
    override fun fromJson(reader: JsonReader): AppProductInteraction {

        reader.beginObject()

        // One cleared bit per constructor parameter with a default value that was read
        var mask0 = -1
        var action: String? = null
        var eventDetail: String? = null
        var canonicalClusterId: String? = null
        var product: SdataProduct? = null
        var isTopPick: Boolean? = null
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
                    // The name and value are consumed together, so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // action never touches mask0, so bit 0 stays set in every case, and the -63 check
                // counts it as set.
                0 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "action",
                        "action", reader
                    )

                1 -> {
                    eventDetail = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for the second constructor parameter and is cleared even when
                    // the value read is JSON null, so an explicit null replaces the default
                    // instead of falling back to it.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    canonicalClusterId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    product = nullableSdataProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    isTopPick = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    // A null code throws before its bit is cleared, so a cleared 0x20 bit
                    // guarantees that code is non-null.
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code", reader
                        )
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // The flag, not the value, records presence, because null is a legal campaign
                    // and must still override the existing one.
                    campaignSet = true
                }

                7 -> clientTs = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "client_ts",
                        "client_ts", reader
                    )

                8 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "device_id",
                        "device_id", reader
                    )

                9 -> isLoggedIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "is_logged_in",
                        "is_logged_in", reader
                    )

                10 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "language",
                        "language", reader
                    )

                11 -> mobile = mobileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mobile",
                        "mobile", reader
                    )

                12 -> os = operatingSystemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "os",
                        "os", reader
                    )

                13 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platform",
                        "platform", reader
                    )

                14 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerSet = true
                }

                15 -> sessionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "session_id",
                        "session_id", reader
                    )

                16 -> src = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "src",
                        "src", reader
                    )

                17 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "user_agent",
                        "user_agent", reader
                    )

                18 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "user_id",
                        "user_id", reader
                    )

                19 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "version",
                        "version", reader
                    )

                20 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorSet = true
                }
            }
        }

        reader.endObject()

        // Reading all five defaulted keys clears bits 1 to 5 (0x3E): 0xFFFFFFFF with those bits
        // cleared is 0xFFFFFFC1, which is -63. Any other mask means at least one default is still
        // needed.
        val appProductInteraction: AppProductInteraction
        // All parameters with default values were read, so the constructor is called directly
        if (mask0 == -63) {
            // The cast of code cannot fail on this path, since reaching it requires bit 0x20 to be
            // cleared, and that happens only after a non-null code was read.
            appProductInteraction = AppProductInteraction(
                action = action
                    ?: throw Util.missingProperty("action", "action", reader),
                eventDetail = eventDetail,
                canonicalClusterId = canonicalClusterId,
                product = product,
                isTopPick = isTopPick,
                code = code as String
            )
        } else {
            // The synthetic constructor fills in the defaults marked in the mask
            val localConstructor: Constructor<AppProductInteraction> = this.constructorRef
                ?: AppProductInteraction::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    SdataProduct::class.java, Boolean::class.javaObjectType, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The looked-up signature must match the six parameters plus the Int mask and the
            // marker, and the trailing null fills the marker. Example: JSON with only action and
            // code gives -1 with 0x20 cleared, which is -33. Bits 1 to 4 stay set, so the null
            // eventDetail, canonicalClusterId, product and isTopPick passed here are replaced by
            // their defaults.
            appProductInteraction = localConstructor.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                eventDetail,
                canonicalClusterId,
                product,
                isTopPick,
                code,
                mask0,
                null
            )
        }

        // The remaining properties are assigned after construction. For campaign, referrerUrl and
        // visitorId the flags decide, so a JSON null clears the value while an absent key keeps
        // what the object already had.
        appProductInteraction.campaign = (
            if (campaignSet) campaign else appProductInteraction.campaign)
        // For non-null properties, null here can only mean the key was absent, since a JSON null
        // would already have thrown, so the constructed value is kept.
        appProductInteraction.clientTs = clientTs ?: appProductInteraction.clientTs
        appProductInteraction.deviceId = deviceId ?: appProductInteraction.deviceId
        appProductInteraction.isLoggedIn = isLoggedIn ?: appProductInteraction.isLoggedIn
        appProductInteraction.language = language ?: appProductInteraction.language
        appProductInteraction.mobile = mobile ?: appProductInteraction.mobile
        appProductInteraction.os = os ?: appProductInteraction.os
        appProductInteraction.platform = platform ?: appProductInteraction.platform
        appProductInteraction.referrerUrl = (
            if (referrerSet) referrerUrl else appProductInteraction.referrerUrl)
        appProductInteraction.sessionId = sessionId ?: appProductInteraction.sessionId
        appProductInteraction.src = src ?: appProductInteraction.src
        appProductInteraction.userAgent = userAgent ?: appProductInteraction.userAgent
        appProductInteraction.userId = userId ?: appProductInteraction.userId
        appProductInteraction.version = version ?: appProductInteraction.version
        appProductInteraction.visitorId = (
            if (visitorSet) visitorId else appProductInteraction.visitorId)
        return appProductInteraction
    }

    /**
     * Writes all 21 keys in the order of options. Whether keys holding null values appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, appProductInteraction: AppProductInteraction?) {
        if (appProductInteraction == null) {
            // A null event is not written as JSON null; that case belongs to a nullSafe() wrapper
            // around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, appProductInteraction.action)
        writer.name("event_detail")
        nullableStringAdapter.toJson(writer, appProductInteraction.eventDetail)
        writer.name("canonical_cluster_id")
        nullableStringAdapter.toJson(writer, appProductInteraction.canonicalClusterId)
        writer.name("product")
        nullableSdataProductAdapter.toJson(writer, appProductInteraction.product)
        writer.name("is_top_pick")
        nullableBooleanAdapter.toJson(writer, appProductInteraction.isTopPick)
        writer.name("code")
        stringAdapter.toJson(writer, appProductInteraction.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, appProductInteraction.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, appProductInteraction.clientTs); writer.name("device_id")
        stringAdapter.toJson(writer, appProductInteraction.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, appProductInteraction.isLoggedIn); writer.name("language")
        stringAdapter.toJson(writer, appProductInteraction.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, appProductInteraction.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, appProductInteraction.os)
        writer.name("platform")
        stringAdapter.toJson(writer, appProductInteraction.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, appProductInteraction.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, appProductInteraction.sessionId); writer.name("src")
        stringAdapter.toJson(writer, appProductInteraction.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, appProductInteraction.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, appProductInteraction.userId)
        writer.name("version")
        stringAdapter.toJson(writer, appProductInteraction.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, appProductInteraction.visitorId)
        writer.endObject()
    }
}
