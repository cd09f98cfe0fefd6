/*
 * Converts ExploreAllStoreInteraction events to and from JSON objects with Moshi. Each field is
 * handed to a per-type adapter that is obtained from the Moshi instance when this adapter is
 * built. fromJson reads keys by index into local variables and records in a bitmask which
 * defaulted constructor arguments were present. It then builds the event through either the plain
 * constructor or Kotlin's synthetic defaults constructor, which is cached in constructorRef. The
 * remaining SdataEvent properties are assigned after construction, and toJson writes all 22 keys
 * in the order the options table lists them.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixdabex.honeyandroid.sdata.SdataEvent
import java.lang.reflect.Constructor

class ExploreAllStoreInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreAllStoreInteraction>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so inserting or
     * reordering a name shifts the meaning of every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "sub_action", "sub_src", "tab",
            "tab_option", "tab_option_result", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
            "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version",
            "visitor_id")

    /**
     * Shared by action, code, device_id and the other required strings; a JSON null read through
     * it comes back as null and fromJson turns that into unexpectedNull instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Shared by sub_action, sub_src, referrer_url and visitor_id, where a JSON null is kept as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "sub_action")

    private val nullableTabAdapter: JsonAdapter<ExploreAllStoreInteraction.Tab?> =
            moshi.adapter(ExploreAllStoreInteraction.Tab::class.java, emptySet(), "tab")

    /**
     * Built for List<TabOption> through Types.newParameterizedType so Moshi resolves the element
     * type; used for both tab_option and tab_option_result.
     */
    private val nullableListOfTabOptionAdapter: JsonAdapter<List<ExploreAllStoreInteraction.TabOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ExploreAllStoreInteraction.TabOption::class.java), emptySet(), "tab_option")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
            moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Primitive-type adapters for client_ts, session_id and is_logged_in; a JSON null still
     * surfaces as null and fromJson rejects it with unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
            moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<ExploreAllStoreInteraction>? = null

    /**
     * Fails through Util.missingProperty when action is absent and through unexpectedNull when a
     * required key holds JSON null; unknown keys are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): ExploreAllStoreInteraction {
        // Cleared bits mark constructor parameters that were read and must not take their defaults
        var mask0 = -1
        var action: String? = null
        var subAction: String? = null
        var subSrc: String? = null
        var tab: ExploreAllStoreInteraction.Tab? = null
        var tabOption: List<ExploreAllStoreInteraction.TabOption>? = null
        var tabOptionResult: List<ExploreAllStoreInteraction.TabOption>? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // The Set flags separate an absent key from an explicit JSON null for campaign,
        // referrer_url and visitor_id, so a null in the input still overwrites the property after
        // construction.
        var campaignSet = false
        // Required properties are tracked as nullable locals; null after the loop means the key
        // was absent.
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }
                1 -> {
                    subAction = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 tells the defaults constructor to use the read sub_action,
                    // even if null, instead of its default; each bit matches a parameter index
                    // (sub_src 2, tab_option 4, tab_option_result 5, code 6).
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subSrc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Neither tab nor action clears a bit, so bits 0 and 3 stay set in every outcome.
                3 -> tab = nullableTabAdapter.fromJson(reader)
                4 -> {
                    tabOption = nullableListOfTabOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tabOptionResult = nullableListOfTabOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                8 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts",
                        reader)
                9 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id",
                        reader)
                10 -> isLoggedIn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                11 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                        reader)
                12 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                13 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                14 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                        reader)
                15 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                16 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id",
                        reader)
                17 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                18 -> userAgent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                19 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                20 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                        reader)
                21 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // 0xffffff89 keeps only bits 0, 3 and 7 upward set, which happens only when sub_action,
        // sub_src, tab_option, tab_option_result and code were all present, so no default is
        // needed. If code is missing, bit 6 stays set, mask0 becomes 0xffffffc9, and the
        // reflective branch lets code take its default.
        return if (mask0 == 0xffffff89.toInt()) {
            // The cast of code is sound here because this branch requires bit 6 cleared, which
            // only follows a non-null read of code.
            ExploreAllStoreInteraction(
                    action = action ?: throw Util.missingProperty("action", "action", reader),
                    sub_action = subAction,
                    sub_src = subSrc,
                    tab = tab,
                    tab_option = tabOption,
                    tab_option_result = tabOptionResult,
                    code = code as String
            ).apply {
                if (campaignSet) {
                    this.campaign = campaign
                }
                // For these properties a missing key leaves whatever value the constructed
                // instance already holds; only a key that was read replaces it.
                this.clientTs = clientTs ?: this.clientTs
                this.deviceId = deviceId ?: this.deviceId
                this.isLoggedIn = isLoggedIn ?: this.isLoggedIn
                this.language = language ?: this.language
                this.mobile = mobile ?: this.mobile
                this.os = os ?: this.os
                this.platform = platform ?: this.platform
                if (referrerUrlSet) {
                    this.referrerUrl = referrerUrl
                }
                this.sessionId = sessionId ?: this.sessionId
                this.src = src ?: this.src
                this.userAgent = userAgent ?: this.userAgent
                this.userId = userId ?: this.userId
                this.version = version ?: this.version
                if (visitorIdSet) {
                    this.visitorId = visitorId
                }
            }
        } else {
            // Parameter types must match the declared constructor exactly: the seven declared
            // parameters, then an int mask and the DEFAULT_CONSTRUCTOR_MARKER type, so a change to
            // the class's constructor needs this list updated.
            val localConstructor: Constructor<ExploreAllStoreInteraction> = this.constructorRef ?:
                    ExploreAllStoreInteraction::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, ExploreAllStoreInteraction.Tab::class.java, List::class.java,
                            List::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the same order, with mask0 and a null marker in the last two slots;
            // parameters whose bits are still set receive their declared defaults instead of the
            // null passed.
            val instance: ExploreAllStoreInteraction = localConstructor.newInstance(
                    action ?: throw Util.missingProperty("action", "action", reader),
                    subAction,
                    subSrc,
                    tab,
                    tabOption,
                    tabOptionResult,
                    code,
                    mask0,
                    null
            )

            // These assignments repeat those of the direct branch so both paths yield the same
            // object for the same input.
            instance.also {
                if (campaignSet) {
                    it.campaign = campaign
                }
                it.clientTs = clientTs ?: it.clientTs
                it.deviceId = deviceId ?: it.deviceId
                it.isLoggedIn = isLoggedIn ?: it.isLoggedIn
                it.language = language ?: it.language
                it.mobile = mobile ?: it.mobile
                it.os = os ?: it.os
                it.platform = platform ?: it.platform
                if (referrerUrlSet) {
                    it.referrerUrl = referrerUrl
                }
                it.sessionId = sessionId ?: it.sessionId
                it.src = src ?: it.src
                it.userAgent = userAgent ?: it.userAgent
                it.userId = userId ?: it.userId
                it.version = version ?: it.version
                if (visitorIdSet) {
                    it.visitorId = visitorId
                }
            }
        }
    }

    /**
     * Writes every key each time, sending null properties through the nullable adapters; a null
     * value throws NullPointerException, so callers needing null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ExploreAllStoreInteraction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("sub_action")
        nullableStringAdapter.toJson(writer, value.sub_action)
        writer.name("sub_src")
        nullableStringAdapter.toJson(writer, value.sub_src)
        writer.name("tab")
        nullableTabAdapter.toJson(writer, value.tab)
        writer.name("tab_option")
        nullableListOfTabOptionAdapter.toJson(writer, value.tab_option)
        writer.name("tab_option_result")
        nullableListOfTabOptionAdapter.toJson(writer, value.tab_option_result)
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
     * Produces GeneratedJsonAdapter(ExploreAllStoreInteraction); 48 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("ExploreAllStoreInteraction")
            append(')')
        }
    }
}
