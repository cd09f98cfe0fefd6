/*
 * Converts SearchResultPageFilterAdded events to and from JSON objects with Moshi, covering the
 * ten constructor properties and fifteen properties of the SdataEvent base. fromJson reads keys in
 * any order into locals and rejects an explicit null for a non-null property. It then builds the
 * event through the primary constructor, or through the reflective defaults constructor cached in
 * constructorRef when in_stock_only or code is absent. Base properties are assigned after
 * construction, so any that are absent keep the value the new instance already holds. toJson
 * writes all twenty-five keys in a fixed order, using the same delegate adapters that are created
 * once in the constructor.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultPageFilterAddedJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultPageFilterAdded>() {

    /**
     * Key table for selectName: a key's position here is its branch number in fromJson's when, so
     * reordering or inserting names means renumbering those branches. The first ten names are the
     * constructor parameters in order, and the rest are SdataEvent properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brands", "category", "colors", "max_price", "min_price", "sizes", "sort", "stores", "in_stock_only", "code", "campaign", "client_ts", "device_id", "is_logged_in", "language", "mobile", "os", "platform", "referrer_url", "session_id", "src", "user_agent", "user_id", "version", "visitor_id")

    /**
     * One list adapter serves brands, colors, sizes and stores; the name argument labels the
     * property in Moshi's lookup errors.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "brands")

    /**
     * Nullable String adapter for category, referrer_url and visitor_id, all of which accept JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * The boxed Integer type lets max_price and min_price decode a JSON null as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "max_price")

    /**
     * Non-null String adapter shared by sort, code and the base string properties; fromJson turns
     * a null result into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sort")

    /**
     * Serves both in_stock_only and is_logged_in.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "in_stock_only")

    /**
     * Nullable, so campaign may be an explicit JSON null.
     */
    private val nullableCampaignAdapter: JsonAdapter<SdataEvent.Campaign?> = moshi.adapter(SdataEvent.Campaign::class.java, emptySet(), "campaign")

    /**
     * Serves both client_ts and session_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "client_ts")

    /**
     * Non-null adapter for the base mobile object; a null result throws unexpectedNull in
     * fromJson.
     */
    private val mobileAdapter: JsonAdapter<SdataEvent.Mobile> = moshi.adapter(SdataEvent.Mobile::class.java, emptySet(), "mobile")

    private val operatingSystemAdapter: JsonAdapter<SdataEvent.OperatingSystem> = moshi.adapter(SdataEvent.OperatingSystem::class.java, emptySet(), "os")

    /**
     * Defaults constructor, looked up by reflection on the first decode that needs it and reused
     * afterwards. Volatile makes a value stored by one thread visible to the others, and threads
     * that race may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResultPageFilterAdded>? = null

    /**
     * A key may be absent, repeated or in any order, and for a repeated key the last value wins.
     * Throws unexpectedNull for an explicit null on a non-null property, and missingProperty when
     * brands, colors, sizes, sort or stores never appears.
     */
    override fun fromJson(reader: JsonReader): SearchResultPageFilterAdded? {
        // scheme holds the in_stock_only value. Starting it at false keeps it non-null; if the key
        // is absent, its mask bit stays set and the defaults constructor supplies the declared
        // default instead.
        var scheme: Boolean? = false
        reader.beginObject()
        // Locals for the constructor parameters, where null means not yet seen; for brands,
        // colors, sizes, sort and stores that later becomes a missingProperty error.
        var brands: List<String>? = null
        var category: String? = null
        var colors: List<String>? = null
        var maxPrice: Int? = null
        var minPrice: Int? = null
        var sizes: List<String>? = null
        var sort: String? = null
        var stores: List<String>? = null
        // Bit mask of defaulted constructor parameters still missing from the JSON
        var inStockOnlyInt = -1
        var code: String? = null
        // Nullable properties carry a separate Set flag so that an explicit JSON null, which
        // overwrites, can be told apart from an absent key, which leaves the instance's value.
        var campaignSet = false
        var campaign: SdataEvent.Campaign? = null
        // For non-null base properties, a null local means the key was absent; an explicit null
        // never gets stored, because each branch throws first.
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

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are consumed along with their values, so parsing
                    // continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here at once; a missing brands key fails only after
                    // the whole object has been read.
                    brands = this.listOfStringAdapter.fromJson(reader)
                    if (brands == null) {
                        throw Util.unexpectedNull("brands", "brands", reader)
                    }
                }
                // category, max_price and min_price accept null and have no presence tracking, so
                // an absent key and a null both yield null.
                1 -> category = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    colors = this.listOfStringAdapter.fromJson(reader)
                    if (colors == null) {
                        throw Util.unexpectedNull("colors", "colors", reader)
                    }
                }
                3 -> maxPrice = this.nullableIntAdapter.fromJson(reader)
                4 -> minPrice = this.nullableIntAdapter.fromJson(reader)
                5 -> {
                    sizes = this.listOfStringAdapter.fromJson(reader)
                    if (sizes == null) {
                        throw Util.unexpectedNull("sizes", "sizes", reader)
                    }
                }
                6 -> {
                    sort = this.stringAdapter.fromJson(reader)
                    if (sort == null) {
                        throw Util.unexpectedNull("sort", "sort", reader)
                    }
                }
                7 -> {
                    stores = this.listOfStringAdapter.fromJson(reader)
                    if (stores == null) {
                        throw Util.unexpectedNull("stores", "stores", reader)
                    }
                }
                8 -> {
                    scheme = this.booleanAdapter.fromJson(reader)
                    if (scheme == null) {
                        throw Util.unexpectedNull("in_stock_only", "in_stock_only", reader)
                    }
                    // -257 is ~256 and clears bit 8 (parameter index 8) to record that
                    // in_stock_only was supplied; for example, -1 and -257 gives -257.
                    inStockOnlyInt = inStockOnlyInt and -257
                }
                9 -> {
                    code = this.stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    // -513 clears bit 9 for code. With both keys present the mask goes -1, -257,
                    // -769, which selects the primary constructor. With only code present it is
                    // -513, and the bit 8 still set makes the defaults constructor use false for
                    // in_stock_only.
                    inStockOnlyInt = inStockOnlyInt and -513
                }
                10 -> {
                    campaign = this.nullableCampaignAdapter.fromJson(reader)
                    campaignSet = true
                }
                11 -> {
                    clientTs = this.longAdapter.fromJson(reader)
                    if (clientTs == null) {
                        throw Util.unexpectedNull("client_ts", "client_ts", reader)
                    }
                }
                12 -> {
                    deviceId = this.stringAdapter.fromJson(reader)
                    if (deviceId == null) {
                        throw Util.unexpectedNull("device_id", "device_id", reader)
                    }
                }
                13 -> {
                    isLoggedIn = this.booleanAdapter.fromJson(reader)
                    if (isLoggedIn == null) {
                        throw Util.unexpectedNull("is_logged_in", "is_logged_in", reader)
                    }
                }
                14 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                15 -> {
                    mobile = this.mobileAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                16 -> {
                    os = this.operatingSystemAdapter.fromJson(reader)
                    if (os == null) {
                        throw Util.unexpectedNull("os", "os", reader)
                    }
                }
                17 -> {
                    platform = this.stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                18 -> {
                    referrerUrl = this.nullableStringAdapter.fromJson(reader)
                    referrerUrlSet = true
                }
                19 -> {
                    sessionId = this.longAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("session_id", "session_id", reader)
                    }
                }
                20 -> {
                    src = this.stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                21 -> {
                    userAgent = this.stringAdapter.fromJson(reader)
                    if (userAgent == null) {
                        throw Util.unexpectedNull("user_agent", "user_agent", reader)
                    }
                }
                22 -> {
                    userId = this.stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                23 -> {
                    version = this.stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                24 -> {
                    visitorId = this.nullableStringAdapter.fromJson(reader)
                    visitorIdSet = true
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (inStockOnlyInt == -769) {
            // Required properties without defaults are checked in this branch too, because the
            // mask tracks only in_stock_only and code.
            if (brands == null) {
                throw Util.missingProperty("brands", "brands", reader)
            }
            if (colors == null) {
                throw Util.missingProperty("colors", "colors", reader)
            }
            if (sizes == null) {
                throw Util.missingProperty("sizes", "sizes", reader)
            }
            if (sort == null) {
                throw Util.missingProperty("sort", "sort", reader)
            }
            if (stores == null) {
                throw Util.missingProperty("stores", "stores", reader)
            }
            // The cast succeeds because scheme starts as false and the in_stock_only branch throws
            // before it can store null.
            val inStockOnlyBool = scheme as Boolean
            if (code != null) {
                val result = SearchResultPageFilterAdded(brands, category, colors, maxPrice, minPrice, sizes, sort, stores, inStockOnlyBool, code)
                // Base properties are assigned after construction, since the constructor takes
                // only the ten event parameters.
                if (campaignSet) {
                    result.campaign = campaign
                }
                // For an absent key the property is reassigned its own current value, so the
                // base-class value stays in place.
                result.client_ts = if (clientTs != null) clientTs.toLong() else result.client_ts
                result.device_id = if (deviceId != null) deviceId else result.device_id
                result.is_logged_in = if (isLoggedIn != null) isLoggedIn else result.is_logged_in
                result.language = if (language != null) language else result.language
                result.mobile = if (mobile != null) mobile else result.mobile
                result.os = if (os != null) os else result.os
                result.platform = if (platform != null) platform else result.platform
                if (referrerUrlSet) {
                    result.referrer_url = referrerUrl
                }
                result.session_id = if (sessionId != null) sessionId.toLong() else result.session_id
                result.src = if (src != null) src else result.src
                result.user_agent = if (userAgent != null) userAgent else result.user_agent
                result.user_id = if (userId != null) userId else result.user_id
                result.version = if (version != null) version else result.version
                if (visitorIdSet) {
                    result.visitor_id = visitorId
                }
                return result
            }
            throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        } else {
            // Some defaults are needed: go through the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: SearchResultPageFilterAdded::class.java.getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            List::class.java,
                            String::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the lookup so that later decodes skip getDeclaredConstructor.
                        this.constructorRef = it
                    }
            // Holds the ten parameters, then the presence mask, then a final null for the marker
            // parameter the defaults constructor requires.
            val args = arrayOfNulls<Any>(12)
            if (brands == null) {
                throw Util.missingProperty("brands", "brands", reader)
            }
            args[0] = brands
            args[1] = category
            if (colors == null) {
                throw Util.missingProperty("colors", "colors", reader)
            }
            args[2] = colors
            args[3] = maxPrice
            args[4] = minPrice
            if (sizes == null) {
                throw Util.missingProperty("sizes", "sizes", reader)
            }
            args[5] = sizes
            if (sort == null) {
                throw Util.missingProperty("sort", "sort", reader)
            }
            args[6] = sort
            if (stores == null) {
                throw Util.missingProperty("stores", "stores", reader)
            }
            args[7] = stores
            // When in_stock_only or code is absent, its slot holds false or null as a placeholder;
            // the constructor ignores that value because the matching mask bit is set.
            args[8] = scheme
            args[9] = code
            // The Kotlin defaults constructor substitutes the declared default for each defaulted
            // parameter whose mask bit is set; only bits 8 and 9 are ever cleared here.
            args[10] = inStockOnlyInt
            args[11] = null
            val localInstance = localConstructor.newInstance(*args)
            // This is the same base-property pass as in the primary-constructor branch, so a
            // change to one branch must be mirrored in the other.
            if (campaignSet) {
                localInstance.campaign = campaign
            }
            localInstance.client_ts = if (clientTs != null) clientTs.toLong() else localInstance.client_ts
            localInstance.device_id = if (deviceId != null) deviceId else localInstance.device_id
            localInstance.is_logged_in = if (isLoggedIn != null) isLoggedIn else localInstance.is_logged_in
            localInstance.language = if (language != null) language else localInstance.language
            localInstance.mobile = if (mobile != null) mobile else localInstance.mobile
            localInstance.os = if (os != null) os else localInstance.os
            localInstance.platform = if (platform != null) platform else localInstance.platform
            if (referrerUrlSet) {
                localInstance.referrer_url = referrerUrl
            }
            localInstance.session_id = if (sessionId != null) sessionId.toLong() else localInstance.session_id
            localInstance.src = if (src != null) src else localInstance.src
            localInstance.user_agent = if (userAgent != null) userAgent else localInstance.user_agent
            localInstance.user_id = if (userId != null) userId else localInstance.user_id
            localInstance.version = if (version != null) version else localInstance.version
            if (visitorIdSet) {
                localInstance.visitor_id = visitorId
            }
            return localInstance
        }
    }

    /**
     * Names every key, including the nullable ones. Under Moshi's default writer settings a null
     * value is dropped together with its name, so category, max_price, min_price, campaign,
     * referrer_url and visitor_id may be missing from the output.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResultPageFilterAdded?) {
        // A null event is rejected here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("brands")
        this.listOfStringAdapter.toJson(writer, value_.brands)
        writer.name("category")
        this.nullableStringAdapter.toJson(writer, value_.category)
        writer.name("colors")
        this.listOfStringAdapter.toJson(writer, value_.colors)
        writer.name("max_price")
        this.nullableIntAdapter.toJson(writer, value_.max_price)
        writer.name("min_price")
        this.nullableIntAdapter.toJson(writer, value_.min_price)
        writer.name("sizes")
        this.listOfStringAdapter.toJson(writer, value_.sizes)
        writer.name("sort")
        this.stringAdapter.toJson(writer, value_.sort)
        writer.name("stores")
        this.listOfStringAdapter.toJson(writer, value_.stores)
        writer.name("in_stock_only")
        // The primitive Boolean and Long properties are boxed to match the adapter types.
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.in_stock_only))
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("campaign")
        this.nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("client_ts")
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(value_.client_ts))
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value_.device_id)
        writer.name("is_logged_in")
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.is_logged_in))
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("mobile")
        this.mobileAdapter.toJson(writer, value_.mobile)
        writer.name("os")
        this.operatingSystemAdapter.toJson(writer, value_.os)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("referrer_url")
        this.nullableStringAdapter.toJson(writer, value_.referrer_url)
        writer.name("session_id")
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(value_.session_id))
        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)
        writer.name("user_agent")
        this.stringAdapter.toJson(writer, value_.user_agent)
        writer.name("user_id")
        this.stringAdapter.toJson(writer, value_.user_id)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.name("visitor_id")
        this.nullableStringAdapter.toJson(writer, value_.visitor_id)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 49 is exactly the label's length.
        return buildString(49) { append("GeneratedJsonAdapter(SearchResultPageFilterAdded)") }
    }
}
