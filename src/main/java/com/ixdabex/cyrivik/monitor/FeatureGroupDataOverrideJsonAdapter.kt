/*
 * Converts FeatureGroupDataOverride to and from a JSON object with the keys storeId, featureGroup
 * and featureType. Reading collects each field by its index in options and skips unknown keys. It
 * builds the object only when all three fields are present and non-null. Writing always emits the
 * three keys in the same order.
 */
package com.ixdabex.cyrivik.monitor

import app.timing.FeatureStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureGroupDataOverrideJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FeatureGroupDataOverride>() {

	/**
	 * This order sets the indices 0, 1 and 2 that fromJson matches, so the two lists must change
	 * together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"storeId",
		"featureGroup",
		"featureType",
	)

	/**
	 * Shared by both string fields, storeId and featureType.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"storeId",
	)

	private val featureGroupAdapter: JsonAdapter<FeatureStatus> = moshi.adapter(
		FeatureStatus::class.java,
		emptySet(),
		"featureGroup",
	)

	override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(FeatureGroupDataOverride)") }

	override fun fromJson(
		reader: JsonReader,
	): FeatureGroupDataOverride {
		var storeId: String? = null
		var featureGroup: FeatureStatus? = null
		var featureType: String? = null

		reader.beginObject()
		// If a key repeats, the later value overwrites the earlier one.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null throws here instead of being kept as null.
				0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
				1 -> featureGroup = featureGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureGroup", "featureGroup", reader)
				2 -> featureType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureType", "featureType", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key absent from the object throws missingProperty; for example, an object with only
		// storeId and featureType fails on featureGroup.
		return FeatureGroupDataOverride(
			storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
			featureGroup = featureGroup ?: throw Util.missingProperty("featureGroup", "featureGroup", reader),
			featureType = featureType ?: throw Util.missingProperty("featureType", "featureType", reader),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value_: FeatureGroupDataOverride?,
	) {
		// Null values are rejected; only the nullSafe wrapper can write them.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("storeId")
		stringAdapter.toJson(
			writer,
			value_.storeId,
		)
		writer.name("featureGroup")
		featureGroupAdapter.toJson(
			writer,
			value_.featureGroup,
		)
		writer.name("featureType")
		stringAdapter.toJson(
			writer,
			value_.featureType,
		)
		writer.endObject()
	}
}
