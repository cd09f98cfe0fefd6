/*
 * Converts ProductSortFilterSettings to and from a JSON object with ten named keys, using Moshi
 * adapters fetched once in the constructor and shared by fields of the same type. fromJson accepts
 * keys in any order, skips unknown ones and clears one bit of mask0 per key found. When all ten
 * keys are present it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor reflectively, so missing keys take their declared defaults. toJson writes the ten
 * properties in declaration order. Adding, removing or reordering a property means updating the
 * key list, the branches, the mask constants and the reflected parameter list together.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.ixdabex.honeyandroid.ui.model.productsearch.PriceRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductSortFilterSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductSortFilterSettings>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "sortType", 
            "rootCategoryPrefix", 
            "selectedCategory", 
            "priceRange", 
            "offersOnly", 
            "onSaleOnly", 
            "selectedStores", 
            "selectedBrands", 
            "selectedSizes", 
            "selectedColors"
        )

    private val nullableSortTypeAdapter: JsonAdapter<SortType?> = moshi.adapter(SortType::class.java,
        emptySet(), "sortType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "rootCategoryPrefix")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "selectedCategory")

    private val priceRangeAdapter: JsonAdapter<PriceRange> = moshi.adapter(PriceRange::class.java,
        emptySet(), "priceRange")

    /**
     * One Boolean adapter serves both offersOnly and onSaleOnly, and setOfStringAdapter below
     * serves all four sets.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "offersOnly")

    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
        "selectedStores")

    @Volatile
    private var constructorRef: Constructor<ProductSortFilterSettings>? = null

    public override fun fromJson(reader: JsonReader): ProductSortFilterSettings? {
        var result0: ProductSortFilterSettings? = null
        var sortType: SortType? = null
        var rootCategoryPrefix: String? = null
        var selectedCategory: String? = null
        var priceRange: PriceRange? = null
        // The Booleans start as false and the rest as null; on the defaults path these
        // placeholders are passed but ignored, because their mask bits stay set and the
        // constructor supplies the declared defaults instead.
        var offersOnly: Boolean? = false
        var onSaleOnly: Boolean? = false
        var selectedStores: Set<String>? = null
        var selectedBrands: Set<String>? = null
        var selectedSizes: Set<String>? = null
        var selectedColors: Set<String>? = null
        // All 32 bits start set, and key i clears bit i. Reading every key leaves 0xfffffc00, with
        // the low ten bits clear. With only sortType and priceRange present, bits 0 and 3 clear,
        // giving 0xfffffff6, so the reflective path fills the other eight from defaults.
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
                    // An explicit JSON null is accepted for sortType and selectedCategory and
                    // still clears the bit, so null is passed rather than the default; a repeated
                    // key overwrites the earlier value, and clearing the bit again changes
                    // nothing.
                    sortType = nullableSortTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // For non-nullable properties an explicit JSON null raises JsonDataException
                    // through Util.unexpectedNull instead of falling back to the default; only a
                    // missing key triggers the default.
                    rootCategoryPrefix =
                            stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rootCategoryPrefix", "rootCategoryPrefix",
                                    reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    selectedCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    priceRange = priceRangeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("priceRange", "priceRange", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    offersOnly = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("offersOnly", "offersOnly", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    onSaleOnly = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("onSaleOnly", "onSaleOnly", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    selectedStores = setOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selectedStores", "selectedStores", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    selectedBrands = setOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selectedBrands", "selectedBrands", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    selectedSizes = setOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selectedSizes", "selectedSizes", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    selectedColors = setOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selectedColors", "selectedColors", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // The casts and !! below cannot fail, because every bit being clear means every non-null
        // branch ran.
        result0 = if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            ProductSortFilterSettings(
                sortType = sortType,
                rootCategoryPrefix = rootCategoryPrefix as String,
                selectedCategory = selectedCategory,
                priceRange = priceRange as PriceRange,
                offersOnly = offersOnly!!,
                onSaleOnly = onSaleOnly!!,
                selectedStores = selectedStores as Set<String>,
                selectedBrands = selectedBrands as Set<String>,
                selectedSizes = selectedSizes as Set<String>,
                selectedColors = selectedColors as Set<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ProductSortFilterSettings>? = this.constructorRef
            if (localConstructor == null) {
                // Parameter types follow the primary constructor order, then an Int bit mask and
                // Kotlin's DefaultConstructorMarker, which together form the signature of the
                // synthetic defaults constructor; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = ProductSortFilterSettings::class.java.getDeclaredConstructor(
                    SortType::class.java, 
                    String::class.java, 
                    String::class.java, 
                    PriceRange::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Set::class.java, Set::class.java, Set::class.java,
                    Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot.
            localConstructor!!.newInstance(
                sortType,
                rootCategoryPrefix,
                selectedCategory,
                priceRange,
                offersOnly,
                onSaleOnly,
                selectedStores,
                selectedBrands,
                selectedSizes,
                selectedColors,
                mask0,
                null
            )
        }
        return result0
    }

    public override fun toJson(writer: JsonWriter, value_: ProductSortFilterSettings?) {
        // This adapter refuses a null settings value; only a nullSafe() wrapper around it can emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the ten constructor properties are written; the lazy flags and categoryPath are
        // left out and are recomputed on the instance built when the JSON is read back.
        writer.name("sortType")
        nullableSortTypeAdapter.toJson(writer, value_.sortType)
        writer.name("rootCategoryPrefix")
        stringAdapter.toJson(writer, value_.rootCategoryPrefix)
        writer.name("selectedCategory")
        nullableStringAdapter.toJson(writer, value_.selectedCategory)
        writer.name("priceRange")
        priceRangeAdapter.toJson(writer, value_.priceRange)
        writer.name("offersOnly")
        booleanAdapter.toJson(writer, value_.offersOnly)
        writer.name("onSaleOnly")
        booleanAdapter.toJson(writer, value_.onSaleOnly)
        writer.name("selectedStores")
        setOfStringAdapter.toJson(writer, value_.selectedStores)
        writer.name("selectedBrands")
        setOfStringAdapter.toJson(writer, value_.selectedBrands)
        writer.name("selectedSizes")
        setOfStringAdapter.toJson(writer, value_.selectedSizes)
        writer.name("selectedColors")
        setOfStringAdapter.toJson(writer, value_.selectedColors)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the length of the finished string, so the builder never grows.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ProductSortFilterSettings").append(')')
        }
}
