/*
 * Converts ExploreCategoryFilter events to and from JSON with Moshi. The init block builds one
 * delegate adapter per value type, and every key of that type shares it. A fixed table of 24 key
 * names drives parsing: a name's position in the table picks its branch in fromJson. fromJson
 * collects values into locals, builds the event through its constructor, then copies the inherited
 * event fields onto it. The constructor is called directly when both defaultable parameters were
 * read, and reflectively otherwise. toJson writes every key in a fixed order with the same
 * delegates.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON adapter for ExploreCategoryFilter
 */
class ExploreCategoryFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreCategoryFilter>() {
    /**
     * selectName returns the index of the matched name in this list, and the branches in fromJson
     * are numbered to match. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brands", "colors", "max_price", "min_price", "sizes", "sort",
        "stores", "in_stock_only", "code", "campaign", "client_ts", "device_id", "is_logged_in",
        "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent",
        "user_id", "version", "visitor_id"
    )
    private val listOfStringAdapter: JsonAdapter<List<String>>
    /**
     * Shared by max_price and min_price, so a JSON null is accepted for either one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?>
    private val longAdapter: JsonAdapter<Long>
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile>
    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem>
    /**
     * Used for referrer_url and visitor_id, which keep an explicit JSON null rather than rejecting
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Holds the reflective constructor after fromJson first needs it. Volatile makes a cached
     * value visible to other threads; two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreCategoryFilter>? = null

    init {
        // The field name given with each adapter below only labels Moshi's error messages. The
        // adapter itself is reused for every key of the same type.
        val emptySet = emptySet<Annotation>()
        listOfStringAdapter = moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet, "brands"
        )
        // javaObjectType asks for a boxed Integer adapter, so null can pass through instead of
        // failing as a primitive would.
        nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet, "max_price")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "sort")
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet, "in_stock_only")
        nullableCampaignAdapter = moshi.adapter<SdataEvent.Campaign?>(
            SdataEvent.Campaign::class.java, emptySet, "campaign"
        )
        longAdapter = moshi.adapter<Long>(Long::class.java, emptySet, "client_ts")
        mobileAdapter = moshi.adapter<SdataEvent.Mobile>(SdataEvent.Mobile::class.java, emptySet, "mobile")
        operatingSystemAdapter = moshi.adapter<SdataEvent.OperatingSystem>(
            SdataEvent.OperatingSystem::class.java, emptySet, "os"
        )
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet, "referrer_url")
    }

    /**
     * Reads one JSON object into locals, with any key order, then builds the event. Required keys
     * are checked only after the object is closed. An unknown key is ignored.
     */
    override fun fromJson(reader: JsonReader): ExploreCategoryFilter {
        // Bits stay set for constructor parameters that fall back to their defaults
        var localBuilder = -1
        var brands: List<String>? = null
        var colors: List<String>? = null
        var max_price: Int? = null
        var min_price: Int? = null
        var sizes: List<String>? = null
        var sort: String? = null
        var stores: List<String>? = null
        // Starts as false rather than null, so the constructor argument is a valid Boolean even
        // when the key is absent. The mask bit that stays set makes the constructor use its own
        // default instead.
        var in_stock_only: Boolean? = false
        var code: String? = null
        var campaign: SdataEvent.Campaign? = null
        // These _set flags tell a key sent as JSON null apart from a key never sent. Only a key
        // that was sent, null included, replaces the event's own value.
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but holds JSON null fails here with
                // unexpectedNull. A key that is absent fails later with missingProperty.
                0 -> brands = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "brands", "brands", reader
                )
                1 -> colors = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "colors", "colors", reader
                )
                2 -> max_price = nullableIntAdapter.fromJson(reader)
                3 -> min_price = nullableIntAdapter.fromJson(reader)
                4 -> sizes = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "sizes", "sizes", reader
                )
                5 -> sort = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "sort", "sort", reader
                )
                6 -> stores = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "stores", "stores", reader
                )
                7 -> {
                    in_stock_only = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "in_stock_only", "in_stock_only", reader
                    )
                    // Clears bit 7 (0x80), the parameter position of in_stock_only, to mark that
                    // argument as supplied.
                    localBuilder = localBuilder and 0xffffff7f.toInt()
                }
                8 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code", "code", reader
                    )
                    // Clears bit 8 (0x100), the parameter position of code. After both keys are
                    // read, the mask is -1 - 0x80 - 0x100 = -385.
                    localBuilder = localBuilder and 0xfffffeff.toInt()
                }
                9 -> {
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    campaign_set = true
                }
                10 -> client_ts = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "client_ts", "client_ts", reader
                )
                11 -> device_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "device_id", "device_id", reader
                )
                12 -> is_logged_in = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "is_logged_in", "is_logged_in", reader
                )
                13 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "language", "language", reader
                )
                14 -> mobile = mobileAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "mobile", "mobile", reader
                )
                15 -> os = operatingSystemAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "os", "os", reader
                )
                16 -> platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "platform", "platform", reader
                )
                17 -> {
                    referrer_url = nullableStringAdapter.fromJson(reader)
                    referrer_url_set = true
                }
                18 -> session_id = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "session_id", "session_id", reader
                )
                19 -> src = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "src", "src", reader
                )
                20 -> user_agent = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "user_agent", "user_agent", reader
                )
                21 -> user_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "user_id", "user_id", reader
                )
                22 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "version", "version", reader
                )
                23 -> {
                    visitor_id = nullableStringAdapter.fromJson(reader)
                    visitor_id_set = true
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name and its
                    // value are both skipped to move past an unknown key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -385 means both defaultable parameters arrived, so the plain constructor is used.
        // Example: if only in_stock_only is present, -1 and 0xffffff7f gives -129. That does not
        // match, so the reflective path runs and code takes its default.
        val baseEvent = when (localBuilder) {
            -385 -> ExploreCategoryFilter(
                brands = brands ?: throw missingProperty("brands", "brands", reader),
                colors = colors ?: throw missingProperty("colors", "colors", reader),
                max_price = max_price,
                min_price = min_price,
                sizes = sizes ?: throw missingProperty("sizes", "sizes", reader),
                sort = sort ?: throw missingProperty("sort", "sort", reader),
                stores = stores ?: throw missingProperty("stores", "stores", reader),
                in_stock_only = in_stock_only!!,
                code = code as String
            )
            else -> {
                var constructor = constructorRef
                if (constructor == null) {
                    // This is Kotlin's synthetic default-argument constructor. It takes the
                    // declared parameters, then an Int mask whose set bits select defaults, then a
                    // DefaultConstructorMarker, for which null is passed.
                    constructor = ExploreCategoryFilter::class.java.getDeclaredConstructor(
                        List::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        List::class.java, String::class.java, List::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    constructorRef = constructor
                }
                // Required lists and sort still throw missingProperty. in_stock_only or code may
                // carry a placeholder false or null here, which the constructor replaces because
                // its mask bit is still set.
                constructor!!.newInstance(
                    brands ?: throw missingProperty("brands", "brands", reader),
                    colors ?: throw missingProperty("colors", "colors", reader),
                    max_price, min_price,
                    sizes ?: throw missingProperty("sizes", "sizes", reader),
                    sort ?: throw missingProperty("sort", "sort", reader),
                    stores ?: throw missingProperty("stores", "stores", reader),
                    in_stock_only, code, localBuilder, null
                )
            }
        }

        // Inherited event fields are assigned after construction instead of through the
        // constructor. For a non-null field, an absent key leaves the value the new object already
        // holds, because of the elvis fallback to its current value.
        if (campaign_set) baseEvent.campaign = campaign
        baseEvent.clientTs = client_ts ?: baseEvent.clientTs
        baseEvent.deviceId = device_id ?: baseEvent.deviceId
        baseEvent.isLoggedIn = is_logged_in ?: baseEvent.isLoggedIn
        baseEvent.language = language ?: baseEvent.language
        baseEvent.mobile = mobile ?: baseEvent.mobile
        baseEvent.os = os ?: baseEvent.os
        baseEvent.platform = platform ?: baseEvent.platform
        // An explicit JSON null for referrer_url overwrites the event's value, unlike the non-null
        // fields above.
        if (referrer_url_set) baseEvent.referrerUrl = referrer_url
        baseEvent.sessionId = session_id ?: baseEvent.sessionId
        baseEvent.src = src ?: baseEvent.src
        baseEvent.userAgent = user_agent ?: baseEvent.userAgent
        baseEvent.userId = user_id ?: baseEvent.userId
        baseEvent.version = version ?: baseEvent.version
        // visitor_id follows the same rule: a JSON null that was sent clears the value, while an
        // absent key keeps it.
        if (visitor_id_set) baseEvent.visitorId = visitor_id
        return baseEvent
    }

    /**
     * Writes all 24 keys in the same order as the options table, using the same delegate adapters
     * as fromJson. Each event emits the constructor fields followed by the inherited ones.
     */
    override fun toJson(writer: JsonWriter, value_: ExploreCategoryFilter?) {
        // A null event is rejected outright. Callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brands")
        listOfStringAdapter.toJson(writer, value_.brands)
        writer.name("colors")
        listOfStringAdapter.toJson(writer, value_.colors)
        writer.name("max_price")
        nullableIntAdapter.toJson(writer, value_.max_price)
        writer.name("min_price")
        nullableIntAdapter.toJson(writer, value_.min_price)
        writer.name("sizes")
        listOfStringAdapter.toJson(writer, value_.sizes)
        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)
        writer.name("stores")
        listOfStringAdapter.toJson(writer, value_.stores)
        writer.name("in_stock_only")
        booleanAdapter.toJson(writer, value_.in_stock_only)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        // campaign goes through the nullable adapter, so a null campaign is handed to the writer
        // rather than rejected.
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
     * The capacity 43 is the exact length of the fixed text: 21 characters for the prefix, 21 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ExploreCategoryFilter")
        append(')')
    }
}
