/*
 * Converts StoreDirectoryFilterSettings to and from JSON with Moshi, reading the six known keys in
 * any order, skipping unknown ones and writing all six back. fromJson records in a bit mask which
 * keys were seen. When every key is present it calls the primary constructor directly. Otherwise
 * it calls the Kotlin defaults constructor by reflection, so missing fields take their declared
 * defaults; that constructor is looked up once and cached in constructorRef.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.search.ProductInsightMetric
import java.lang.reflect.Constructor

class StoreDirectoryFilterSettingsJsonAdapter(moshi: Moshi) :
        JsonAdapter<StoreDirectoryFilterSettings>() {
    /**
     * Cached reflective handle to the defaults constructor. It is volatile so a handle stored by
     * one thread is seen by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreDirectoryFilterSettings>? = null

    /**
     * Key indices here must match the when branches in fromJson, and index n is the bit that
     * branch clears.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "query",
                    "sortType",
                    "selectedCategory",
                    "selectedCountryCode",
                    "page",
                    "storeIds"
            )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "query")

    private val nullableSearchStoresSortAdapter:
            JsonAdapter<ProductInsightMetric?> =
            moshi.adapter(ProductInsightMetric::class.java, emptySet(), "sortType")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "selectedCategory")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(),
                    "storeIds"
            )

    override fun fromJson(reader: JsonReader): StoreDirectoryFilterSettings {
        // Each bit still set marks a parameter that keeps its default value
        var mask0 = -1
        var query: String? = null
        var sortType: ProductInsightMetric? = null
        var selectedCategory: String? = null
        var selectedCountryCode: String? = null
        // Placeholder only. If the page key never arrives, its bit stays set and the constructor
        // ignores this 0 in favour of the default 1.
        var page: Int? = 0
        var storeIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for an unknown key,
            // whose name and value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        // query and page are non-nullable, so an explicit JSON null raises Moshi's
                        // unexpected-null error instead of falling back to the default.
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                    // Clears bit 0 to mark query as supplied; each later branch clears the bit of
                    // its own parameter index.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sortType = nullableSearchStoresSortAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    selectedCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    selectedCountryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    storeIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // All six low bits are cleared only when every key appeared, so no defaults are needed. If
        // only query and page arrive, mask0 is 0xffffffee and the else branch runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            StoreDirectoryFilterSettings(
                    query = query as String,
                    sortType = sortType,
                    selectedCategory = selectedCategory,
                    selectedCountryCode = selectedCountryCode,
                    page = page!!,
                    storeIds = storeIds
            )
        } else {
            // The signature is the six parameter types, then an int mask and the marker parameter;
            // page uses the primitive int type to match the declaration.
            val localConstructor: Constructor<StoreDirectoryFilterSettings> =
                    this.constructorRef
                            ?: StoreDirectoryFilterSettings::class.java.getDeclaredConstructor(
                                            String::class.java,
                                            ProductInsightMetric::class.java,
                                            String::class.java,
                                            String::class.java,
                                            Int::class.javaPrimitiveType,
                                            List::class.java,
                                            Int::class.javaPrimitiveType,
                                            Util.DEFAULT_CONSTRUCTOR_MARKER
                                    )
                                    .also { this.constructorRef = it }
            // Each bit still set in mask0 makes the constructor use that parameter's default. With
            // 0xffffffee, sortType, category, country and storeIds fall back to null, whatever is
            // passed here for them.
            localConstructor.newInstance(
                    query,
                    sortType,
                    selectedCategory,
                    selectedCountryCode,
                    page,
                    storeIds,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreDirectoryFilterSettings?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes each property under the same key fromJson reads, in declaration order, so this
        // output parses back to an equal object.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("sortType")
        nullableSearchStoresSortAdapter.toJson(writer, value_.sortType)
        writer.name("selectedCategory")
        nullableStringAdapter.toJson(writer, value_.selectedCategory)
        writer.name("selectedCountryCode")
        nullableStringAdapter.toJson(writer, value_.selectedCountryCode)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("storeIds")
        nullableListOfStringAdapter.toJson(writer, value_.storeIds)
        writer.endObject()
    }

    /**
     * Names the adapter by its target type; 50 is only the initial StringBuilder capacity.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("StoreDirectoryFilterSettings").append(')')
        }
}
