/*
 * Reads and writes DroplistCollectionsProductRemoveFail events as JSON with Moshi, passing each
 * field to a nested adapter built once in the constructor. fromJson matches keys against a fixed
 * option table and collects the values into locals. It then builds the object in two stages: first
 * the constructor parameters, through either the primary constructor or a reflected defaults
 * constructor chosen by a presence bitmask, and then the inherited mutable event properties by
 * assignment. toJson writes the same nineteen keys in table order. The reflected constructor is
 * cached in a volatile field shared across calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.api.honey.model.DropListProduct
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroplistCollectionsProductRemoveFailJsonAdapter(moshi: Moshi) : JsonAdapter<DroplistCollectionsProductRemoveFail>() {

    /**
     * Each name's position here is the index selectName returns and the when branches in fromJson
     * match, so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drop_list_product", "store",
            "collection_names", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile",
            "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    private val dropListProductAdapter: JsonAdapter<DropListProduct> = moshi.adapter(
            DropListProduct::class.java, emptySet(), "drop_list_product")

    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> = moshi.adapter(
            SdataEvent.SdataStore::class.java, emptySet(), "store")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "collection_names")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
            SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * The primitive long class is used because client_ts and session_id are both non-null, and
     * this one adapter serves both keys.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(),
            "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(
            SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Shared by referrer_url and visitor_id, which may be JSON null; the non-null stringAdapter
     * serves the other string keys, including code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referrer_url")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("DroplistCollectionsProductRemoveFail").append(')')
    }

    override fun fromJson(reader: JsonReader): DroplistCollectionsProductRemoveFail {
        reader.beginObject()
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON.
        var mask0 = -1
        // Every local starts null, so a null after the loop means the key was absent; the non-null
        // keys instead reject an explicit JSON null inside the loop.
        var dropListProduct: DropListProduct? = null
        var store: SdataEvent.SdataStore? = null
        var collectionNames: List<String>? = null
        var code: String? = null
        // Nullable inherited properties need a separate flag, because null alone cannot tell an
        // absent key from an explicit null that should overwrite the default.
        var campaignSet = false
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrlSet = false
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorIdSet = false
        var visitorId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // drop_list_product is required and has no mask bit, so bit 0 is never cleared;
                // its absence is reported after the loop.
                0 -> dropListProduct = dropListProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drop_list_product",
                        "drop_list_product", reader)
                1 -> {
                    store = nullableSdataStoreAdapter.fromJson(reader)
                    // Clearing bit 1 tells the defaults constructor to use the JSON value for
                    // store, even when that value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    collectionNames = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                5 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                6 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                7 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in",
                        reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                9 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> operatingSystem = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                14 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                15 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                16 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                17 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
                -1 -> {
                    // Names outside the option table, index -1, are consumed together with their
                    // value, so unknown keys are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -15 is -1 with bits 1, 2 and 3 cleared, meaning store, collection_names and code were
        // all present, so the primary constructor can take every argument directly. If only code
        // arrived, mask0 is -1 and 0xfffffff7, which is -9; bits 1 and 2 stay set, and the else
        // branch lets the constructor default store and collection_names.
        val result = if (mask0 == -15) {
            DroplistCollectionsProductRemoveFail(dropListProduct
                    ?: throw Util.missingProperty("drop_list_product", "drop_list_product", reader),
                    store,
                    collectionNames,
                    code as String)
        } else {
            // This is the Kotlin defaults constructor: the four declared parameters, then the int
            // mask, then the marker passed as null. It is looked up on first use and stored in
            // constructorRef; concurrent first calls may each do the lookup, which only repeats
            // work. code can reach it as null when absent, and its mask bit tells the constructor
            // to use the default instead.
            val constructor = this.constructorRef ?: DroplistCollectionsProductRemoveFail::class.java.getDeclaredConstructor(DropListProduct::class.java, SdataEvent.SdataStore::class.java, MutableList::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@DroplistCollectionsProductRemoveFailJsonAdapter.constructorRef = this }
            constructor.newInstance(dropListProduct ?: throw Util.missingProperty("drop_list_product", "drop_list_product", reader),
                    store,
                    collectionNames,
                    code,
                    mask0,
                    null)
        }
        // Inherited properties are assigned after construction; a flagged nullable value replaces
        // the default even when it is null.
        if (campaignSet) {
            result.campaign = campaign
        }
        // Non-null properties keep the value the constructed object already holds when the key was
        // absent.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = operatingSystem ?: result.os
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
     * All nineteen keys are written in option table order, whichever values were defaulted when
     * reading. Nullable properties go through their nullable adapters, so a null value is written
     * as a JSON null, subject to the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: DroplistCollectionsProductRemoveFail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("drop_list_product")
        dropListProductAdapter.toJson(writer, value.drop_list_product)
        writer.name("store")
        nullableSdataStoreAdapter.toJson(writer, value.store)
        writer.name("collection_names")
        nullableListOfStringAdapter.toJson(writer, value.collection_names)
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
     * Caches the reflected defaults constructor; it is volatile so a constructor stored by one
     * thread is visible to other threads reading it in fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<DroplistCollectionsProductRemoveFail>? = null

}
