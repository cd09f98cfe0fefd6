/*
 * Converts between JSON and ExploreCollection with Moshi. fromJson collects every field into
 * nullable locals and fails on an explicit null for a non-null field. It then checks the required
 * fields and builds the object, directly when deals was present or through the cached synthetic
 * defaults constructor when it was not. hasDiscount and hasOffer are not constructor parameters,
 * so they are assigned to the built object afterwards. toJson writes all eleven fields, including
 * the two flags, in a fixed order.
 */
package com.ixdabex.networkconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class ExploreCollectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExploreCollection>() {
    /**
     * A name's index in this list is the value selectName returns and the branch number in
     * fromJson, and the last two names are the flags set after construction.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("collectionId", "collectionRecipe", "imageUrl", "stores", "deals", "title", "heroImageUrl", "template", "preface", "hasDiscount", "hasOffer")

    /**
     * Shared by collectionId and title, while the nullable string adapter serves imageUrl,
     * heroImageUrl, template and preface.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "collectionId")

    private val exploreCollectionRecipeAdapter: JsonAdapter<ExploreCollectionRecipe> = moshi.adapter(ExploreCollectionRecipe::class.java, emptySet(), "collectionRecipe")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Using a parameterized List type lets Moshi choose the element adapter for Store and
     * StoreDeal.
     */
    private val nullableListOfStoreAdapter: JsonAdapter<List<Store>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Store::class.java), emptySet(), "stores")

    private val nullableListOfStoreDealAdapter: JsonAdapter<List<StoreDeal>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreDeal::class.java), emptySet(), "deals")

    /**
     * A non-null Boolean adapter shared by hasDiscount and hasOffer.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasDiscount")

    /**
     * Synthetic defaults constructor, looked up on the first object that lacks deals and reused
     * after that.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreCollection>? = null

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): ExploreCollection {
        var collectionId: String? = null
        var collectionRecipe: ExploreCollectionRecipe? = null
        var imageUrl: String? = null
        var stores: List<Store>? = null
        var deals: List<StoreDeal>? = null
        var title: String? = null
        var heroImageUrl: String? = null
        var template: String? = null
        var preface: String? = null
        // Kept nullable so an absent flag can be told apart from false and the object's own value
        // can be left in place.
        var hasOffer: Boolean? = null
        var hasDiscount: Boolean? = null
        // Only bit 4 matters, because deals is the fifth constructor parameter and the only one
        // with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, while a missing key is caught only
                    // after the whole object has been read.
                    collectionId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "collectionId",
                            "collectionId",
                            reader,
                        )
                }
                1 -> {
                    collectionRecipe = exploreCollectionRecipeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "collectionRecipe",
                        "collectionRecipe",
                        reader,
                    )
                }
                2 ->
                    imageUrl = nullableStringAdapter.fromJson(reader)
                3 ->
                    stores = nullableListOfStoreAdapter.fromJson(reader)
                // Clearing bit 4 records that deals was present, even when its value was null.
                4 ->
                    deals = nullableListOfStoreDealAdapter.fromJson(reader)
                    // Undo the mask set by default values.
                    .also { mask0 = mask0 and 0x00000010.inv() }
                5 ->
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                6 ->
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                7 ->
                    template = nullableStringAdapter.fromJson(reader)
                8 ->
                    preface =
                        nullableStringAdapter.fromJson(reader)
                // An explicit null throws here as it does for collectionId, and the position of
                // these flags in the JSON does not matter because they are set after construction.
                9 ->
                    hasDiscount =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasDiscount",
                            "hasDiscount",
                            reader,
                        )
                10 ->
                    hasOffer =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasOffer",
                            "hasOffer",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Example: when deals is present, bit 4 is cleared, giving 0xffffffef and the direct call.
        // When deals is absent, mask0 stays -1 and the defaults constructor sets deals to null.
        val result = if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExploreCollection(
                collectionId = collectionId ?: throw Util.missingProperty(
                    "collectionId",
                    "collectionId",
                    reader,
                ),
                collectionRecipe = collectionRecipe ?: throw Util.missingProperty(
                    "collectionRecipe",
                    "collectionRecipe",
                    reader,
                ),
                imageUrl = imageUrl,
                stores = stores,
                deals = deals,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                heroImageUrl = heroImageUrl,
                template = template,
                preface = preface,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ExploreCollection> = this.constructorRef
                ?: ExploreCollection::class.java.getDeclaredConstructor(
                    String::class.java,
                    ExploreCollectionRecipe::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The required fields are checked here too because the direct branch was skipped, and
            // the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                collectionId ?: throw Util.missingProperty(
                    "collectionId",
                    "collectionId",
                    reader,
                ),
                collectionRecipe
                    ?: throw Util.missingProperty("collectionRecipe", "collectionRecipe", reader),
                imageUrl,
                stores,
                deals,
                title ?: throw Util.missingProperty("title", "title", reader),
                heroImageUrl,
                template,
                preface,
                mask0,
                null,
            )
        }
        // An absent flag keeps the property initializer's false, and a value that was read
        // overwrites it. Example: JSON with hasOffer true and no hasDiscount yields hasDiscount
        // false and hasOffer true.
        result.hasDiscount = hasDiscount ?: result.hasDiscount
        result.hasOffer = hasOffer ?: result.hasOffer
        return result
    }

    @Suppress("NestedBlockDepth")
    override fun toJson(
        writer: JsonWriter,
        value: ExploreCollection?,
    ) {
        // Null objects are rejected here, and nullSafe() is the way to write nullable values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("collectionId")
        stringAdapter.toJson(writer, value.collectionId)
        writer.name("collectionRecipe")
        exploreCollectionRecipeAdapter.toJson(writer, value.collectionRecipe)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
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
        // The flags are written even though they are not constructor parameters, so a round trip
        // through toJson and fromJson keeps them.
        writer.name("hasDiscount")
        booleanAdapter.toJson(writer, value.hasDiscount)
        writer.name("hasOffer")
        booleanAdapter.toJson(writer, value.hasOffer)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the length of GeneratedJsonAdapter(ExploreCollection): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ExploreCollection").append(')')
    }
}
