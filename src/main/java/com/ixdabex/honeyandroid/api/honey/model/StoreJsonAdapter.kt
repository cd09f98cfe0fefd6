/*
 * Converts Store objects to and from JSON objects through Moshi, handing each property to a
 * delegate adapter that the constructor obtains once from the given Moshi instance. fromJson
 * matches each name against options by index, keeps the decoded values in locals and clears a bit
 * in mask0 for each defaulted property it reads. It then calls the Store constructor directly when
 * all sixteen defaulted properties were read, or otherwise a reflectively found and cached
 * constructor that applies Kotlin defaults for the bits still set. The adapter requires storeId
 * and name in every input, and toJson always writes all eighteen names in one fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<com.ixdabex.honeyandroid.api.honey.model.Store>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must stay in
     * step with the when branches in fromJson and with the mask bit each branch clears; names not
     * listed yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "name", "affiliateRestrictions",
            "checkoutState", "country", "currentCashbackOffer", "doubleGold", "label", "publicCouponCount",
            "hasCartSupport", "metadata", "publicCoupons", "returnInfo", "exploreTopCoupon",
            "storeInsightsCouponSuccessLevel", "avgPercentSavings", "tags", "url")

    /**
     * Shared by storeId, name and url; although it is typed as nullable, fromJson turns a JSON
     * null for any of them into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * Shared by affiliateRestrictions, country, label, metadata and returnInfo, all of which
     * accept JSON null. The last argument only names the property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "affiliateRestrictions")

    private val nullableCheckoutStateAdapter: JsonAdapter<com.ixdabex.honeyandroid.api.honey.model.Store.CheckoutState?> =
        moshi.adapter(com.ixdabex.honeyandroid.api.honey.model.Store.CheckoutState::class.java, emptySet(),
            "checkoutState")

    private val nullableStoreCashbackOfferAdapter: JsonAdapter<com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer?> =
        moshi.adapter(com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer::class.java, emptySet(),
            "currentCashbackOffer")

    private val nullableStoreDoubleGoldAdapter: JsonAdapter<com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold?> =
        moshi.adapter(com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold::class.java, emptySet(),
            "doubleGold")

    /**
     * Adapts the primitive Int, so a JSON null for publicCouponCount fails instead of being
     * stored; the same holds for hasCartSupport with the Boolean adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "publicCouponCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "hasCartSupport")

    private val nullableListOfStoreDealAdapter: JsonAdapter<List<com.ixdabex.honeyandroid.api.honey.model.StoreDeal>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, com.ixdabex.honeyandroid.api.honey.model.StoreDeal::class.java), emptySet(), "publicCoupons")

    private val nullableExploreTopCouponAdapter: JsonAdapter<com.ixdabex.honeyandroid.api.honey.model.Store.ExploreTopCoupon?> =
        moshi.adapter(com.ixdabex.honeyandroid.api.honey.model.Store.ExploreTopCoupon::class.java, emptySet(),
            "exploreTopCoupon")

    private val nullableStoreInsightsCouponSuccessLevelTypeAdapter: JsonAdapter<app.search.Priority?> =
        moshi.adapter(app.search.Priority::class.java, emptySet(), "storeInsightsCouponSuccessLevel")

    /**
     * javaObjectType selects java.lang.Float rather than the primitive float, so avgPercentSavings
     * can decode JSON null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "avgPercentSavings")

    /**
     * Decodes tags as a Java array of StoreTags rather than a List, matching the Array parameter
     * type looked up for the reflective constructor.
     */
    private val nullableArrayOfStoreTagsAdapter: JsonAdapter<kotlin.Array<com.ixdabex.honeyandroid.api.honey.model.StoreTags>?> =
            moshi.adapter(Types.arrayOf(StoreTags::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<com.ixdabex.honeyandroid.api.honey.model.Store>? = null

    /**
     * Reads one JSON object into a Store. A missing storeId or name, or a JSON null for storeId,
     * name, publicCouponCount, hasCartSupport or url, ends in an exception built by Util instead
     * of a Store.
     */
    override fun fromJson(reader: JsonReader): com.ixdabex.honeyandroid.api.honey.model.Store {
        var storeId: String? = null
        var name: String? = null
        var affiliateRestrictions: String? = null
        var checkoutState: com.ixdabex.honeyandroid.api.honey.model.Store.CheckoutState? = null
        var country: String? = null
        var currentCashbackOffer: com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer? = null
        var doubleGold: com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold? = null
        var label: String? = null
        // These two start as 0 and false because the reflective constructor takes primitive int
        // and boolean parameters, which cannot receive null; when the key is absent, the
        // constructor ignores these placeholders and uses the Store defaults.
        var publicCouponCount: Int? = 0
        var hasCartSupport: Boolean? = false
        var metadata: String? = null
        var publicCoupons: List<com.ixdabex.honeyandroid.api.honey.model.StoreDeal>? = null
        var returnInfo: String? = null
        var exploreTopCoupon: com.ixdabex.honeyandroid.api.honey.model.Store.ExploreTopCoupon? = null
        var storeInsightsCouponSuccessLevel: app.search.Priority? = null
        var avgPercentSavings: Float? = null
        var tags: Array<com.ixdabex.honeyandroid.api.honey.model.StoreTags>? = null
        var url: String? = null
        // Starts with every bit set. Bit N stands for the property at options index N and is
        // cleared when that property is read, so a bit still set tells the synthetic constructor
        // to use the default for that parameter. Bits 0 and 1 (storeId, name) are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value replaces the earlier
            // one; its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader lands on the
                    // next name, whatever the shape of the ignored value.
                    reader.skipValue()
                }
                // storeId and name clear no mask bit. Their absence is caught after the loop by
                // missingProperty, on either constructor path.
                0 -> storeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    affiliateRestrictions = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a present but null key
                    // overrides the default with null. Example: affiliateRestrictions is index 2,
                    // bit 0x4, and -1 masked with the inverse of 0x4 leaves 0xfffffffb.
                    mask0 = mask0 and (0x00000004 as Int).inv()
                }
                3 -> {
                    checkoutState = nullableCheckoutStateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008 as Int).inv()
                }
                4 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010 as Int).inv()
                }
                5 -> {
                    currentCashbackOffer = nullableStoreCashbackOfferAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020 as Int).inv()
                }
                6 -> {
                    doubleGold = nullableStoreDoubleGoldAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040 as Int).inv()
                }
                7 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080 as Int).inv()
                }
                8 -> {
                    publicCouponCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("publicCouponCount", "publicCouponCount", reader)
                    mask0 = mask0 and (0x00000100 as Int).inv()
                }
                9 -> {
                    hasCartSupport = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasCartSupport", "hasCartSupport", reader)
                    mask0 = mask0 and (0x00000200 as Int).inv()
                }
                10 -> {
                    metadata = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000400 as Int).inv()
                }
                11 -> {
                    publicCoupons = nullableListOfStoreDealAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000800 as Int).inv()
                }
                12 -> {
                    returnInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00001000 as Int).inv()
                }
                13 -> {
                    exploreTopCoupon = nullableExploreTopCouponAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00002000 as Int).inv()
                }
                14 -> {
                    storeInsightsCouponSuccessLevel = nullableStoreInsightsCouponSuccessLevelTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00004000 as Int).inv()
                }
                15 -> {
                    avgPercentSavings = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00008000 as Int).inv()
                }
                16 -> {
                    tags = nullableArrayOfStoreTagsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00010000 as Int).inv()
                }
                17 -> {
                    // url has a mask bit like the defaulted properties but also rejects JSON null.
                    // When it is absent, its value therefore comes from the Store default rather
                    // than from an error.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and (0x00020000 as Int).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffc0003 has bits 0, 1 and 18 to 31 set and bits 2 to 17 clear, which happens only
        // when all sixteen defaulted properties were read. In that case publicCouponCount,
        // hasCartSupport and url passed their non-null checks, so the casts below hold. Example:
        // if only label is missing, bit 7 (0x80) stays set and mask0 is 0xfffc0083, so the
        // reflective branch runs and Store supplies the label default.
        if (mask0 == 0xfffc0003.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return com.ixdabex.honeyandroid.api.honey.model.Store(storeId = storeId
                    ?: throw Util.missingProperty("storeId", "storeId", reader), name = name
                    ?: throw Util.missingProperty("name", "name", reader), affiliateRestrictions = affiliateRestrictions,
                    checkoutState = checkoutState, country = country, currentCashbackOffer = currentCashbackOffer,
                    doubleGold = doubleGold, label = label, publicCouponCount = publicCouponCount as Int, hasCartSupport =
                    hasCartSupport as Boolean, url = url as String, metadata = metadata, publicCoupons = publicCoupons, returnInfo =
                    returnInfo, exploreTopCoupon = exploreTopCoupon, storeInsightsCouponSuccessLevel =
                            storeInsightsCouponSuccessLevel, avgPercentSavings = avgPercentSavings, tags = tags)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<com.ixdabex.honeyandroid.api.honey.model.Store> =
                this.constructorRef ?:
                    com.ixdabex.honeyandroid.api.honey.model.Store::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                    com.ixdabex.honeyandroid.api.honey.model.Store.CheckoutState::class.java, java.lang.String::class.java,
                    com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer::class.java,
                    com.ixdabex.honeyandroid.api.honey.model.StoreDoubleGold::class.java, java.lang.String::class.java,
                    Integer.TYPE, java.lang.Boolean.TYPE, java.lang.String::class.java, java.util.List::class.java, java.lang.String::class.java,
                    com.ixdabex.honeyandroid.api.honey.model.Store.ExploreTopCoupon::class.java, app.search.Priority::class.java,
                    java.lang.Float::class.java, kotlin.Array<com.ixdabex.honeyandroid.api.honey.model.StoreTags>::class.java, java.lang.String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the parameter types listed above in the same order. mask0 tells
            // the constructor which parameters to replace with defaults, and null fills the marker
            // slot. storeId and name are still checked for presence here.
            return localConstructor.newInstance(storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    name ?: throw Util.missingProperty("name", "name", reader), affiliateRestrictions, checkoutState,
                    country, currentCashbackOffer, doubleGold, label, publicCouponCount, hasCartSupport, metadata,
                    publicCoupons, returnInfo, exploreTopCoupon, storeInsightsCouponSuccessLevel, avgPercentSavings,
                    tags, url, mask0, null)
        }
    }

    /**
     * Writes every property under its JSON name in options order, nulls included. Whether
     * null-valued names reach the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: com.ixdabex.honeyandroid.api.honey.model.Store?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("affiliateRestrictions")
        nullableStringAdapter.toJson(writer, value_.affiliateRestrictions)
        writer.name("checkoutState")
        nullableCheckoutStateAdapter.toJson(writer, value_.checkoutState)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("currentCashbackOffer")
        nullableStoreCashbackOfferAdapter.toJson(writer, value_.currentCashbackOffer)
        writer.name("doubleGold")
        nullableStoreDoubleGoldAdapter.toJson(writer, value_.doubleGold)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("publicCouponCount")
        intAdapter.toJson(writer, value_.publicCouponCount)
        writer.name("hasCartSupport")
        booleanAdapter.toJson(writer, value_.hasCartSupport)
        writer.name("metadata")
        nullableStringAdapter.toJson(writer, value_.metadata)
        writer.name("publicCoupons")
        nullableListOfStoreDealAdapter.toJson(writer, value_.publicCoupons)
        writer.name("returnInfo")
        nullableStringAdapter.toJson(writer, value_.returnInfo)
        writer.name("exploreTopCoupon")
        nullableExploreTopCouponAdapter.toJson(writer, value_.exploreTopCoupon)
        writer.name("storeInsightsCouponSuccessLevel")
        nullableStoreInsightsCouponSuccessLevelTypeAdapter.toJson(writer, value_.storeInsightsCouponSuccessLevel)
        writer.name("avgPercentSavings")
        nullableFloatAdapter.toJson(writer, value_.avgPercentSavings)
        writer.name("tags")
        nullableArrayOfStoreTagsAdapter.toJson(writer, value_.tags)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity 27 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 5 for Store and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Store").append(')')
        }
}
