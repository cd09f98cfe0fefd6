/*
 * Converts SearchStoresMetaInput to and from JSON with Moshi, delegating each property to a
 * per-type adapter that is resolved once when this adapter is built. Reading walks the object's
 * keys and keeps each recognised value in a local. It also records in a bitmask which keys were
 * seen. A constructor found by reflection then builds the instance, and the class's own defaults
 * fill any property whose key was absent. Writing emits all 23 properties in a fixed order. The
 * key order in options, the case numbers, the mask bits, the constructor parameter types and the
 * newInstance arguments all line up by index, so they must change together.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchStoresMetaInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchStoresMetaInput>() {
    /**
     * The index of each name here is the number selectName returns for it, and it is also that
     * property's mask bit and constructor position. For example, "limit" is index 11, so reading
     * it clears bit 11. Building the options once lets the reader match names against prepared
     * encodings instead of comparing strings on every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activeAndSupportedOnly",
        "activeSaleCountMin", "aggregations", "categories",
        "discountedGiftcardPurchaseOptionOnly", "droplistSupportOnly", "freeShippingOnly",
        "flatFeeMin", "goldGiven7dMin", "goldMinPercent", "goldOnly", "limit",
        "numCouponApplies7dMin", "couponSuccessRateMin", "offset", "saleOnly",
        "serviceType", "sort", "storeCountry", "storeCountryMode", "storeIds", "storeTag",
        "trendingOnly"
    )

    /**
     * The last argument only labels errors raised while Moshi resolves the adapter. This one
     * instance then serves every Boolean? property, not just activeAndSupportedOnly.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activeAndSupportedOnly")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "activeSaleCountMin")

    /**
     * Used only for aggregations. The null check in fromJson is what rejects a JSON null for that
     * key.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "aggregations")

    /**
     * Has the same element type as listOfStringAdapter, but serves categories and storeIds, which
     * accept JSON null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "goldMinPercent")

    private val nullableSearchStoresCouponSuccessLevelsAdapter: JsonAdapter<SearchStoresMetaInput.SearchStoresCouponSuccessLevels?> =
        moshi.adapter(SearchStoresMetaInput.SearchStoresCouponSuccessLevels::class.java, emptySet(), "couponSuccessRateMin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serviceType")

    private val nullableSortTypeAdapter: JsonAdapter<SortType?> =
        moshi.adapter(SortType::class.java, emptySet(), "sort")

    /**
     * Serves only storeCountryMode; like aggregations, a JSON null for that key is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeCountryMode")


    @Volatile
    private var constructorRef: Constructor<SearchStoresMetaInput>? = null
    /**
     * Expects the reader to be at the start of a JSON object and consumes it through the closing
     * brace. It either returns a new instance or throws; it never returns null.
     */
    override fun fromJson(reader: JsonReader): SearchStoresMetaInput? {
        // Every local starts as null, so a property whose key is absent passes null to the
        // constructor. It is the mask, not the null, that tells the constructor to use the
        // declared default instead.
        var activeAndSupportedOnly: Boolean? = null
        var activeSaleCountMin: Int? = null
        var aggregations: List<String>? = null
        var categories: List<String>? = null
        var discountedGiftcardPurchaseOptionOnly: Boolean? = null
        var droplistSupportOnly: Boolean? = null
        var freeShippingOnly: Boolean? = null
        var flatFeeMin: Int? = null
        var goldGiven7dMin: Int? = null
        var goldMinPercent: Float? = null
        var goldOnly: Boolean? = null
        var limit: Int? = null
        var numCouponApplies7dMin: Int? = null
        var couponSuccessRateMin: SearchStoresMetaInput.SearchStoresCouponSuccessLevels? = null
        var offset: Int? = null
        var saleOnly: Boolean? = null
        var serviceType: String? = null
        var sort: SortType? = null
        var storeCountry: String? = null
        var storeCountryMode: String? = null
        var storeIds: List<String>? = null
        var storeTag: String? = null
        var trendingOnly: Boolean? = null

        // -1 has all 32 bits set, meaning every parameter is missing, and each recognised key n
        // clears bit n. For example, {"limit":20,"offset":40} clears bits 11 and 14, giving
        // 0xffffb7ff. The other 21 properties keep their bits set and take their defaults. Bits 23
        // to 31 are never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, it is read again and the later value wins; its bit is already
            // clear by then.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is accepted here and still clears the bit, so the
                    // property becomes null instead of taking its default. Only a missing key
                    // keeps the default.
                    activeAndSupportedOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    activeSaleCountMin = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    aggregations = listOfStringAdapter.fromJson(reader)
                    // A JSON null for this key throws a JsonDataException naming it. If the key is
                    // missing, no check runs: the bit stays set and the constructor's default
                    // applies.
                    if (aggregations == null) {
                        throw Util.unexpectedNull(
                            "aggregations",
                            "aggregations", reader
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    discountedGiftcardPurchaseOptionOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    droplistSupportOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    freeShippingOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    flatFeeMin = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    goldGiven7dMin = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    goldMinPercent = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    goldOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    numCouponApplies7dMin = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    couponSuccessRateMin =
                        nullableSearchStoresCouponSuccessLevelsAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    offset = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    saleOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    serviceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }

                17 -> {
                    sort = nullableSortTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }

                18 -> {
                    storeCountry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }

                19 -> {
                    storeCountryMode = stringAdapter.fromJson(reader)
                    // Same rule as aggregations: an explicit null throws, and an absent key leaves
                    // the default to the constructor.
                    if (storeCountryMode == null) {
                        throw Util.unexpectedNull(
                            "storeCountryMode", "storeCountryMode",
                            reader
                        )
                    }
                    mask = mask and 0xfff7ffff.toInt()
                }

                20 -> {
                    storeIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }

                21 -> {
                    storeTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }

                22 -> {
                    trendingOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffbfffff.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The types follow the constructor that takes every property, then an int mask and the
            // default-constructor marker type. List appears raw because generic arguments are
            // erased. A wrong count or order makes this lookup throw NoSuchMethodException.
            localConstructor = SearchStoresMetaInput::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Float::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                SearchStoresMetaInput.SearchStoresCouponSuccessLevels::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                SortType::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }

        // The arguments must follow the same order as the parameter types above, and the trailing
        // null fills the marker parameter. Any exception thrown inside the class's constructor
        // reaches the caller wrapped in InvocationTargetException by reflection.
        return localConstructor!!.newInstance(
            activeAndSupportedOnly,
            activeSaleCountMin,
            aggregations,
            categories,
            discountedGiftcardPurchaseOptionOnly,
            droplistSupportOnly,
            freeShippingOnly,
            flatFeeMin,
            goldGiven7dMin,
            goldMinPercent,
            goldOnly,
            limit,
            numCouponApplies7dMin,
            couponSuccessRateMin,
            offset,
            saleOnly,
            serviceType,
            sort,
            storeCountry,
            storeCountryMode,
            storeIds,
            storeTag,
            trendingOnly,
            mask,
            null
        )
    }

    /**
     * Writes every property in options order. Nullable properties pass their nulls to the
     * adapters, and the writer's serializeNulls setting decides whether those name/null pairs
     * appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: SearchStoresMetaInput?) {
        if (value == null) {
            // This adapter does not handle null itself. Callers that need to write null must wrap
            // it with nullSafe(), as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeAndSupportedOnly")
        nullableBooleanAdapter.toJson(writer, value.activeAndSupportedOnly)
        writer.name("activeSaleCountMin")
        nullableIntAdapter.toJson(writer, value.activeSaleCountMin)
        writer.name("aggregations")
        // aggregations and storeCountryMode go through non-null adapters, matching the rule in
        // fromJson that rejects null for both.
        listOfStringAdapter.toJson(writer, value.aggregations)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value.categories)
        writer.name("discountedGiftcardPurchaseOptionOnly")
        nullableBooleanAdapter.toJson(writer, value.discountedGiftcardPurchaseOptionOnly)
        writer.name("droplistSupportOnly")
        nullableBooleanAdapter.toJson(writer, value.droplistSupportOnly)
        writer.name("freeShippingOnly")
        nullableBooleanAdapter.toJson(writer, value.freeShippingOnly)
        writer.name("flatFeeMin")
        nullableIntAdapter.toJson(writer, value.flatFeeMin)
        writer.name("goldGiven7dMin")
        nullableIntAdapter.toJson(writer, value.goldGiven7dMin)
        writer.name("goldMinPercent")
        nullableFloatAdapter.toJson(writer, value.goldMinPercent)
        writer.name("goldOnly")
        nullableBooleanAdapter.toJson(writer, value.goldOnly)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("numCouponApplies7dMin")
        nullableIntAdapter.toJson(writer, value.numCouponApplies7dMin)
        writer.name("couponSuccessRateMin")
        nullableSearchStoresCouponSuccessLevelsAdapter.toJson(writer, value.couponSuccessRateMin)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value.offset)
        writer.name("saleOnly")
        nullableBooleanAdapter.toJson(writer, value.saleOnly)
        writer.name("serviceType")
        nullableStringAdapter.toJson(writer, value.serviceType)
        writer.name("sort")
        nullableSortTypeAdapter.toJson(writer, value.sort)
        writer.name("storeCountry")
        nullableStringAdapter.toJson(writer, value.storeCountry)
        writer.name("storeCountryMode")
        stringAdapter.toJson(writer, value.storeCountryMode)
        writer.name("storeIds")
        nullableListOfStringAdapter.toJson(writer, value.storeIds)
        writer.name("storeTag")
        nullableStringAdapter.toJson(writer, value.storeTag)
        writer.name("trendingOnly")
        nullableBooleanAdapter.toJson(writer, value.trendingOnly)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchStoresMetaInput)"
}
