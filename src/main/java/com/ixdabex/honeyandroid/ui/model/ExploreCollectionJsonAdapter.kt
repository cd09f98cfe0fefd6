/*
 * Reads and writes ExploreCollection as JSON for Moshi. fromJson matches each name against options
 * and stores the values in nullable locals. It then checks the required fields and builds the
 * object: through the plain constructor when deals was present, or through a cached synthetic
 * default-arguments constructor when deals was absent. The two flags are applied after
 * construction, so JSON values override the ones derived from products. toJson writes every field
 * under the same names in a fixed order.
 */
package com.ixdabex.honeyandroid.ui.model

import com.ixdabex.honeyandroid.api.honey.model.ExploreCollectionRecipe
import com.ixdabex.honeyandroid.api.honey.model.Product
import com.ixdabex.honeyandroid.api.honey.model.Store
import com.ixdabex.honeyandroid.api.honey.model.StoreDeal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ExploreCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreCollection>() {
    /**
     * Volatile publishes the reflectively found constructor to other threads; two threads racing
     * here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreCollection>? = null

    /**
     * Indices from selectName follow this order and must match the when branches in fromJson; link
     * is absent here, so it is never read or written.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collectionId",
            "collectionRecipe", "imageUrl", "products", "stores", "deals", "title", "heroImageUrl",
            "template", "preface", "hasDiscount", "hasOffer")

    /**
     * Non-null adapter shared by collectionId and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "collectionId")

    private val exploreCollectionRecipeAdapter: JsonAdapter<ExploreCollectionRecipe> =
            moshi.adapter(ExploreCollectionRecipe::class.java, emptySet(), "collectionRecipe")

    /**
     * Shared by imageUrl, heroImageUrl, template and preface, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "products")

    private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java),
            emptySet(), "stores")

    private val nullableListOfStoreDealAdapter: JsonAdapter<List<StoreDeal>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoreDeal::class.java),
            emptySet(), "deals")

    /**
     * Used for both hasDiscount and hasOffer; fromJson rejects a JSON null read through it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasDiscount")

    override fun fromJson(reader: JsonReader): ExploreCollection {
        // A null local means the name was not seen, or, for nullable fields, that it held JSON
        // null; required fields are checked after the loop.
        var collectionId: String? = null
        var collectionRecipe: ExploreCollectionRecipe? = null
        var imageUrl: String? = null
        var products: List<Product>? = null
        var stores: List<Store>? = null
        var deals: List<StoreDeal>? = null
        var title: String? = null
        var heroImageUrl: String? = null
        var template: String? = null
        var preface: String? = null
        var hasDiscount: Boolean? = null
        var hasOffer: Boolean? = null
        // Each set bit marks a constructor parameter left to its default. Only bit 5 (0x20, deals,
        // the sixth parameter) is ever cleared, so -1 becomes ~0x20 once deals is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property throws unexpectedNull here; a
                // missing one throws missingProperty after the loop.
                0 -> collectionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("collectionId",
                        "collectionId", reader)
                1 -> collectionRecipe = exploreCollectionRecipeAdapter.fromJson(reader) ?: throw unexpectedNull("collectionRecipe",
                        "collectionRecipe", reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> products = nullableListOfProductAdapter.fromJson(reader)
                4 -> stores = nullableListOfStoreAdapter.fromJson(reader)
                5 -> {
                    deals = nullableListOfStoreDealAdapter.fromJson(reader)
                    // deals was present, so its default value is not used
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                7 -> heroImageUrl = nullableStringAdapter.fromJson(reader)
                8 -> template = nullableStringAdapter.fromJson(reader)
                9 -> preface = nullableStringAdapter.fromJson(reader)
                10 -> hasDiscount = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasDiscount",
                        "hasDiscount", reader)
                11 -> hasOffer = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasOffer",
                        "hasOffer", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ExploreCollection
        // Equality holds only when deals appeared, so every argument is known and the ordinary
        // constructor runs; e.g. an object without deals leaves mask0 at -1 and takes the else
        // branch.
        if (mask0 == 0x20.inv()) {
            result = ExploreCollection(
                    collectionId = collectionId ?: throw missingProperty("collectionId", "collectionId",
                            reader),
                    collectionRecipe = collectionRecipe ?: throw missingProperty("collectionRecipe",
                            "collectionRecipe", reader),
                    imageUrl = imageUrl,
                    products = products,
                    stores = stores,
                    deals = deals,
                    title = title ?: throw missingProperty("title", "title", reader),
                    heroImageUrl = heroImageUrl,
                    template = template,
                    preface = preface
            )
        } else {
            // The synthetic default-arguments constructor fills in deals when it was absent
            val localConstructor: Constructor<ExploreCollection> = this.constructorRef
                    ?: ExploreCollection::class.java.getDeclaredConstructor(String::class.java,
                    ExploreCollectionRecipe::class.java, String::class.java, List::class.java,
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are the ten properties, the mask, and null for the
            // DefaultConstructorMarker slot. Set bits for parameters without defaults are not
            // consulted, so only bit 5 makes deals take its default.
            result = localConstructor.newInstance(
                    collectionId ?: throw missingProperty("collectionId", "collectionId", reader),
                    collectionRecipe ?: throw missingProperty("collectionRecipe", "collectionRecipe",
                            reader),
                    imageUrl,
                    products,
                    stores,
                    deals,
                    title ?: throw missingProperty("title", "title", reader),
                    heroImageUrl,
                    template,
                    preface,
                    mask0,
                    null
            )
        }
        // The constructor already derived both flags from products, and a value read from JSON
        // replaces it. For example, hasDiscount false in JSON wins over a product priced 8.0
        // against list 10.0, while an absent flag keeps the derived one.
        result.hasDiscount = hasDiscount ?: result.hasDiscount
        result.hasOffer = hasOffer ?: result.hasOffer
        return result
    }

    override fun toJson(writer: JsonWriter, value: ExploreCollection?) {
        // Null values are refused here; callers wrap the adapter with nullSafe() to write nullable
        // ExploreCollection values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.name("collectionRecipe")
        exploreCollectionRecipeAdapter.toJson(writer, value.collectionRecipe)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value.products)
        writer.name("stores")
        nullableListOfStoreAdapter.toJson(writer, value.stores)
        writer.name("deals")
        nullableListOfStoreDealAdapter.toJson(writer, value.deals)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("heroImageUrl")
        nullableStringAdapter.toJson(writer, value.heroImageUrl)
        writer.name("template")
        nullableStringAdapter.toJson(writer, value.template)
        writer.name("preface")
        nullableStringAdapter.toJson(writer, value.preface)
        writer.name("hasDiscount")
        // Writing the flags lets fromJson restore them as they were, even when they differ from
        // what products would derive.
        booleanAdapter.toJson(writer, value.hasDiscount)
        writer.name("hasOffer")
        booleanAdapter.toJson(writer, value.hasOffer)
        writer.endObject()
    }

    /**
     * Capacity 39 is exactly the length of GeneratedJsonAdapter(ExploreCollection): 21 + 17 + 1
     * characters.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExploreCollection").append(')')
        }
}
