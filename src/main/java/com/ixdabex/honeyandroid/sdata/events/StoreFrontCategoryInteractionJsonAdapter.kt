/*
 * Converts StoreFrontCategoryInteraction events to and from JSON with Moshi, handing each property
 * to an adapter obtained from the Moshi instance at construction. fromJson gathers the JSON fields
 * into locals. It then builds the object through its primary constructor or, when some defaulted
 * parameters were absent, through a defaults constructor found by reflection. Finally it copies
 * the remaining SdataEvent properties onto the result as mutable fields. toJson writes every
 * property under the same snake_case keys in a fixed order, and the cached constructor is the only
 * state kept between calls.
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

class StoreFrontCategoryInteractionJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreFrontCategoryInteraction>() {
    /**
     * The name order defines the indices selectName returns in fromJson, from 0 for
     * navigation_type to 20 for visitor_id, so inserting or reordering a name means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "navigation_type",
        "element_clicked", "action", "categories", "mobile_store", "code", "campaign", "client_ts",
        "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url",
        "session_id", "src", "user_agent", "user_id", "version", "visitor_id"
    )

    /**
     * Shared by every non-null String property; it returns null for a JSON null, which is why each
     * read is followed by an unexpectedNull check. The third argument only labels the property in
     * Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "navigation_type")

    /**
     * Same String type as stringAdapter, but a JSON null here is a legitimate value for
     * element_clicked, referrer_url and visitor_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "element_clicked")

    private val nullableListOfEventCategoryAdapter: JsonAdapter<List<EventCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventCategory::class.java
            ), emptySet(), "categories"
        )

    private val mobileStoreAdapter: JsonAdapter<MobileStore> =
        moshi.adapter(MobileStore::class.java, emptySet(), "mobile_store")

    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> =
        moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Primitive long adapter, used for both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "client_ts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_logged_in")

    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> =
        moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> =
        moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    @Volatile
    private var constructorRef: Constructor<StoreFrontCategoryInteraction>? = null

    override fun fromJson(reader: JsonReader): StoreFrontCategoryInteraction {
        // A null local means the key was absent; for properties whose own type is nullable, the
        // extra _set flags tell an explicit JSON null apart from a missing key.
        var navigationType: String? = null
        var elementClicked: String? = null
        var action: String? = null
        var categories: List<EventCategory>? = null
        var mobileStore: MobileStore? = null
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        var campaign_set = false
        var client_ts: Long? = null
        var device_id: String? = null
        var is_logged_in: Boolean? = null
        var language: String? = null
        var mobile: SdataEvent.Mobile? = null
        var os: SdataEvent.OperatingSystem? = null
        var platform: String? = null
        var referrer_url: String? = null
        var referrer_url_set = false
        var session_id: Long? = null
        var src: String? = null
        var user_agent: String? = null
        var user_id: String? = null
        var version: String? = null
        var visitor_id: String? = null
        var visitor_id_set = false
        // One bit per constructor parameter position, where a set bit tells the defaults
        // constructor to use that parameter's default. Starting at -1 marks all as defaulted, and
        // reading element_clicked, categories or code clears bits 1, 3 and 5 (values 2, 8 and 32).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails immediately here, while a missing key only fails after the
                    // object is closed, via missingProperty; a repeated key simply overwrites the
                    // earlier value.
                    navigationType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "navigation_type",
                            "navigation_type",
                            reader
                        )
                }
                1 -> {
                    elementClicked = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value read is null, so an explicit null replaces the
                    // constructor default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "action",
                        "action", reader
                    )
                }
                3 -> {
                    categories = nullableListOfEventCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    mobileStore = mobileStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobile_store",
                        "mobile_store", reader
                    )
                }
                5 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    // code has a default yet is non-null: an absent key keeps the default, but an
                    // explicit null throws.
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    // campaign is not a constructor parameter, so this flag records that the key
                    // was present and lets a null be assigned later.
                    campaign_set = true
                }
                7 -> {
                    client_ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client_ts",
                        "client_ts", reader
                    )
                }
                8 -> {
                    device_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "device_id",
                        "device_id", reader
                    )
                }
                9 -> {
                    is_logged_in = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_logged_in",
                        "is_logged_in", reader
                    )
                }
                10 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language",
                        "language", reader
                    )
                }
                11 -> {
                    mobile = mobileAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobile",
                        "mobile", reader
                    )
                }
                12 -> {
                    os = operatingSystemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "os", "os",
                        reader
                    )
                }
                13 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform",
                        "platform", reader
                    )
                }
                14 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_url_set = true
                }
                15 -> {
                    session_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "session_id",
                        "session_id", reader
                    )
                }
                16 -> {
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                17 -> {
                    user_agent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_agent",
                        "user_agent", reader
                    )
                }
                18 -> {
                    user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_id", "user_id",
                        reader
                    )
                }
                19 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "version", "version",
                        reader
                    )
                }
                20 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_id_set = true
                }
            }
        }
        reader.endObject()
        val result: StoreFrontCategoryInteraction
        // -43 means every defaulted constructor parameter was read, so the primary constructor can be used
        if (mask0 == -43) {
            // code is non-null here because its bit is cleared only after a successful non-null
            // read.
            result = StoreFrontCategoryInteraction(
                navigation_type = navigationType ?: throw Util.missingProperty(
                    "navigation_type",
                    "navigation_type", reader
                ),
                element_clicked = elementClicked,
                action = action ?: throw Util.missingProperty("action", "action", reader),
                categories = categories,
                mobile_store = mobileStore ?: throw Util.missingProperty(
                    "mobile_store",
                    "mobile_store",
                    reader
                ),
                code = code as String
            )
        } else {
            // The parameter list is the six constructor parameters followed by an Int mask and the
            // marker type, matching Kotlin's synthetic defaults constructor. Example: if only code
            // is missing, mask0 is -1 with bits 2 and 8 cleared, i.e. -11, so bit 5 stays set and
            // code gets its default.
            @Suppress("UNCHECKED_CAST") val constructorRef = this.constructorRef ?: StoreFrontCategoryInteraction::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                MobileStore::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; required properties are still checked
            // for absence before the call.
            result = constructorRef.newInstance(
                navigationType ?: throw Util.missingProperty("navigation_type", "navigation_type", reader),
                elementClicked,
                action ?: throw Util.missingProperty("action", "action", reader),
                categories,
                mobileStore ?: throw Util.missingProperty("mobile_store", "mobile_store", reader),
                code,
                mask0,
                null
            )

        }
        // Properties outside the constructor are applied after construction, and nullable ones
        // only when their key appeared, so an absent key leaves the value the constructor set.
        if (campaign_set) {
            result.campaign = campaign
        }
        // Non-null properties fall back to the object's current value when the key was absent.
        result.clientTs = client_ts ?: result.clientTs
        result.deviceId = device_id ?: result.deviceId
        result.isLoggedIn = is_logged_in ?: result.isLoggedIn
        result.language = language ?: result.language
        result.mobile = mobile ?: result.mobile
        result.os = os ?: result.os
        result.platform = platform ?: result.platform
        if (referrer_url_set) {
            result.referrerUrl = referrer_url
        }
        result.sessionId = session_id ?: result.sessionId
        result.src = src ?: result.src
        result.userAgent = user_agent ?: result.userAgent
        result.userId = user_id ?: result.userId
        result.version = version ?: result.version
        if (visitor_id_set) {
            result.visitorId = visitor_id
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: StoreFrontCategoryInteraction?) {
        // Null input is rejected; callers that may pass null need the nullSafe wrapper the message
        // names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 21 keys are written in Options order; nullable values go through nullable adapters,
        // and whether their nulls appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("navigation_type")
        stringAdapter.toJson(writer, value.navigation_type)
        writer.name("element_clicked")
        nullableStringAdapter.toJson(writer, value.element_clicked)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("categories")
        nullableListOfEventCategoryAdapter.toJson(writer, value.categories)
        writer.name("mobile_store")
        mobileStoreAdapter.toJson(writer, value.mobile_store)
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

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(StoreFrontCategoryInteraction)")
        }
}
