/*
 * Converts Explore2CollectionPreview.Load events to and from JSON objects with Moshi. fromJson
 * matches each key by its index in options and hands the value to a child adapter for that value
 * type. It records in a bit mask which defaulted constructor arguments were present, builds the
 * object with either the plain constructor or a reflected defaults constructor, and then copies
 * the remaining event properties onto it. toJson writes all 23 keys in the same order. The only
 * state kept between calls is the cached constructor.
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

/**
 * Holds one child adapter per value type rather than per key, so several keys share the same
 * adapter instance.
 */
class Explore2CollectionPreview_LoadJsonAdapter(moshi: Moshi) : JsonAdapter<Explore2CollectionPreview.Load>() {

    /**
     * Filled lazily by the first fromJson call that needs defaults. Two threads may both run the
     * lookup, but each finds the same declared constructor, so whichever value is stored last
     * serves every later call.
     */
    @Volatile
    private var constructorRef: Constructor<Explore2CollectionPreview.Load>? = null

    /**
     * JSON keys selected while reading, in the order of the `when` branches in [fromJson].
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "screen", "page_index", "collection_position",
            "collection_id", "collection_template", "collection_type",
            "img_url", "code", "campaign", "client_ts", "device_id",
            "is_logged_in", "language", "mobile", "os",
            "platform", "referrer_url", "session_id",
            "src", "user_agent", "user_id", "version", "visitor_id"
    )

    /**
     * The third argument names only the property used when the adapter was created, even where
     * other keys share the adapter.
     */
    private val screenAdapter: JsonAdapter<PageType> = moshi.adapter(PageType::class.java, emptySet(), "screen")

    /**
     * Shared by page_index and collection_position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page_index")

    /**
     * Used for every string key whose value may not be null; a JSON null there makes fromJson
     * throw through Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "collection_id")

    /**
     * Used for img_url, referrer_url and visitor_id, where a JSON null is stored as null rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img_url")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Shared by client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")


    /**
     * If a key appears twice, the later value overwrites the earlier one. The four required keys
     * page_index, collection_position, collection_id and collection_type cause a missingProperty
     * exception only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): Explore2CollectionPreview.Load {
        // A null local means the key has not been read yet; for keys whose JSON null is rejected,
        // null can mean nothing else.
        var screen: PageType? = null
        var clientTs: Long? = null
        var deviceId: String? = null
        var isLoggedIn: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var operatingSystem: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var sessionId: Long? = null
        var src: String? = null
        var userAgent: String? = null
        var userId: String? = null
        var version: String? = null
        var pageIndex: Int? = null
        var collectionPosition: Int? = null
        var collectionId: String? = null
        var collectionTemplate: String? = null
        var collectionType: String? = null
        var code: String? = null
        var imgUrl: String? = null
        // Bit i stands for constructor argument i, and a set bit asks the defaults constructor to
        // use that argument's default. The mask starts with every bit set, and reading screen,
        // collection_template, img_url or code clears bits 0, 4, 6 or 7.
        var mask0 = -1
        var visitorId: String? = null
        var referrerUrl: String? = null
        var campaign: SdataEvent.Campaign? = null
        // For keys that accept null, a null local cannot tell an absent key from an explicit null,
        // so these flags record that the key was seen.
        var readVisitorId = false
        var readReferrerUrl = false
        var readCampaign = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    screen = screenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screen", "screen", reader
                    )
                    // Cleared only after a non-null value is read, so a clear bit 0 guarantees
                    // that screen is not null.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                // No mask bit for this key: page_index has no default and is checked when the
                // object is built.
                1 ->
                    pageIndex = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("page_index", "page_index", reader
                            )

                2 ->
                    collectionPosition = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collection_position", "collection_position",
                                    reader
                            )

                3 ->
                    collectionId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collection_id", "collection_id",
                                    reader
                            )

                // A null value throws before bit 4 is cleared, so a clear bit always means a
                // non-null template.
                4 -> {
                    collectionTemplate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collection_template",
                                    "collection_template", reader
                            )
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 ->
                    collectionType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("collection_type", "collection_type",
                                    reader
                            )

                // An explicit null still clears bit 6, so a JSON null replaces the constructor
                // default instead of falling back to it.
                6 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "code", "code", reader
                    )
                    mask0 = mask0 and (1 shl 7).inv()
                }
                // Not a constructor argument, so the flag lets the later assignment honour an
                // explicit null.
                8 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    readCampaign = true
                }
                // client_ts through version are properties set after construction; a key that was
                // not read leaves its local null and keeps the object's own value.
                9 ->
                    clientTs = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("client_ts", "client_ts", reader)

                10 ->
                    deviceId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("device_id", "device_id", reader)

                11 ->
                    isLoggedIn = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader
                            )

                12 ->
                    language = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("language", "language", reader)

                13 ->
                    mobile = mobileAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mobile", "mobile", reader)

                14 ->
                    operatingSystem = operatingSystemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("os", "os", reader)

                15 ->
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "platform", "platform", reader
                    )

                16 -> {
                    referrerUrl = nullableStringAdapter.fromJson(reader)
                    readReferrerUrl = true
                }
                17 ->
                    sessionId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("session_id", "session_id", reader)

                18 ->
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "src", "src", reader
                    )

                19 ->
                    userAgent = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user_agent", "user_agent", reader)

                20 ->
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "user_id", "user_id", reader
                    )

                21 ->
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "version", "version", reader
                    )

                22 -> {
                    visitorId = nullableStringAdapter.fromJson(reader)
                    readVisitorId = true
                }
            }
        }
        // Consumes the closing brace; this must happen before any missingProperty check so that
        // reader's path in the message points at the finished object.
        reader.endObject()
        val result0: Explore2CollectionPreview.Load
        // -210 means screen, collection_template, img_url and code were all present,
        // so the primary constructor can be used without defaults.
        if (mask0 == -210) {
            // The casts cannot fail here: a clear bit 0 or bit 4 means screen and
            // collectionTemplate were set to non-null values, and a clear bit 7 does the same for
            // code.
            result0 = Explore2CollectionPreview.Load(
                    screen as PageType, pageIndex
                    ?: throw Util.missingProperty("page_index", "page_index", reader
                    ), collectionPosition ?: throw Util.missingProperty(
                    "collection_position", "collection_position", reader
            ),
                    collectionId ?: throw Util.missingProperty(
                            "collection_id", "collection_id", reader
                    ),
                    collectionTemplate as String,
                    collectionType ?: throw Util.missingProperty(
                            "collection_type", "collection_type", reader
                    ),
                    imgUrl,
                    code as String
            )
        } else {
            // Use the synthetic defaults constructor, passing the mask of missing properties.
            val localConstructor: Constructor<Explore2CollectionPreview.Load> = this.constructorRef
                    ?: Explore2CollectionPreview.Load::class.java.getDeclaredConstructor(
                            PageType::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: when img_url is absent and the other keys are present, mask0 is -210 with
            // bit 6 set, which is -146. The constructor then takes imgUrl's default and uses the
            // passed values for the rest; null fills the marker slot.
            result0 = localConstructor.newInstance(
                    screen,
                    pageIndex ?: throw Util.missingProperty("page_index", "page_index", reader),
                    collectionPosition ?: throw Util.missingProperty(
                            "collection_position", "collection_position", reader
                    ),
                    collectionId ?: throw Util.missingProperty(
                            "collection_id", "collection_id", reader
                    ),
                    collectionTemplate,
                    collectionType ?: throw Util.missingProperty(
                            "collection_type", "collection_type", reader
                    ),
                    imgUrl,
                    code,
                    mask0,
                    null
            )
        }
        // An explicit JSON null clears campaign, while an absent key leaves the value the
        // constructor gave it.
        if (readCampaign) {
            result0.campaign = campaign
        }
        // The elvis keeps the value already on the object when the key was missing, because null
        // here only ever means "not read".
        result0.clientTs = clientTs ?: result0.clientTs
        result0.deviceId = deviceId ?: result0.deviceId
        result0.isLoggedIn = isLoggedIn ?: result0.isLoggedIn
        result0.language = language ?: result0.language
        result0.mobile = mobile ?: result0.mobile
        result0.os = operatingSystem ?: result0.os
        result0.platform = platform ?: result0.platform
        // Same rule as campaign: only a key that was read, even one holding null, overwrites
        // referrerUrl.
        if (readReferrerUrl) {
            result0.referrerUrl = referrerUrl
        }
        result0.sessionId = sessionId ?: result0.sessionId
        result0.src = src ?: result0.src
        result0.userAgent = userAgent ?: result0.userAgent
        result0.userId = userId ?: result0.userId
        result0.version = version ?: result0.version
        // visitorId follows the same read-flag rule, so an explicit null replaces the existing
        // value.
        if (readVisitorId) {
            result0.visitorId = visitorId
        }
        return result0
    }


    /**
     * Writes keys in the same order as options, including the post-construction properties.
     * Whether a null written through a nullable adapter appears as null or drops the key depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, _value: Explore2CollectionPreview.Load?) {
        // A null event cannot be written as an object; callers that need null support must wrap
        // this adapter in nullSafe().
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screen")
        screenAdapter.toJson(writer, _value.screen)
        writer.name("page_index")
        this.intAdapter.toJson(writer, _value.page_index)
        writer.name("collection_position")
        this.intAdapter.toJson(writer, _value.collection_position)
        writer.name("collection_id")
        stringAdapter.toJson(writer, _value.collection_id)
        writer.name("collection_template")
        stringAdapter.toJson(writer, _value.collection_template)
        writer.name("collection_type")
        stringAdapter.toJson(writer, _value.collection_type)
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, _value.img_url)
        writer.name("code")
        stringAdapter.toJson(writer, _value.code)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, _value.campaign)
        writer.name("client_ts")
        longAdapter.toJson(writer, _value.clientTs)
        writer.name("device_id")
        stringAdapter.toJson(writer, _value.deviceId)
        writer.name("is_logged_in")
        booleanAdapter.toJson(writer, _value.isLoggedIn)
        writer.name("language")
        stringAdapter.toJson(writer, _value.language)
        writer.name("mobile")
        mobileAdapter.toJson(writer, _value.mobile)
        writer.name("os")
        operatingSystemAdapter.toJson(writer, _value.os)
        writer.name("platform")
        stringAdapter.toJson(writer, _value.platform)
        writer.name("referrer_url")
        nullableStringAdapter.toJson(writer, _value.referrerUrl)
        writer.name("session_id")
        longAdapter.toJson(writer, _value.sessionId)
        writer.name("src")
        stringAdapter.toJson(writer, _value.src)
        writer.name("user_agent")
        stringAdapter.toJson(writer, _value.userAgent)
        writer.name("user_id")
        stringAdapter.toJson(writer, _value.userId)
        writer.name("version")
        stringAdapter.toJson(writer, _value.version)
        writer.name("visitor_id")
        nullableStringAdapter.toJson(writer, _value.visitorId)
        writer.endObject()
    }

    /**
     * The capacity of 52 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 30 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("Explore2CollectionPreview.Load").append(')')
    }
}
