/*
 * Converts GetClientFeatureMonitorsReq to and from JSON. Reading accepts null for platform and
 * version but not for includeUpcomingMonitors, and uses a bit mask to record whether that key was
 * seen. If it was, the primary constructor is called; otherwise a reflected constructor applies
 * the Kotlin default of false. Writing emits all three keys in a fixed order.
 */
package com.ixdabex.cyrivik.network.api.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetClientFeatureMonitorsReqJsonAdapter(
	moshi: Moshi
) : JsonAdapter<GetClientFeatureMonitorsReq>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"platform",
		"version",
		"includeUpcomingMonitors"
	)
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "platform")
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.java, emptySet(), "includeUpcomingMonitors")

	@Volatile
	private var constructorRef: Constructor<GetClientFeatureMonitorsReq>? = null

	override fun toString(): String =
		buildString(49) { append("GeneratedJsonAdapter(GetClientFeatureMonitorsReq)") }

	override fun fromJson(
		reader: JsonReader
	): GetClientFeatureMonitorsReq {
		// All bits start set, which marks every defaulted parameter as using its default; bit
		// value 4 belongs to includeUpcomingMonitors, the third parameter.
		var mask = -1
		var platform: String? = null
		var version: String? = null
		// This false only fills the slot; when the key is missing, the mask tells the constructor
		// to ignore it.
		var includeUpcomingMonitors: Boolean? = false

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					platform = nullableStringAdapter.fromJson(reader)
				}
				1 -> {
					version = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					includeUpcomingMonitors = booleanAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"includeUpcomingMonitors", "includeUpcomingMonitors",
							reader
						)
					mask = mask and 4.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// 0xfffffffb is -1 with only the bit of value 4 cleared, meaning the key was read. For
		// example, {"platform":"x"} leaves mask at -1 and takes the reflective path.
		return if (mask == 0xfffffffb.toInt()) {
			GetClientFeatureMonitorsReq(
				platform = platform,
				version = version,
				includeUpcomingMonitors = includeUpcomingMonitors!!
			)
		} else {
			// The defaults constructor takes the three fields plus the mask and a marker; it is
			// cached in constructorRef so later calls skip the lookup.
			val localConstructor = constructorRef ?: GetClientFeatureMonitorsReq::class.java.getDeclaredConstructor(
				String::class.java,
				String::class.java,
				Boolean::class.javaPrimitiveType,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(
				platform,
				version,
				includeUpcomingMonitors,
				mask,
				null
			)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value_: GetClientFeatureMonitorsReq?
	) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("platform")
		nullableStringAdapter.toJson(writer, value_.platform)
		writer.name("version")
		nullableStringAdapter.toJson(writer, value_.version)
		writer.name("includeUpcomingMonitors")
		booleanAdapter.toJson(writer, value_.includeUpcomingMonitors)
		writer.endObject()
	}
}
