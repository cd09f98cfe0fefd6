/*
 * Converts Store to and from a JSON object with 23 keys, passing each value to a Moshi adapter
 * that is created once in the constructor and reused for every field of that type. fromJson reads
 * the keys in any order, skips unknown ones and requires storeId and name. For most optional keys
 * it clears one mask bit when the key is seen. If the final mask shows every tracked key present,
 * it calls the Store constructor with named arguments. Otherwise it reflects the Kotlin
 * default-arguments constructor, caches it in constructorRef and passes the mask, so absent
 * parameters take their defaults. toJson writes every key in a fixed order.
 */
package com.ixdabex.networkconfig.model

import app.search.Priority as StoreInsightsCouponSuccessLevelType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
    /**
     * A name's index in this list is what selectName returns and is the case number in fromJson,
     * so reordering the names means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId",
            "name", "checkoutState", "publicCouponCount", "hiddenCouponCount", "returnInfo",
            "hasCartSupport", "freeShippingThreshold", "country", "label", "tosUrl", "tags", "url",
            "affiliateURL", "affiliateRestrictions", "currentCashbackOffer", "metadata",
            "avgSavings30d", "couponData", "publicCoupons", "publicSaleCount", "doubleGold",
            "storeInsightsCouponSuccessLevel")

    /**
     * Adapters are shared by value type. stringAdapter serves storeId and name, nullableIntAdapter
     * serves the five Int? fields, and nullableStringAdapter serves the eight String? fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storeId")

    private val nullableCheckoutStateAdapter: JsonAdapter<Store.CheckoutState?> =
            moshi.adapter(Store.CheckoutState::class.java, emptySet(), "checkoutState")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "publicCouponCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "returnInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasCartSupport")

    /**
     * GenericArrayTypeImpl describes Array<StoreTags> so Moshi supplies an array adapter; each
     * element goes through the StoreTags adapter.
     */
    private val nullableArrayOfStoreTagsAdapter: JsonAdapter<Array<StoreTags>?> =
            moshi.adapter(Util.GenericArrayTypeImpl(StoreTags::class.java),
            emptySet(), "tags")

    private val nullableStoreCashbackOfferAdapter: JsonAdapter<StoreCashbackOffer?> =
            moshi.adapter(StoreCashbackOffer::class.java, emptySet(),
            "currentCashbackOffer")

    private val nullableArrayOfCouponDataAdapter: JsonAdapter<Array<CouponData>?> =
            moshi.adapter(Util.GenericArrayTypeImpl(CouponData::class.java),
            emptySet(), "couponData")

    /**
     * publicCoupons is a List rather than an array, so its type is built with
     * Types.newParameterizedType.
     */
    private val nullableListOfStoreDealAdapter: JsonAdapter<List<StoreDeal>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoreDeal::class.java),
            emptySet(), "publicCoupons")

    /**
     * A nested doubleGold object is parsed by the StoreDoubleGold adapter, so that adapter's
     * errors, such as a null active, surface from Store parsing.
     */
    private val nullableStoreDoubleGoldAdapter: JsonAdapter<StoreDoubleGold?> =
            moshi.adapter(StoreDoubleGold::class.java, emptySet(), "doubleGold")

    /**
     * The alias only renames the imported type; the JSON key stays
     * storeInsightsCouponSuccessLevel.
     */
    private val nullableStoreInsightsCouponSuccessLevelTypeAdapter:
            JsonAdapter<StoreInsightsCouponSuccessLevelType?> = moshi.adapter(StoreInsightsCouponSuccessLevelType::class.java,
            emptySet(), "storeInsightsCouponSuccessLevel")

    @Volatile
    private var constructorRef: Constructor<Store>? = null

    override fun fromJson(reader: JsonReader): Store {
        var storeId: String? = null
        var name: String? = null
        var checkoutState: Store.CheckoutState? = null
        var publicCouponCount: Int? = null
        var hiddenCouponCount: Int? = null
        var returnInfo: String? = null
        var hasCartSupport: Boolean = false
        var freeShippingThreshold: Int? = null
        var country: String? = null
        var label: String? = null
        var tosUrl: String? = null
        var tags: Array<StoreTags>? = null
        var url: String? = null
        var affiliateURL: String? = null
        var affiliateRestrictions: String? = null
        var currentCashbackOffer: StoreCashbackOffer? = null
        var metadata: String? = null
        var avgSavings30d: Int? = null
        var couponData: Array<CouponData>? = null
        var publicCoupons: List<StoreDeal>? = null
        var publicSaleCount: Int? = null
        var doubleGold: StoreDoubleGold? = null
        var storeInsightsCouponSuccessLevel: StoreInsightsCouponSuccessLevelType? = null
        // A cleared bit marks a parameter that was read; set bits use the constructor default.
        var nCode: Int = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for storeId or name throws unexpectedNull here; a missing
                // key is reported later by missingProperty.
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                // Case k clears bit 2^k, matching parameter k of the constructor. storeId and name
                // (bits 0 and 1) clear nothing because they are checked for presence at the end
                // instead.
                2 -> {
                    // Nullable fields clear their bit even when the JSON value is null, so an
                    // explicit null overrides the default while an absent key does not.
                    checkoutState = nullableCheckoutStateAdapter.fromJson(reader)
                    nCode = nCode and 4.inv()
                }
                3 -> {
                    publicCouponCount = nullableIntAdapter.fromJson(reader)
                    nCode = nCode and 8.inv()
                }
                4 -> {
                    hiddenCouponCount = nullableIntAdapter.fromJson(reader)
                    nCode = nCode and 16.inv()
                }
                5 -> {
                    returnInfo = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 32.inv()
                }
                6 -> {
                    // An explicit null throws. An absent key leaves false in the local and bit 6
                    // set, so the constructor default applies on the reflective path.
                    hasCartSupport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCartSupport",
                            "hasCartSupport", reader)

                    nCode = nCode and 64.inv()
                }
                // Unlike the other optional keys, this case clears no bit. Bit 7 therefore stays
                // set in both paths, and freeShippingThreshold is passed exactly as read, which is
                // null when the key is absent.
                7 -> freeShippingThreshold = nullableIntAdapter.fromJson(reader)
                8 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 256.inv()
                }
                9 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 512.inv()
                }
                10 -> {
                    tosUrl = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 1024.inv()
                }
                11 -> {
                    tags = nullableArrayOfStoreTagsAdapter.fromJson(reader)
                    nCode = nCode and 2048.inv()
                }
                12 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 4096.inv()
                }
                13 -> {
                    affiliateURL = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 8192.inv()
                }
                14 -> {
                    affiliateRestrictions = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 16384.inv()
                }
                15 -> {
                    currentCashbackOffer = nullableStoreCashbackOfferAdapter.fromJson(reader)
                    nCode = nCode and 32768.inv()
                }
                16 -> {
                    metadata = nullableStringAdapter.fromJson(reader)
                    nCode = nCode and 65536.inv()
                }
                17 -> {
                    avgSavings30d = nullableIntAdapter.fromJson(reader)
                    nCode = nCode and 131072.inv()
                }
                18 -> {
                    couponData = nullableArrayOfCouponDataAdapter.fromJson(reader)
                    nCode = nCode and 262144.inv()
                }
                19 -> {
                    publicCoupons = nullableListOfStoreDealAdapter.fromJson(reader)
                    nCode = nCode and 524288.inv()
                }
                20 -> {
                    publicSaleCount = nullableIntAdapter.fromJson(reader)
                    nCode = nCode and 1048576.inv()
                }
                21 -> {
                    doubleGold = nullableStoreDoubleGoldAdapter.fromJson(reader)
                    nCode = nCode and 2097152.inv()
                }
                22 -> {
                    storeInsightsCouponSuccessLevel = nullableStoreInsightsCouponSuccessLevelTypeAdapter.fromJson(reader)
                    nCode = nCode and 4194304.inv()
                }
            }
        }
        reader.endObject()
        // -8388477 is -2^23 + 131: bits 23 and up are set, bits 0, 1 and 7 are set, and every
        // other bit is clear. That is the mask left after all 20 bit-clearing keys appeared,
        // because storeId, name and freeShippingThreshold never clear theirs.
        return if(nCode == -8388477) {
            // The required values are null-checked as arguments, so a missing storeId or name
            // throws missingProperty before the constructor runs.
            Store(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                checkoutState = checkoutState,
                publicCouponCount = publicCouponCount,
                hiddenCouponCount = hiddenCouponCount,
                returnInfo = returnInfo,
                freeShippingThreshold = freeShippingThreshold,
                country = country,
                label = label,
                tosUrl = tosUrl,
                tags = tags,
                url = url,
                affiliateURL = affiliateURL,
                affiliateRestrictions = affiliateRestrictions,
                currentCashbackOffer = currentCashbackOffer,
                metadata = metadata,
                avgSavings30d = avgSavings30d,
                couponData = couponData,
                publicCoupons = publicCoupons,
                publicSaleCount = publicSaleCount,
                doubleGold = doubleGold,
                storeInsightsCouponSuccessLevel = storeInsightsCouponSuccessLevel,
                hasCartSupport = hasCartSupport
            )
        } else {
            // The lookup lists all 23 parameter types in declaration order, then the Int mask and
            // the marker. Boolean::class.java is the primitive boolean here, matching the non-null
            // hasCartSupport. Example: JSON holding only storeId and name leaves nCode at -1, so
            // this path runs and every parameter with a default takes it.
            val localConstructor: Constructor<Store> = this.constructorRef ?:
                    Store::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Store.CheckoutState::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Array<StoreTags>::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    StoreCashbackOffer::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Array<CouponData>::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    StoreDoubleGold::class.java,
                    StoreInsightsCouponSuccessLevelType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructor ->
                this.constructorRef = constructor
            }

            // newInstance is positional, so the argument order must match the
            // getDeclaredConstructor list exactly. Here hasCartSupport is seventh, unlike its last
            // place in the named-argument call above.
            localConstructor.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId",
                        reader),
                name ?: throw Util.missingProperty("name", "name",
                        reader),
                checkoutState,
                publicCouponCount,
                hiddenCouponCount,
                returnInfo,
                hasCartSupport,
                freeShippingThreshold,
                country,
                label,
                tosUrl,
                tags,
                url,
                affiliateURL,
                affiliateRestrictions,
                currentCashbackOffer,
                metadata,
                avgSavings30d,
                couponData,
                publicCoupons,
                publicSaleCount,
                doubleGold,
                storeInsightsCouponSuccessLevel,
                nCode,
                null
            )
        }
    }

    /**
     * Writes all 23 names even when the values are null; whether nulls appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Store?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("checkoutState")
        nullableCheckoutStateAdapter.toJson(writer, value.checkoutState)
        writer.name("publicCouponCount")
        nullableIntAdapter.toJson(writer, value.publicCouponCount)
        writer.name("hiddenCouponCount")
        nullableIntAdapter.toJson(writer, value.hiddenCouponCount)
        writer.name("returnInfo")
        nullableStringAdapter.toJson(writer, value.returnInfo)
        writer.name("hasCartSupport")
        booleanAdapter.toJson(writer, value.hasCartSupport)
        writer.name("freeShippingThreshold")
        nullableIntAdapter.toJson(writer, value.freeShippingThreshold)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("tosUrl")
        nullableStringAdapter.toJson(writer, value.tosUrl)
        writer.name("tags")
        nullableArrayOfStoreTagsAdapter.toJson(writer, value.tags)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("affiliateURL")
        nullableStringAdapter.toJson(writer, value.affiliateURL)
        writer.name("affiliateRestrictions")
        nullableStringAdapter.toJson(writer, value.affiliateRestrictions)
        writer.name("currentCashbackOffer")
        nullableStoreCashbackOfferAdapter.toJson(writer, value.currentCashbackOffer)
        writer.name("metadata")
        nullableStringAdapter.toJson(writer, value.metadata)
        writer.name("avgSavings30d")
        nullableIntAdapter.toJson(writer, value.avgSavings30d)
        writer.name("couponData")
        nullableArrayOfCouponDataAdapter.toJson(writer, value.couponData)
        writer.name("publicCoupons")
        nullableListOfStoreDealAdapter.toJson(writer, value.publicCoupons)
        writer.name("publicSaleCount")
        nullableIntAdapter.toJson(writer, value.publicSaleCount)
        writer.name("doubleGold")
        nullableStoreDoubleGoldAdapter.toJson(writer, value.doubleGold)
        writer.name("storeInsightsCouponSuccessLevel")
        nullableStoreInsightsCouponSuccessLevelTypeAdapter.toJson(writer, value.storeInsightsCouponSuccessLevel)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the exact length of the appended text.
        return (StringBuilder(27).run {
            append("GeneratedJsonAdapter(Store)")
            toString()
        })
    }
}
