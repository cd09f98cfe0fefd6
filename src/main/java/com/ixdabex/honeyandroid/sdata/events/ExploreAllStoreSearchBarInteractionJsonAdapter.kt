/*
 * Converts ExploreAllStoreSearchBarInteraction events to and from JSON objects with Moshi.
 * fromJson matches each key against the options table and hands its value to a child adapter for
 * that type. It also records in a bit mask which constructor arguments were seen. It then builds
 * the object through the reflective defaults constructor and copies the remaining event fields
 * onto it as properties. toJson writes all twenty keys back in the same fixed order, and the only
 * state shared between calls is the child adapters and the cached constructor.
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
import kotlin.jvm.internal.DefaultConstructorMarker

class ExploreAllStoreSearchBarInteractionJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreAllStoreSearchBarInteraction>() {
    /**
     * selectName returns the index of a key in this list, and each when branch in fromJson is
     * numbered by that index, so adding or reordering names means renumbering the branches too.
     * The first five names are constructor arguments; the rest are properties assigned after
     * construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "sub_action", "search_term", "stores", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")
    /**
     * Shared by every non-null string key; the name argument only labels errors Moshi reports for
     * this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * Shared by the four optional string keys: sub_action, search_term, referrer_url and
     * visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sub_action")
    /**
     * Built for List<SearchBarStore>, so each element is read through whatever adapter this Moshi
     * instance supplies for SearchBarStore, such as the one in the next file.
     */
    private val nullableListOfSearchBarStoreAdapter: JsonAdapter<List<ExploreAllStoreSearchBarInteraction.SearchBarStore>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ExploreAllStoreSearchBarInteraction.SearchBarStore::class.java), emptySet(), "stores")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    @Volatile
    private var constructorRef: Constructor<ExploreAllStoreSearchBarInteraction>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ExploreAllStoreSearchBarInteraction" + ")"
    }

    /**
     * Required keys throw unexpectedNull on an explicit JSON null, but only action also throws
     * missingProperty when absent. Every other absent key leaves either the constructor default or
     * the instance's current property value in place.
     */
    override fun fromJson(reader: JsonReader): ExploreAllStoreSearchBarInteraction {
        var action: String? = null
        var subAction: String? = null
        var searchTerm: String? = null
        var stores: List<ExploreAllStoreSearchBarInteraction.SearchBarStore>? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // The _isSet flags serve the three nullable properties: a null local cannot tell an absent
        // key from an explicit JSON null, and only the explicit null should overwrite the
        // instance's value.
        var campaign_isSet = false
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var referrerUrl_isSet = false
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        var visitorId_isSet = false
        // Every bit starts set, meaning use the default for that constructor parameter, and the
        // branch for parameter i clears bit i when it is read; bit 0 (action) is never cleared.
        // Example: with only action and code present, mask ends as 0xffffffef, so sub_action,
        // search_term and stores take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }

                1 -> {
                    subAction = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 makes the constructor use subAction as read, even a JSON
                    // null, instead of its default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    stores = nullableListOfSearchBarStoreAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    code = stringAdapter.fromJson(reader)
                    // code is read through the non-null String adapter, so an explicit null is
                    // rejected here even though an absent code is allowed.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaign_isSet = true
                }

                6 -> {
                    // A JSON null for client_ts throws here rather than leaving the property
                    // unchanged; session_id below follows the same rule.
                    clientTs = longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }

                7 -> {
                    deviceId = stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }

                8 -> {
                    isLoggedIn = booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }

                9 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }

                10 -> {
                    mobile = mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }

                11 -> {
                    os = operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }

                12 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }

                13 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrl_isSet = true
                }

                14 -> {
                    sessionId = longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }

                15 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }

                16 -> {
                    userAgent = stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }

                17 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }

                18 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }

                19 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorId_isSet = true
                }
            }
        }
        reader.endObject()
        // Looks up the constructor Kotlin emits for default arguments: the five declared
        // parameters, then an int mask, then a DefaultConstructorMarker. The result is cached in
        // constructorRef, so later calls skip the reflective lookup.
        val localConstructor = this.constructorRef ?: ExploreAllStoreSearchBarInteraction::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Integer.TYPE,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // A missing code falls back to the constructor's default via the mask
        return localConstructor.newInstance(
            action ?: throw Util.missingProperty("action", "action", reader),
            subAction,
            searchTerm,
            stores,
            code,
            mask,
            null
        ).also {
            // These are not constructor parameters, so they are assigned afterwards. Each keeps
            // the value the new instance already holds when its key was absent from the input.
            it.campaign = if (campaign_isSet) campaign else it.campaign
            it.clientTs = clientTs ?: it.clientTs
            it.deviceId = deviceId ?: it.deviceId
            it.isLoggedIn = isLoggedIn ?: it.isLoggedIn
            it.language = language ?: it.language
            it.mobile = mobile ?: it.mobile
            it.os = os ?: it.os
            it.platform = platform ?: it.platform
            // Uses the flag rather than ?:, so referrer_url: null in the input sets referrerUrl to
            // null.
            it.referrerUrl = if (referrerUrl_isSet) referrerUrl else it.referrerUrl
            it.sessionId = sessionId ?: it.sessionId
            it.src = src ?: it.src
            it.userAgent = userAgent ?: it.userAgent
            it.userId = userId ?: it.userId
            it.version = version ?: it.version
            it.visitorId = if (visitorId_isSet) visitorId else it.visitorId
        }
    }

    /**
     * Writes keys in the options order, so output read back by fromJson maps to the same fields.
     * Nullable fields are passed to their adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value: ExploreAllStoreSearchBarInteraction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.stringAdapter.toJson(writer, value.action)
        writer.name("sub_action")
        this.nullableStringAdapter.toJson(writer, value.sub_action)
        writer.name("search_term")
        this.nullableStringAdapter.toJson(writer, value.search_term)
        writer.name("stores")
        this.nullableListOfSearchBarStoreAdapter.toJson(writer, value.stores)
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        this.nullableCampaignAdapter.toJson(writer, value.campaign)
        writer.name("client_ts")
        this.longAdapter.toJson(writer, value.clientTs)
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value.deviceId)
        writer.name("is_logged_in")
        this.booleanAdapter.toJson(writer, value.isLoggedIn)
        writer.name("language")
        this.stringAdapter.toJson(writer, value.language)
        writer.name("mobile")
        this.mobileAdapter.toJson(writer, value.mobile)
        writer.name("os")
        this.operatingSystemAdapter.toJson(writer, value.os)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value.platform)
        writer.name("referrer_url")
        this.nullableStringAdapter.toJson(writer, value.referrerUrl)
        writer.name("session_id")
        this.longAdapter.toJson(writer, value.sessionId)
        writer.name("src")
        this.stringAdapter.toJson(writer, value.src)
        writer.name("user_agent")
        this.stringAdapter.toJson(writer, value.userAgent)
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value.userId)
        writer.name("version")
        this.stringAdapter.toJson(writer, value.version)
        writer.name("visitor_id")
        this.nullableStringAdapter.toJson(writer, value.visitorId)
        writer.endObject()
    }
}
