/*
 * Converts between JSON objects and `Product` values with Moshi. The constructor builds one
 * delegate adapter per distinct property type, and every property of that type reuses it.
 * `fromJson` matches each key by its index in `options` and keeps the value in a local. It also
 * records in `dataManagerMask0` which properties with defaults appeared. After the object closes,
 * the mask decides the build path: the primary constructor when every defaulted key was present,
 * otherwise a cached reflective default-arguments constructor that fills in declared defaults for
 * absent keys. `toJson` writes every property back under the same key names.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The `Moshi` instance is only used while resolving the delegate adapters below; it is not kept as
 * a property.
 */
class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * `selectName` returns a key's position in this list, so this order fixes the `when` branch
     * numbers in `fromJson` and the mask bit each defaulted property clears; reordering means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availability", "brand",
            "canonicalClusterId", "canonicalStats", "canonicalUrl", "currency", "dealScore",
            "dealInsights", "defaultTags", "description", "extDescription", "imageUrlPrimary",
            "imageUrlSecondary", "offer", "parentId", "priceCurrent", "priceList", "productDetails",
            "productId", "productStates", "returnInfo", "store", "sweetDealType", "title",
            "updated", "variantId", "variationInfo", "decodedProductDetails")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "availability")

    /**
     * One instance serves every nullable String property; the last argument names only the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brand")

    private val nullableCanonicalStatsAdapter: JsonAdapter<Product.CanonicalStats?> = moshi.adapter(Product.CanonicalStats::class.java, emptySet(), "canonicalStats")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dealScore")

    /**
     * Built as a parameterized type so Moshi resolves the element adapter for `DorbeTo` and wraps
     * it in a list adapter.
     */
    private val nullableListOfDorbeToAdapter: JsonAdapter<List<DorbeTo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DorbeTo::class.java), emptySet(), "dealInsights")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "defaultTags")

    /**
     * Shared by `imageUrlSecondary` and `productStates`, both declared as `Collection` rather than
     * `List`.
     */
    private val nullableCollectionOfStringAdapter: JsonAdapter<Collection<String>?> = moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java), emptySet(), "imageUrlSecondary")

    private val nullableProductOfferAdapter: JsonAdapter<ProductOffer?> = moshi.adapter(ProductOffer::class.java, emptySet(), "offer")

    /**
     * Typed non-null, but it still returns null for a JSON null, which is why `fromJson` checks
     * `parentId`, `productId` and `title` right after reading them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parentId")

    /**
     * `Int::class.java` is the primitive type; this adapter is shared by `priceCurrent` and
     * `priceList`, and a JSON null read through it is caught by the null checks in `fromJson`.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priceCurrent")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "productDetails")

    private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter(Store::class.java, emptySet(), "store")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "updated")

    private val nullableProductVariationInfoAdapter: JsonAdapter<Product.ProductVariationInfo?> = moshi.adapter(Product.ProductVariationInfo::class.java, emptySet(), "variationInfo")

    /**
     * Same parameterized type as `nullableMapOfStringStringAdapter`, but serves the non-null
     * `decodedProductDetails`, whose read is followed by a null check.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "decodedProductDetails")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The capacity 29 is exactly the length of the appended literal.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Product)") }

    /**
     * Fails if a required key is absent or any non-null property holds JSON null. A repeated key
     * keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Product {
        var availabilityValue: Boolean? = null
        var brandValue: String? = null
        var canonicalClusterIdValue: String? = null
        var canonicalStatsValue: Product.CanonicalStats? = null
        var canonicalUrlValue: String? = null
        var currencyValue: String? = null
        var dealScoreValue: Int? = null
        var dealInsightsValue: List<DorbeTo>? = null
        var defaultTagsValue: List<String>? = null
        var descriptionValue: String? = null
        var extDescriptionValue: String? = null
        var imageUrlPrimaryValue: String? = null
        var imageUrlSecondaryValue: Collection<String>? = null
        var offerValue: ProductOffer? = null
        var parentIdValue: String? = null
        var priceCurrentValue: Int? = null
        var priceListValue: Int? = null
        var productDetailsValue: Map<String, String>? = null
        var productIdValue: String? = null
        var productStatesValue: Collection<String>? = null
        var returnInfoValue: String? = null
        var storeValue: Store? = null
        var sweetDealTypeValue: String? = null
        var titleValue: String? = null
        var updatedValue: Long? = null
        var variantIdValue: String? = null
        var variationInfoValue: Product.ProductVariationInfo? = null
        var decodedProductDetailsValue: Map<String, String>? = null
        // Starts with all 32 bits set. Reading a defaulted property clears the bit whose index
        // equals its option index; for example, reading "brand" (index 1) clears 0x0002. A bit
        // still set later tells the default-arguments constructor to use that parameter's default.
        var dataManagerMask0: Int = - 0x1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in `options`; its name and value are both skipped so unknown
            // keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    availabilityValue = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the property's default instead of triggering it.
                    dataManagerMask0 = dataManagerMask0 and 0x0001.inv()
                }
                1 -> {
                    brandValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0002.inv()
                }
                2 -> {
                    canonicalClusterIdValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0004.inv()
                }
                3 -> {
                    canonicalStatsValue = nullableCanonicalStatsAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0008.inv()
                }
                4 -> {
                    canonicalUrlValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0010.inv()
                }
                5 -> {
                    currencyValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0020.inv()
                }
                6 -> {
                    dealScoreValue = nullableIntAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0040.inv()
                }
                7 -> {
                    dealInsightsValue = nullableListOfDorbeToAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0080.inv()
                }
                8 -> {
                    defaultTagsValue = nullableListOfStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0100.inv()
                }
                9 -> {
                    descriptionValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0200.inv()
                }
                10 -> {
                    extDescriptionValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0400.inv()
                }
                11 -> {
                    imageUrlPrimaryValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x0800.inv()
                }
                12 -> {
                    imageUrlSecondaryValue = nullableCollectionOfStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x1000.inv()
                }
                13 -> {
                    offerValue = nullableProductOfferAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x2000.inv()
                }
                14 -> {
                    // Required properties get no mask bit; an explicit null fails here with
                    // `unexpectedNull`, while an absent key is caught after the loop with
                    // `missingProperty`.
                    parentIdValue = stringAdapter.fromJson(reader)
                    if (parentIdValue == null) {
                        throw Util.unexpectedNull("parentId", "parentId", reader)
                    }

                }
                15 -> {
                    priceCurrentValue = intAdapter.fromJson(reader)
                    if (priceCurrentValue == null) {
                        throw Util.unexpectedNull("priceCurrent", "priceCurrent", reader)
                    }

                }
                16 -> {
                    priceListValue = intAdapter.fromJson(reader)
                    if (priceListValue == null) {
                        throw Util.unexpectedNull("priceList", "priceList", reader)
                    }

                }
                17 -> {
                    productDetailsValue = nullableMapOfStringStringAdapter.fromJson(reader)
                    // Bit 17 matches option index 17; the bits for required `parentId`,
                    // `priceCurrent`, `priceList`, `productId` and `title` are never cleared by
                    // any branch.
                    dataManagerMask0 = dataManagerMask0 and 0x00020000.inv()
                }
                18 -> {
                    productIdValue = stringAdapter.fromJson(reader)
                    if (productIdValue == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }

                }
                19 -> {
                    productStatesValue = nullableCollectionOfStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x00080000.inv()
                }
                20 -> {
                    returnInfoValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x00100000.inv()
                }
                21 -> {
                    storeValue = nullableStoreAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x00200000.inv()
                }
                22 -> {
                    sweetDealTypeValue = nullableStringAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x00400000.inv()
                }
                23 -> {
                    titleValue = stringAdapter.fromJson(reader)
                    if (titleValue == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                }
                24 -> {
                    updatedValue = nullableLongAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x01000000.inv()
                }
                25 -> variantIdValue = nullableStringAdapter.fromJson(reader)
                26 -> {
                    variationInfoValue = nullableProductVariationInfoAdapter.fromJson(reader)
                    dataManagerMask0 = dataManagerMask0 and 0x04000000.inv()
                }
                27 -> {
                    // Non-null with a default: a JSON null fails immediately, but an absent key
                    // leaves bit 27 set so the constructor supplies the default.
                    decodedProductDetailsValue = mapOfStringStringAdapter.fromJson(reader)
                    if (decodedProductDetailsValue == null) {
                        throw Util.unexpectedNull("decodedProductDetails",
                            "decodedProductDetails", reader)
                    }

                    dataManagerMask0 = dataManagerMask0 and 0x08000000.inv()
                }
            }
        }
        // The loop only exits when `hasNext` is false, so this consumes the closing brace of the
        // object.
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (dataManagerMask0 == -226115584) {
            // Checked in `options` order, so if both `parentId` and `title` are absent the error
            // names `parentId`.
            if (parentIdValue == null) {
                throw Util.missingProperty("parentId", "parentId", reader)
            } else if (priceCurrentValue == null) {
                throw Util.missingProperty("priceCurrent", "priceCurrent", reader)
            } else if (priceListValue == null) {
                throw Util.missingProperty("priceList", "priceList", reader)
            } else if (productIdValue == null) {
                throw Util.missingProperty("productId", "productId", reader)
            } else if (titleValue == null) {
                throw Util.missingProperty("title", "title", reader)
            } else {
                if (decodedProductDetailsValue == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type kotlin.collections.Map<kotlin.String, kotlin.String>"
                    )
                }

                // Passes the 28 JSON-backed values; the further String parameter that the
                // reflective signature shows after `decodedProductDetails` has no key and keeps
                // its declared default here.
                return Product(
                    availabilityValue,
                    brandValue,
                    canonicalClusterIdValue,
                    canonicalStatsValue,
                    canonicalUrlValue,
                    currencyValue,
                    dealScoreValue,
                    dealInsightsValue,
                    defaultTagsValue,
                    descriptionValue,
                    extDescriptionValue,
                    imageUrlPrimaryValue,
                    imageUrlSecondaryValue,
                    offerValue,
                    parentIdValue,
                    priceCurrentValue,
                    priceListValue,
                    productDetailsValue,
                    productIdValue,
                    productStatesValue,
                    returnInfoValue,
                    storeValue,
                    sweetDealTypeValue,
                    titleValue,
                    updatedValue,
                    variantIdValue,
                    variationInfoValue,
                    decodedProductDetailsValue
                )
            }
        } else {
            // Resolves Kotlin's synthetic constructor: the 29 declared parameter types, then an
            // `Int` default mask, then the marker type. Non-null `Int` properties use the
            // primitive type and `List` properties use `MutableList::class.java`
            // (`java.util.List`) so the lookup matches the declared signature exactly.
            val constructor: Constructor<Product> = this.constructorRef ?: Product::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, Product.CanonicalStats::class.java, String::class.java, String::class.java, Int::class.javaObjectType, MutableList::class.java, MutableList::class.java, String::class.java, String::class.java, String::class.java, Collection::class.java, ProductOffer::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Map::class.java, String::class.java, Collection::class.java, String::class.java, Store::class.java, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, Product.ProductVariationInfo::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // Example: JSON without "brand" leaves bit 1 set, the mask differs from -226115584,
            // and this call gives `brand` its declared default rather than null. The trailing
            // null, mask, null fill the unmapped String parameter, the mask slot and the marker
            // slot; that parameter's bit 28 is still set, so it also takes its default.
            val result: Product = constructor.newInstance(
                availabilityValue,
                brandValue,
                canonicalClusterIdValue,
                canonicalStatsValue,
                canonicalUrlValue,
                currencyValue,
                dealScoreValue,
                dealInsightsValue,
                defaultTagsValue,
                descriptionValue,
                extDescriptionValue,
                imageUrlPrimaryValue,
                imageUrlSecondaryValue,
                offerValue,
                parentIdValue ?: throw Util.missingProperty("parentId", "parentId", reader),
                priceCurrentValue ?: throw Util.missingProperty("priceCurrent", "priceCurrent", reader),
                priceListValue ?: throw Util.missingProperty("priceList", "priceList", reader),
                productDetailsValue,
                productIdValue ?: throw Util.missingProperty("productId", "productId", reader),
                productStatesValue,
                returnInfoValue,
                storeValue,
                sweetDealTypeValue,
                titleValue ?: throw Util.missingProperty("title", "title", reader),
                updatedValue,
                variantIdValue,
                variationInfoValue,
                decodedProductDetailsValue,
                null,
                dataManagerMask0,
                null
            )

            return result
        }
    }

    /**
     * Writes every key in `options` order. Moshi's `JsonWriter` drops a name together with its
     * null value unless `serializeNulls` is enabled, so null properties may be absent from the
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        // A null `Product` is rejected rather than written as JSON null; wrapping the adapter with
        // `nullSafe()` handles nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("availability")
        nullableBooleanAdapter.toJson(writer, value_.availability)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("canonicalClusterId")
        nullableStringAdapter.toJson(writer, value_.canonicalClusterId)
        writer.name("canonicalStats")
        nullableCanonicalStatsAdapter.toJson(writer, value_.canonicalStats)
        writer.name("canonicalUrl")
        nullableStringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("dealScore")
        nullableIntAdapter.toJson(writer, value_.dealScore)
        writer.name("dealInsights")
        nullableListOfDorbeToAdapter.toJson(writer, value_.dealInsights)
        writer.name("defaultTags")
        nullableListOfStringAdapter.toJson(writer, value_.defaultTags)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("extDescription")
        nullableStringAdapter.toJson(writer, value_.extDescription)
        writer.name("imageUrlPrimary")
        nullableStringAdapter.toJson(writer, value_.imageUrlPrimary)
        writer.name("imageUrlSecondary")
        nullableCollectionOfStringAdapter.toJson(writer, value_.imageUrlSecondary)
        writer.name("offer")
        nullableProductOfferAdapter.toJson(writer, value_.offer)
        writer.name("parentId")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("priceCurrent")
        intAdapter.toJson(writer, value_.priceCurrent)
        writer.name("priceList")
        intAdapter.toJson(writer, value_.priceList)
        writer.name("productDetails")
        nullableMapOfStringStringAdapter.toJson(writer, value_.productDetails)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productStates")
        nullableCollectionOfStringAdapter.toJson(writer, value_.productStates)
        writer.name("returnInfo")
        nullableStringAdapter.toJson(writer, value_.returnInfo)
        writer.name("store")
        nullableStoreAdapter.toJson(writer, value_.store)
        writer.name("sweetDealType")
        nullableStringAdapter.toJson(writer, value_.sweetDealType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("updated")
        nullableLongAdapter.toJson(writer, value_.updated)
        writer.name("variantId")
        nullableStringAdapter.toJson(writer, value_.variantId)
        writer.name("variationInfo")
        nullableProductVariationInfoAdapter.toJson(writer, value_.variationInfo)
        writer.name("decodedProductDetails")
        // Written last, so `toJson` emits the same key order as `options`; a `fromJson` read of
        // this output takes the primary-constructor path.
        mapOfStringStringAdapter.toJson(writer, value_.decodedProductDetails)
        writer.endObject()
    }
}
