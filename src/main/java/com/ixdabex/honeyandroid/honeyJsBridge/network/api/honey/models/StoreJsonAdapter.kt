/*
 * Converts `Store` objects to and from JSON objects with Moshi, handing each field's value to a
 * Moshi adapter for that field's type. `fromJson` reads keys in any order, rejects a missing or
 * null `storeId` or `name`, and records in a bit mask which optional keys appeared. From that mask
 * it either calls `Store`'s constructor with every value or calls, by reflection, the constructor
 * Kotlin adds for default arguments, so absent keys take `Store`'s own defaults. That reflective
 * constructor is looked up once and cached in `constructorRef`. `toJson` writes all thirteen keys
 * in a fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.ixdabex.honeyandroid.network.api.honey.models.StoreDealFS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Store>() {
    /**
     * The position of each name here is the index that `selectName` returns, so the branches 0 to
     * 12 in `fromJson` depend on this exact order; adding, removing or moving a name means
     * renumbering those branches and the mask bits together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "storeId",
            "name",
            "url",
            "logoUrl",
            "metadata",
            "affiliateRestrictions",
            "supported",
            "country",
            "ugcs",
            "currentCashbackOffer",
            "publicCoupons",
            "tags",
            "doubleGold"
        )

    /**
     * Used for both required keys, `storeId` and `name`; a JSON null read through it is turned
     * into an error by the checks in `fromJson`.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "storeId"
        )

    /**
     * One adapter serves all five nullable string properties: `url`, `logoUrl`, `metadata`,
     * `affiliateRestrictions` and `country`.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "supported"
        )

    private val nullableListOfUserCouponAdapter: JsonAdapter<List<UserCoupon>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserCoupon::class.java
            ),
            emptySet(),
            "ugcs"
        )

    private val nullableStoreCashbackOfferAdapter: JsonAdapter<StoreCashbackOffer?> =
        moshi.adapter(
            StoreCashbackOffer::class.java,
            emptySet(),
            "currentCashbackOffer"
        )

    private val nullableListOfStoreDealFSAdapter: JsonAdapter<List<StoreDealFS>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreDealFS::class.java
            ),
            emptySet(),
            "publicCoupons"
        )

    private val nullableListOfStoreTagsAdapter: JsonAdapter<List<StoreTags>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StoreTags::class.java
            ),
            emptySet(),
            "tags"
        )

    private val nullableStoreDoubleGoldAdapter: JsonAdapter<StoreDoubleGold?> =
        moshi.adapter(
            StoreDoubleGold::class.java,
            emptySet(),
            "doubleGold"
        )

    @Volatile
    private var constructorRef: Constructor<Store>? = null

    /**
     * The capacity 27 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 5 for "Store" and 1 for ")".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Store")
        append(')')
    }

    /**
     * Expects the reader to be at the start of a JSON object and leaves it just after that
     * object's closing brace.
     */
    override fun fromJson(reader: JsonReader): Store {
        var storeId: String? = null
        var name: String? = null
        var url: String? = null
        var logoUrl: String? = null
        var metadata: String? = null
        var affiliateRestrictions: String? = null
        var supported: Boolean? = null
        var country: String? = null
        var ugcs: List<UserCoupon>? = null
        var currentCashbackOffer: StoreCashbackOffer? = null
        var publicCoupons: List<StoreDealFS>? = null
        var tags: List<StoreTags>? = null
        var doubleGold: StoreDoubleGold? = null
        // A bit stays set for each defaulted property missing from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and its mask bit
            // simply stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    // This handles a key that is present but set to JSON null. A key that is
                    // absent altogether is reported later as a missing property instead.
                    if (storeId == null) {
                        throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, one bit per index from 2 to 12. A key that is present with a
                    // null value still clears its bit, so `url` becomes null rather than `Store`'s
                    // default for it.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    metadata = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    affiliateRestrictions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    supported = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    ugcs = nullableListOfUserCouponAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    currentCashbackOffer = nullableStoreCashbackOfferAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    publicCoupons = nullableListOfStoreDealFSAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    tags = nullableListOfStoreTagsAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    doubleGold = nullableStoreDoubleGoldAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                -1 -> {
                    // Keys not listed in `options` are dropped together with their whole value,
                    // nested objects included, so unknown fields do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8189 is -1 with bits 2 to 12 cleared, which is `~0x1FFC`. It means every optional key
        // from `url` to `doubleGold` was present. Bits 0 and 1 are never cleared because `storeId`
        // and `name` have no defaults.
        if (mask == -8189) {
            // A mask of -8189 says nothing about the two required keys, so their absence must
            // still be checked here.
            if (storeId == null) {
                throw Util.missingProperty(
                    "storeId",
                    "storeId",
                    reader
                )
            }
            if (name == null) {
                throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                )
            }
            // With every optional key present, no default is needed, so the primary constructor is
            // called directly without reflection.
            return Store(
                storeId = storeId,
                name = name,
                url = url,
                logoUrl = logoUrl,
                metadata = metadata,
                affiliateRestrictions = affiliateRestrictions,
                supported = supported,
                country = country,
                ugcs = ugcs,
                currentCashbackOffer = currentCashbackOffer,
                publicCoupons = publicCoupons,
                tags = tags,
                doubleGold = doubleGold
            )
        } else {
            // Reached when at least one optional key was absent. For example, if only "tags"
            // (index 11) was missing, bit 11 stays set and the mask is -8189 | 0x800 = -6141. The
            // defaults constructor then uses `Store`'s declared default for `tags` alone.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Store>?  = this.constructorRef
            if (localConstructor == null) {
                // The types must match `Store`'s parameters one for one and in order, followed by
                // the `Int` mask and the marker type; any mismatch makes this lookup throw
                // `NoSuchMethodException`. The three lists are matched as `java.util.List`.
                localConstructor  = Store::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java, MutableList::class.java,
                StoreCashbackOffer::class.java, MutableList::class.java, MutableList::class.java,
                StoreDoubleGold::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor!!
            }
            // The last two arguments are the mask, whose set bits select a default for each
            // matching parameter, and null for the marker. The required fields are checked again
            // here, so a missing one throws before the constructor runs.
            return localConstructor!!.newInstance(
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                url,
                logoUrl,
                metadata,
                affiliateRestrictions,
                supported,
                country,
                ugcs,
                currentCashbackOffer,
                publicCoupons,
                tags,
                doubleGold,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Store?) {
        // A null `Store` cannot be written by this adapter itself; callers wrap it with
        // `nullSafe()` to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null. Whether a null entry actually
        // appears in the output depends on the writer's `serializeNulls` setting.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("metadata")
        nullableStringAdapter.toJson(writer, value.metadata)
        writer.name("affiliateRestrictions")
        nullableStringAdapter.toJson(writer, value.affiliateRestrictions)
        writer.name("supported")
        nullableBooleanAdapter.toJson(writer, value.supported)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("ugcs")
        nullableListOfUserCouponAdapter.toJson(writer, value.ugcs)
        writer.name("currentCashbackOffer")
        nullableStoreCashbackOfferAdapter.toJson(writer, value.currentCashbackOffer)
        writer.name("publicCoupons")
        nullableListOfStoreDealFSAdapter.toJson(writer, value.publicCoupons)
        writer.name("tags")
        nullableListOfStoreTagsAdapter.toJson(writer, value.tags)
        writer.name("doubleGold")
        nullableStoreDoubleGoldAdapter.toJson(writer, value.doubleGold)

        writer.endObject()
    }
}
