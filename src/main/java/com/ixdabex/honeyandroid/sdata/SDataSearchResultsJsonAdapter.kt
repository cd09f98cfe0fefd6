/*
 * Converts SDataSearchResults to and from a JSON object whose twelve keys match the property
 * names. fromJson reads each known key through a nullable String, Int or store adapter and clears
 * that key's bit in a mask. When all twelve keys came, it calls the primary constructor; otherwise
 * it calls the Kotlin defaults constructor, which it looks up by reflection once and caches.
 * toJson writes all twelve keys in declaration order, including the nested store.
 */
package com.ixdabex.honeyandroid.sdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SDataSearchResultsJsonAdapter(moshi: Moshi) : JsonAdapter<SDataSearchResults>() {

    /**
     * The index of each key here is what selectName returns, and the when branches depend on it;
     * each branch's mask bit is the field's constructor position, which equals this same index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "canonical_cluster_id",
            "gold_offer_amount",
            "offer_id",
            "offer_value",
            "parent_id",
            "position",
            "price_current",
            "price_list",
            "product_id",
            "search_text",
            "title",
            "store"
        )

    /**
     * Shared by all six String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "canonical_cluster_id")


    /**
     * javaObjectType asks for boxed Integer, so a JSON null can be read as null; the five Int
     * fields share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gold_offer_amount")

    /**
     * The nested object is read and written by whatever adapter Moshi returns for
     * SDataSearchResultsStore.
     */
    private val nullableSDataSearchResultsStoreAdapter: JsonAdapter<SDataSearchResultsStore?> =
        moshi.adapter(SDataSearchResultsStore::class.java, emptySet(), "store")

    /**
     * Volatile so that the cached constructor is visible across threads; a race on the first call
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SDataSearchResults>? = null

    override fun fromJson(reader: JsonReader): SDataSearchResults {

        // Each local starts as null, which equals the property default, so a missing key and a key
        // sent as JSON null end up with the same value.
        var canonicalClusterId: String? = null
        var goldOfferAmount: Int? = null
        var offerId: String? = null
        var offerValue: Int? = null
        var parentId: String? = null
        var position: Int? = null
        var priceCurrent: Int? = null
        var priceList: Int? = null
        var productId: String? = null
        var searchText: String? = null
        var title: String? = null
        var store: SDataSearchResultsStore? = null


        // A set bit i means the field at constructor position i was not found in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    canonicalClusterId = this.nullableStringAdapter.fromJson(reader)
                    // -2 clears bit 0; field i clears bit i with -(2^i)-1, up to -2049 for bit 11.
                    mask = mask and -2
                }
                1 -> {
                    goldOfferAmount = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    offerId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    offerValue = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    parentId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    position = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    priceCurrent = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    priceList = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    productId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    searchText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    store = this.nullableSDataSearchResultsStoreAdapter.fromJson(reader)
                    mask = mask and -2049
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, meaning every key was seen. Example: JSON
        // with only title and store gives -1 & -1025 & -2049 = -3073, which leaves bits 0 to 9
        // set, so those ten fields take their defaults.
        return if (mask == -4096) {
            SDataSearchResults(
                canonical_cluster_id = canonicalClusterId,
                gold_offer_amount = goldOfferAmount,
                offer_id = offerId,
                offer_value = offerValue,
                parent_id = parentId,
                position = position,
                price_current = priceCurrent,
                price_list = priceList,
                product_id = productId,
                search_text = searchText,
                title = title,
                store = store
            )
        } else {
            // Missing fields: the synthetic defaults constructor fills them in from the mask.
            val localConstructor: Constructor<SDataSearchResults> =
                this.constructorRef ?: SDataSearchResults::class.java.getDeclaredConstructor(
                    *arrayOf(
                        java.lang.String::class.java,
                        Integer::class.java,
                        java.lang.String::class.java,
                        Integer::class.java,
                        java.lang.String::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        SDataSearchResultsStore::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ),
                )
                    .also { this.constructorRef = it }

            // The lookup above must list the properties' types in declaration order (boxed Integer
            // for nullable ints), then one int mask and the marker. A single int mask covers up to
            // 32 parameters, enough for these twelve. The marker is passed as null.
            localConstructor.newInstance(
                canonicalClusterId, goldOfferAmount, offerId, offerValue, parentId, position, priceCurrent, priceList,
                productId, searchText, title, store, mask, null
            )

        }
    }

    override fun toJson(writer: JsonWriter, value_: SDataSearchResults?) {
        // Null is refused; the message points to nullSafe() for callers that must write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is passed to its adapter in declaration order, including null values.
        writer.beginObject()
        writer.name("canonical_cluster_id")
        this.nullableStringAdapter.toJson(writer, value_.canonical_cluster_id)
        writer.name("gold_offer_amount")
        this.nullableIntAdapter.toJson(writer, value_.gold_offer_amount)
        writer.name("offer_id")
        this.nullableStringAdapter.toJson(writer, value_.offer_id)
        writer.name("offer_value")
        this.nullableIntAdapter.toJson(writer, value_.offer_value)
        writer.name("parent_id")
        this.nullableStringAdapter.toJson(writer, value_.parent_id)
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, value_.position)
        writer.name("price_current")
        this.nullableIntAdapter.toJson(writer, value_.price_current)
        writer.name("price_list")
        this.nullableIntAdapter.toJson(writer, value_.price_list)
        writer.name("product_id")
        this.nullableStringAdapter.toJson(writer, value_.product_id)
        writer.name("search_text")
        this.nullableStringAdapter.toJson(writer, value_.search_text)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("store")
        // A non-null store is written by the nested adapter as an inner object.
        this.nullableSDataSearchResultsStoreAdapter.toJson(writer, value_.store)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for the name and 1 for the parenthesis.
        return buildString(capacity = 40) {
            append("GeneratedJsonAdapter(")
            append("SDataSearchResults")
            append(')')
        }
    }

}
