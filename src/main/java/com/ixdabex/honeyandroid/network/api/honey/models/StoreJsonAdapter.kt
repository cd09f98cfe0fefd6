/*
 * Maps the Store model to and from JSON objects through Moshi. fromJson collects up to twelve
 * fields into locals, handing each to a per-type adapter built once in the constructor, and
 * records in an int bitmask which optional fields the JSON actually supplied. It then calls
 * Store's default-argument constructor, found by reflection and cached, so omitted fields take
 * Store's declared defaults while supplied ones, even nulls, are kept. storeId and name are
 * required. toJson writes all twelve names back in option-table order.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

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
     * A name's index here is both what selectName returns and the mask bit that field clears. The
     * order therefore has to match Store's constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId", "name", "url", "logoUrl", "metadata", "affiliateRestrictions",
        "supported", "country", "ugcs", "currentCashbackOffer", "publicCoupons", "tags"
    )

    /**
     * Non-null String adapter, used only for the required storeId and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supported")

    private val nullableListOfUserCouponAdapter: JsonAdapter<List<UserCoupon>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, UserCoupon::class.java), emptySet(), "ugcs")

    private val nullableStoreCashbackOfferAdapter: JsonAdapter<StoreCashbackOffer?> = moshi.adapter(
            StoreCashbackOffer::class.java, emptySet(), "currentCashbackOffer")

    private val nullableListOfStoreDealFSAdapter: JsonAdapter<List<StoreDealFS>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreDealFS::class.java), emptySet(), "publicCoupons")

    private val nullableListOfStoreTagsAdapter: JsonAdapter<List<StoreTags>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreTags::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<Store>? = null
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
        // Each cleared bit marks a parameter read from JSON, so its default is not applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                    // Required fields leave mask0 untouched; a JSON null for them fails at once
                    // with unexpectedNull rather than falling back to a default.
                    0 -> {
                        storeId = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                    1 -> {
                        name = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("name", "name", reader)
                    }
                    2 -> {
                        url = nullableStringAdapter.fromJson(reader)
                        // Clears bit 2 (0xFFFFFFFB is -1 with only 4 removed), the position of url
                        // among the constructor parameters. For example,
                        // {"storeId":"a","name":"b","url":null} ends with mask0 = 0xFFFFFFFB, so
                        // url takes the passed null and every later field gets its default.
                        mask0 = mask0 and 0xFFFFFFFB.toInt()
                    }
                    3 -> {
                        logoUrl = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFF7.toInt()
                    }
                    4 -> {
                        metadata = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFEF.toInt()
                    }
                    5 -> {
                        affiliateRestrictions = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFDF.toInt()
                    }
                    6 -> {
                        supported = nullableBooleanAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFFBF.toInt()
                    }
                    7 -> {
                        country = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFF7F.toInt()
                    }
                    8 -> {
                        ugcs = nullableListOfUserCouponAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFEFF.toInt()
                    }
                    9 -> {
                        currentCashbackOffer = nullableStoreCashbackOfferAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFDFF.toInt()
                    }
                    10 -> {
                        publicCoupons = nullableListOfStoreDealFSAdapter.fromJson(reader)
                        mask0 = mask0 and 0xFFFFFBFF.toInt()
                    }
                    11 -> {
                        tags = nullableListOfStoreTagsAdapter.fromJson(reader)
                        // Bit 11 (0x800) is the last one used; bits 12 and up stay set.
                        mask0 = mask0 and 0xFFFFF7FF.toInt()
                    }
                    -1 -> {

                        // Unknown keys are consumed whole, including nested objects or arrays, so
                        // the loop stays aligned on the next name.
                        reader.skipName()
                        reader.skipValue()
                    }

                }



        }

        reader.endObject()
        // The parameter list must mirror Store's constructor in order, followed by the int mask
        // and the marker type. supported uses the boxed Boolean class because it is nullable. A
        // mismatch surfaces as NoSuchMethodException on the first parse.
        val localConstructor: Constructor<Store> = this.constructorRef ?: Store::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, List::class.java, StoreCashbackOffer::class.java,
                List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }



        // storeId and name are checked only after endObject, so missingProperty reports the end of
        // the object. The trailing null fills the marker slot, and the mask decides which of the
        // passed nulls are replaced by defaults.
        return localConstructor.newInstance(storeId ?: throw Util.missingProperty("storeId",
                "storeId", reader), name ?: throw Util.missingProperty("name", "name", reader),
                url, logoUrl, metadata, affiliateRestrictions, supported, country, ugcs,
                currentCashbackOffer, publicCoupons, tags, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Store?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, even a null one; whether that null is emitted or dropped depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId )


        writer.name("name")
        stringAdapter.toJson(writer, value.name )


        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url )

        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.logoUrl )

        writer.name("metadata")
        nullableStringAdapter.toJson(writer, value.metadata )

        writer.name("affiliateRestrictions")
        nullableStringAdapter.toJson(writer, value.affiliateRestrictions )

        writer.name("supported")
        nullableBooleanAdapter.toJson(writer, value.supported )

        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country )

        writer.name("ugcs")
        nullableListOfUserCouponAdapter.toJson(writer, value.ugcs )

        writer.name("currentCashbackOffer")
        nullableStoreCashbackOfferAdapter.toJson(writer, value.currentCashbackOffer )

        writer.name("publicCoupons")
        nullableListOfStoreDealFSAdapter.toJson(writer, value.publicCoupons )

        writer.name("tags")
        nullableListOfStoreTagsAdapter.toJson(writer, value.tags )



        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Store)"
    }
}
