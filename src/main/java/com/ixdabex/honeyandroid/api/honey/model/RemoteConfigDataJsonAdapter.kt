/*
 * Converts RemoteConfigData to and from a JSON object with four keys, handing each value to a
 * nested adapter that is taken from the Moshi instance once, at construction. Reading collects the
 * four values plus a bitmask of which keys appeared. It then builds the object through a reflected
 * constructor, which is looked up on first use and cached in constructorRef. Writing emits all
 * four keys in a fixed order from the object's properties.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigData>() {
    /**
     * Key order fixes the index selectName returns in fromJson, from appVersioning as 0 to
     * searchBarPlaceholderText as 3, and each index owns the mask bit of the same number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersioning", "featureFlags", "pnTypesToIgnore", "searchBarPlaceholderText")

    private val nullableAppVersioningAdapter: JsonAdapter<AppVersioning?> = moshi.adapter(AppVersioning::class.java, emptySet(), "appVersioning")

    private val nullableFeatureFlagsAdapter: JsonAdapter<FeatureFlags?> = moshi.adapter(FeatureFlags::class.java, emptySet(), "featureFlags")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pnTypesToIgnore")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "searchBarPlaceholderText")

    // Synthetic constructor that takes a bitmask of the absent fields so their defaults apply
    @Volatile
    private var constructorRef: Constructor<RemoteConfigData>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("RemoteConfigData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfigData {
        var result0: AppVersioning? = null
        var result1: FeatureFlags? = null
        var result2: List<String>? = null
        var result3: String? = null
        // All bits start set, meaning every field is absent. Reading a key clears its bit even
        // when the JSON value is null. Example: a body holding only featureFlags leaves
        // 0xfffffffd, so only bit 1 is clear.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and its bit stays cleared.
                    result0 = nullableAppVersioningAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = nullableFeatureFlagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    result2 = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    result3 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Two threads may both find no cached constructor and look it up. Each stores an
        // equivalent reference, so only the lookup is repeated. The trailing int parameter
        // receives mask0, and the marker parameter receives null.
        val localConstructor: Constructor<RemoteConfigData> = this.constructorRef
                ?: RemoteConfigData::class.java.getDeclaredConstructor(AppVersioning::class.java,
                        FeatureFlags::class.java, List::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                mask0,
                null,
        )
    }

    /**
     * A null RemoteConfigData is rejected rather than written as JSON null. Null properties still
     * get their key, and their value is passed to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: RemoteConfigData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVersioning")
        nullableAppVersioningAdapter.toJson(writer, value.appVersioning)
        writer.name("featureFlags")
        nullableFeatureFlagsAdapter.toJson(writer, value.featureFlags)
        writer.name("pnTypesToIgnore")
        nullableListOfStringAdapter.toJson(writer, value.pnTypesToIgnore)
        writer.name("searchBarPlaceholderText")
        nullableStringAdapter.toJson(writer, value.searchBarPlaceholderText)
        writer.endObject()
    }
}
