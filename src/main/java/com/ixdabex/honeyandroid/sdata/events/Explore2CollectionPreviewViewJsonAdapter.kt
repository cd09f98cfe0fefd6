/*
 * Converts an Explore2CollectionPreviewView event to and from a JSON object with snake_case keys.
 * fromJson matches each key against a fixed option table and gathers the values into locals. It
 * then builds the object through the Kotlin default-argument constructor, using a bit mask to mark
 * which defaulted constructor parameters were present, and afterwards assigns the body properties
 * that were read. toJson writes all keys in one fixed order through the same delegate adapters,
 * which are resolved once from the Moshi instance. The lazily cached reflective constructor is the
 * only mutable state shared between calls.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Explore2CollectionPreviewViewJsonAdapter(moshi: Moshi) : JsonAdapter<Explore2CollectionPreviewView>() {
    // Cached synthetic constructor that applies default values selected by the mask
    @Volatile
    private var constructorRef: Constructor<Explore2CollectionPreviewView>? = null

    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson switch on, so inserting or reordering a name shifts every branch; for example, 8 is
     * campaign and 22 is visitor_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screen", "page_index", "collection_position", "collection_id", "collection_template", "collection_type", "img_url", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id",
        "version", "visitor_id")

    /**
     * This one non-null String adapter serves every string key that rejects null; the third
     * argument only names a property for Moshi's lookup, so sharing it across keys does not change
     * parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "screen")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "page_index")
    /**
     * This is the same String type as stringAdapter, but fromJson accepts a null result here
     * instead of throwing unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img_url")
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")
    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_logged_in")
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Duplicate keys keep their last value because each branch overwrites its local. A JSON null
     * under any non-nullable key throws, as does a missing page_index, collection_position,
     * collection_id or collection_type.
     */
    override fun fromJson(reader: JsonReader): Explore2CollectionPreviewView {
        // A cleared bit marks a default-valued constructor parameter that was present in the JSON
        var mask = -1
        // Nullable locals let an absent key be told apart from a value that was read; they are
        // checked or substituted after the loop.
        var screen: String? = null
        var pageIndex: Int? = null
        var collectionPosition: Int? = null
        var collectionId: String? = null
        var collectionTemplate: String? = null
        var collectionType: String? = null
        var imgUrl: String? = null
        var code: String? = null
        // Set-flags exist only for the three nullable body properties, because for them null is a
        // legal value and cannot signal absence.
        var contextSet = false
        var context: SdataEvent.Campaign? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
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
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both consumed, so the reader stays positioned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen", "screen",
                        reader)
                    // Bit 0 is screen's constructor position; clearing it makes the synthetic
                    // constructor use the passed value instead of its default.
                    mask = mask and 0xfffffffe.toInt()
                }
                // No mask bit is cleared, because page_index has no default and is checked after
                // the loop instead.
                1 -> pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page_index", "page_index",
                    reader)
                2 -> collectionPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_position",
                    "collection_position", reader)
                3 -> collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_id",
                    "collection_id", reader)
                4 -> {
                    collectionTemplate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_template",
                        "collection_template", reader)
                    // Bit 4 is collection_template's constructor slot; bits 1 to 3 and 5 are never
                    // cleared because those parameters are required.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> collectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_type",
                    "collection_type", reader)
                6 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null overrides
                    // img_url's default.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // Worked case: if only screen and code among the defaulted keys are present,
                    // mask = -1 & 0xfffffffe & 0xffffff7f = 0xffffff7e, so collection_template and
                    // img_url still take their defaults.
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // campaign is assigned after construction only when the key appeared, so an
                    // explicit null replaces whatever the constructor set.
                    context = nullableCampaignAdapter.fromJson(reader)
                    contextSet = true
                }
                9 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts",
                    reader)
                10 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id",
                    reader)
                11 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in",
                    "is_logged_in", reader)
                12 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                    reader)
                13 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                14 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                15 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                    reader)
                16 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                17 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id",
                    reader)
                18 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                19 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent",
                    reader)
                20 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                21 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                22 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()

        // Looked up once and then cached. The parameter list is the eight declared parameters plus
        // the int mask and the DefaultConstructorMarker that Kotlin appends to constructors with
        // default arguments. A concurrent first call may perform the lookup twice, and the last
        // write is kept.
        val localConstructor: Constructor<Explore2CollectionPreviewView> = this.constructorRef
            ?: Explore2CollectionPreviewView::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // These four parameters have no constructor default, so an absent key throws
        // missingProperty instead of being handed to the mask.
        pageIndex = pageIndex
            ?: throw Util.missingProperty("page_index", "page_index", reader)
        collectionPosition = collectionPosition
            ?: throw Util.missingProperty("collection_position", "collection_position", reader)
        collectionId = collectionId
            ?: throw Util.missingProperty("collection_id", "collection_id", reader)
        collectionType = collectionType
            ?: throw Util.missingProperty("collection_type", "collection_type", reader)
        // screen, collection_template, img_url and code may be null here; while their mask bit is
        // still set, the constructor ignores the passed value and uses the default. The trailing
        // null fills the marker parameter.
        val result = localConstructor.newInstance(
            screen,
            pageIndex,
            collectionPosition,
            collectionId,
            collectionTemplate,
            collectionType,
            imgUrl,
            code,
            mask,
            null
        )
        if (contextSet)
            result.campaign = context
        // For non-nullable body properties a null local means the key was absent, so the value
        // from construction is kept by assigning it back.
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        // Same rule as campaign: an explicit null overrides the constructed value.
        if (referrerUrlSet)
            result.referrerUrl = referrerUrl
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet)
            result.visitorId = visitorId
        return result
    }

    /**
     * A null event is rejected here; callers that need to write null go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Explore2CollectionPreviewView?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        stringAdapter.toJson(writer, value.screen)
        writer.name("page_index")
        intAdapter.toJson(writer, value.page_index)
        writer.name("collection_position")
        intAdapter.toJson(writer, value.collection_position)
        writer.name("collection_id")
        stringAdapter.toJson(writer, value.collection_id)
        writer.name("collection_template")
        stringAdapter.toJson(writer, value.collection_template)
        writer.name("collection_type")
        stringAdapter.toJson(writer, value.collection_type)
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value.img_url)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("campaign")
        // Whether a null campaign, img_url, referrer_url or visitor_id is written as a JSON null
        // or dropped depends on the writer's serializeNulls setting.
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
     * Identifies the adapter in logs and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Explore2CollectionPreviewView)"
    }
}
