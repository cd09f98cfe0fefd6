/*
 * Converts DroplistCollectionsProductRemoveComplete events to and from JSON objects with Moshi.
 * fromJson matches each key against the options table and hands the value to that field's delegate
 * adapter. It then builds the event through the primary constructor, or through a cached
 * default-arguments constructor when defaulted values are missing. Afterwards it overwrites the
 * inherited SdataEvent properties whose keys were present. toJson writes every property in the
 * same order as the options table.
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

class DroplistCollectionsProductRemoveCompleteJsonAdapter(moshi: Moshi) :
    JsonAdapter<DroplistCollectionsProductRemoveComplete>() {
    @Volatile
    private var constructorRef: Constructor<DroplistCollectionsProductRemoveComplete>? = null
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering or
     * inserting names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "drop_list_product",
        "store", "collection_names", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language",
        "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id"
    )
    /**
     * The last argument names the JSON key so the delegate can report it in error messages.
     */
    private val dropListProductAdapter: JsonAdapter<DropListProduct> = moshi.adapter(DropListProduct::class.java,
        emptySet(), "drop_list_product")
    private val nullableSdataStoreAdapter: JsonAdapter<SdataEvent.SdataStore?> = moshi.adapter(
        SdataEvent.SdataStore::class.java,
        emptySet(), "store")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java,
        String::class.java), emptySet(), "collection_names")
    /**
     * Shared by code and every other non-null string field; a null result is rejected in fromJson
     * with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(
        SdataEvent.Campaign::class.java, emptySet(),
        "campaign")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(
        SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(
        SdataEvent.OperatingSystem::class.java, emptySet(), "os")
    /**
     * Also used for visitor_id; unlike stringAdapter, it accepts null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "referrer_url")
    override fun toString(): String = "GeneratedJsonAdapter(DroplistCollectionsProductRemoveComplete)"
    override fun fromJson(reader: JsonReader): DroplistCollectionsProductRemoveComplete {
        reader.beginObject()
        // Each cleared bit marks a constructor parameter with a default value that was present in the JSON
        var mask = -1
        // Locals start as null so that an absent key can be told apart from a parsed value.
        var dropListProduct: DropListProduct? = null
        var store: SdataEvent.SdataStore? = null
        var collectionNames: List<String>? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrerUrl: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var visitorId: String? = null
        // For nullable properties a null local cannot distinguish an explicit JSON null from a
        // missing key, so these flags record whether the key appeared at all.
        var campaignSet = false
        var referrerUrlSet = false
        var visitorIdSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here; a missing key is reported later by missingProperty
                // when the object is built.
                0 -> dropListProduct = dropListProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "drop_list_product", "drop_list_product", reader)
                1 -> {
                    store = nullableSdataStoreAdapter.fromJson(reader)
                    // Clearing bit 1 tells the default-arguments constructor to use the parsed
                    // store, even when it is null, instead of its default.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> collectionNames = nullableListOfStringAdapter.fromJson(reader)
                3 -> {
                    // Bit 3 is cleared only after code holds a non-null string.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // Set even when the value is null, so an explicit null still overwrites the
                    // default after construction.
                    campaignSet = true
                }
                5 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts",
                    reader)
                6 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id",
                    reader)
                7 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                    "is_logged_in", reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                    reader)
                9 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                10 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                11 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                    reader)
                12 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                13 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id",
                    reader)
                14 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                15 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent",
                    reader)
                16 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                17 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                18 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        val result: DroplistCollectionsProductRemoveComplete
        // With both store and code present, mask = -1 and ~2 and ~8 = -11, which equals (2 or
        // 8).inv(), so the plain constructor receives every argument directly.
        if (mask == ((1 shl 1) or (1 shl 3)).inv()) {
            // The cast of code cannot fail here, because bit 3 is only cleared after a non-null
            // assignment.
            result = DroplistCollectionsProductRemoveComplete(
                dropListProduct ?: throw Util.missingProperty("drop_list_product", "drop_list_product", reader),
                store,
                collectionNames,
                code as String
            )
        } else {
            // Missing defaulted values are filled in by the synthetic default-arguments constructor
            val localConstructor = this.constructorRef
                ?: DroplistCollectionsProductRemoveComplete::class.java.getDeclaredConstructor(
                    DropListProduct::class.java, SdataEvent.SdataStore::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask and a null marker are appended as the last arguments; each bit still set
            // makes the constructor use that parameter's default. For example, JSON without store
            // gives mask -1 and ~8 = -9, so bit 1 stays set and store takes its declared default.
            result = localConstructor.newInstance(
                dropListProduct ?: throw Util.missingProperty("drop_list_product", "drop_list_product", reader),
                store,
                collectionNames,
                code,
                mask,
                null
            )
        }

        // campaign is assigned only when its key was read; otherwise the value set during
        // construction stays.
        if (campaignSet) {
            result.campaign = campaign
        }

        // For non-null properties, an absent key keeps the instance's current value, and an
        // explicit null has already thrown inside the loop.
        result.clientTs = clientTs?.toLong() ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        // Like campaign, an explicit null overwrites the value while a missing key leaves it
        // unchanged.
        if (referrerUrlSet) {
            result.referrerUrl = referrerUrl
        }
        result.sessionId = sessionId?.toLong() ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        // Same presence rule as referrerUrl, applied to visitor_id.
        if (visitorIdSet) {
            result.visitorId = visitorId
        }

        return result
    }

    /**
     * Emits all nineteen keys in the order of the options table, so output produced here can be
     * read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: DroplistCollectionsProductRemoveComplete?) {
        // A null event is rejected here; callers that need to write null must use the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drop_list_product")
        // The field is read through its snake_case property name, which matches the JSON key.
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
        // A null referrerUrl is passed to the writer as null; whether the pair then appears
        // depends on the writer's serializeNulls setting.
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
}
