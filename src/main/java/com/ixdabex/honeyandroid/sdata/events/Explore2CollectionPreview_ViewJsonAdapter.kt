/*
 * Converts Explore2CollectionPreview.View events to and from JSON with Moshi. fromJson matches
 * each key by its position in options and hands the value to an adapter for its type. It then
 * builds the View through its primary constructor when every defaulted constructor argument was
 * read, and otherwise through Kotlin's synthetic defaults constructor with a bitmask. Properties
 * that are not constructor arguments are copied onto the result afterwards, so their defaults
 * survive when keys are absent. toJson writes all 23 keys in a fixed order using the same
 * adapters.
 */
package com.ixdabex.honeyandroid.sdata.events

import analytics2.PageType
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Explore2CollectionPreview_ViewJsonAdapter(moshi: Moshi) : JsonAdapter<Explore2CollectionPreview.View>() {
    /**
     * Each key's position here is the number matched by a branch in fromJson's when, so reordering
     * or inserting a key means renumbering those branches. Keys not listed here are skipped on
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screen", "page_index", "collection_position", "collection_id", "collection_template", "collection_type", "img_url", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    private val screenAdapter: JsonAdapter<PageType> = moshi.adapter(PageType::class.java, emptySet(), "screen")

    /**
     * Shared by page_index and collection_position. In the same way, stringAdapter serves every
     * non-null string key and longAdapter serves both client_ts and session_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page_index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "collection_id")

    /**
     * Used for img_url, referrer_url and visitor_id, the only string keys that accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img_url")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Caches the synthetic defaults constructor, which is looked up by reflection only when some
     * defaulted argument is missing. Volatile makes a stored value visible to other threads; two
     * threads may both look it up, and whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Explore2CollectionPreview.View>? = null

    override fun fromJson(reader: JsonReader): Explore2CollectionPreview.View {
        // Bitmask of constructor arguments still missing, with one bit per parameter position. It
        // starts with all bits set, and a bit is cleared when screen (bit 0), collection_template
        // (bit 4), img_url (bit 6) or code (bit 7) is read.
        var index  = -1
        var screen: PageType? = null
        var pageIndex: Int? = null
        var collectionPosition: Int? = null
        var collectionId: String? = null
        var collectionTemplate: String? = null
        var collectionType: String? = null
        var imgUrl: String? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // The Set flags tell an explicit JSON null apart from an absent key for the three nullable
        // properties that are not constructor arguments.
        var campaignSet = false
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
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any non-null property throws here rather than falling back
                    // to a default. If a key repeats, the later value overwrites the earlier one.
                    screen = screenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen", "screen", reader)
                    index = index and 0xfffffffe.toInt()
                }
                1 -> pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page_index", "page_index", reader)
                2 -> collectionPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_position", "collection_position", reader)
                3 -> collectionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_id", "collection_id", reader)
                4 -> {
                    collectionTemplate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_template", "collection_template", reader)
                    index = index and 0xffffffef.toInt()
                }
                5 -> collectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collection_type", "collection_type", reader)
                6 -> {
                    // A null value is accepted and still counts as provided, so an explicit null
                    // replaces the constructor's default.
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    index = index and 0xffffffbf.toInt()
                }
                7 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    index = index and 0xffffff7f.toInt()
                }
                8 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // The flag is set even when the value is null, so that the copy after
                    // construction can overwrite campaign with null.
                    campaignSet = true
                }
                // These properties have no Set flag and are non-null. When a key is absent its
                // variable stays null, and the copy after construction keeps the result's existing
                // value.
                9 -> clientTs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)
                10 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_id", "device_id", reader)
                11 -> isLoggedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                12 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                13 -> mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                14 -> os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
                15 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                16 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                17 -> sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_id", "session_id", reader)
                18 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                19 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)
                20 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                21 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                22 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }

        reader.endObject()
        val result: Explore2CollectionPreview.View
        // -210 is -1 with bits 0, 4, 6 and 7 cleared (1 + 16 + 64 + 128 = 209). It means all four
        // defaulted arguments were read, so the direct constructor is used and the casts receive
        // non-null screen and code values.
        if (index == -210) {
            @Suppress("UNCHECKED_CAST")
            result = Explore2CollectionPreview.View(
                screen as PageType,
                pageIndex ?: throw Util.missingProperty("page_index", "page_index", reader),
                collectionPosition ?: throw Util.missingProperty("collection_position", "collection_position", reader),
                collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
                collectionTemplate as String,
                collectionType ?: throw Util.missingProperty("collection_type", "collection_type", reader),
                imgUrl,
                code as String)
        } else {
            // Example: JSON lacking img_url and code gives index = -1 with bits 0 and 4 cleared,
            // which is -18. Bits 6 and 7 stay set, so the synthetic constructor substitutes
            // defaults for those two arguments and ignores the null placeholders passed for them.
            // The trailing null fills the marker parameter.
            val localConstructor: Constructor<Explore2CollectionPreview.View> = constructorRef ?: Explore2CollectionPreview.View::class.java.getDeclaredConstructor(PageType::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // pageIndex, collectionPosition, collectionId and collectionType have no default, so
            // in either branch a missing one throws missingProperty.
            result = localConstructor.newInstance(
                screen,
                pageIndex ?: throw Util.missingProperty("page_index", "page_index", reader),
                collectionPosition ?: throw Util.missingProperty("collection_position", "collection_position", reader),
                collectionId ?: throw Util.missingProperty("collection_id", "collection_id", reader),
                collectionTemplate,
                collectionType ?: throw Util.missingProperty("collection_type", "collection_type", reader),
                imgUrl,
                code,
                index,
                null)
        }

        // These assignments run only after construction because the properties are not constructor
        // arguments. Each one changes the result only if its key appeared in the JSON.
        if (campaignSet) result.campaign = campaign
        result.clientTs = clientTs ?: result.clientTs
        result.deviceId = deviceId ?: result.deviceId
        result.isLoggedIn = isLoggedIn ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrerUrlSet) result.referrerUrl = referrerUrl
        result.sessionId = sessionId ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = userAgent ?: result.userAgent
        result.userId = userId ?: result.userId
        result.version = version ?: result.version
        if (visitorIdSet) result.visitorId = visitorId
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Explore2CollectionPreview.View?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including the nullable ones. Whether a null value actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("screen")
        screenAdapter.toJson(writer, value_.screen)
        writer.name("page_index")
        // Keys are written in the same order as options, although reading does not rely on that
        // order because fromJson matches keys by name.
        intAdapter.toJson(writer, value_.page_index)
        writer.name("collection_position")
        intAdapter.toJson(writer, value_.collection_position)
        writer.name("collection_id")
        stringAdapter.toJson(writer, value_.collection_id)
        writer.name("collection_template")
        stringAdapter.toJson(writer, value_.collection_template)
        writer.name("collection_type")
        stringAdapter.toJson(writer, value_.collection_type)
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value_.img_url)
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
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, value_.visitorId)
        writer.endObject()
    }

    /**
     * The 52 passed to buildString is only an initial capacity for the StringBuilder.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(", "Explore2CollectionPreview.View", ")") }
}
