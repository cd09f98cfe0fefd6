/*
 * Reads and writes FeatureFlags as a JSON object of seven optional Boolean flags through Moshi.
 * fromJson fills one local per flag, clears that flag's bit in an int mask when its key appears,
 * and skips unknown keys. It then passes the values and the mask to the FeatureFlags constructor
 * that takes defaults, found by reflection once and cached. toJson writes all seven flags back in
 * the same fixed order. The options order, the bit each case clears and the constructor's argument
 * order must all stay in step.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FeatureFlagsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureFlags>() {
  /**
   * selectName returns an index into this list, and that index is also the mask bit the matching
   * case clears, so adding or reordering names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showHotDeals",
      "shouldDisplaySearchSpellCorrections", "productShareEnabled", "isSearchFeedbackEnabled",
      "showDealInsights", "reviewsEnabled", "showStoreDirectory")

  /**
   * One adapter serves all seven flags; it accepts a JSON null and returns null rather than
   * throwing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "showHotDeals")

  @Volatile
  private var constructorRef: Constructor<FeatureFlags>? = null

  public override fun fromJson(reader: JsonReader): FeatureFlags {
    var showHotDeals: Boolean? = null
    var shouldDisplaySearchSpellCorrections: Boolean? = null
    var productShareEnabled: Boolean? = null
    var isSearchFeedbackEnabled: Boolean? = null
    var showDealInsights: Boolean? = null
    var reviewsEnabled: Boolean? = null
    var showStoreDirectory: Boolean? = null
    // Each property read from the JSON clears its bit, so only absent ones take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"reviewsEnabled":true} only case 5 runs, and the mask goes from -1 to -33
      // with only bit 5 cleared, so the other six flags take their defaults.
      when (reader.selectName(options)) {
        0 -> {
          showHotDeals = nullableBooleanAdapter.fromJson(reader)
          // 0xfffffffe clears only bit 0; each later case clears the next bit up, so bit n always
          // matches options index n.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          shouldDisplaySearchSpellCorrections = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          productShareEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isSearchFeedbackEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          showDealInsights = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          reviewsEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          showStoreDirectory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Unknown keys have already been skipped, so this only closes the object and throws if the
    // input is not well formed.
    reader.endObject()
    // The synthetic default-arguments constructor fills in defaults for the bits still set.
    val localConstructor: Constructor<FeatureFlags> = this.constructorRef
        ?: FeatureFlags::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Arguments: the seven flags, then the mask, then null for the marker parameter. A key sent
    // with an explicit JSON null has its bit cleared, so the constructor gets null for it and not
    // its default.
    return localConstructor.newInstance(
        showHotDeals,
        shouldDisplaySearchSpellCorrections,
        productShareEnabled,
        isSearchFeedbackEnabled,
        showDealInsights,
        reviewsEnabled,
        showStoreDirectory,
        mask0,
        null
    )
  }

  /**
   * Null input is rejected outright; a caller that must write null wraps this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: FeatureFlags?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null flag goes through writer.nullValue(), so whether its key appears depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("showHotDeals")
    nullableBooleanAdapter.toJson(writer, value.showHotDeals)
    writer.name("shouldDisplaySearchSpellCorrections")
    nullableBooleanAdapter.toJson(writer, value.shouldDisplaySearchSpellCorrections)
    writer.name("productShareEnabled")
    nullableBooleanAdapter.toJson(writer, value.productShareEnabled)
    writer.name("isSearchFeedbackEnabled")
    nullableBooleanAdapter.toJson(writer, value.isSearchFeedbackEnabled)
    writer.name("showDealInsights")
    nullableBooleanAdapter.toJson(writer, value.showDealInsights)
    writer.name("reviewsEnabled")
    nullableBooleanAdapter.toJson(writer, value.reviewsEnabled)
    writer.name("showStoreDirectory")
    nullableBooleanAdapter.toJson(writer, value.showStoreDirectory)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FeatureFlags").append(')') }
}
