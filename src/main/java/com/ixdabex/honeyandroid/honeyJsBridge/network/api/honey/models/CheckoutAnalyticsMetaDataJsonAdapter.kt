/*
 * Converts CheckoutAnalyticsMetaData to and from a JSON object with Moshi. fromJson matches each
 * key against options by index, decodes its value with one of three shared nullable adapters, and
 * clears that property's bit in a mask. At the end the mask picks the constructor. When all twelve
 * keys were seen it calls the plain constructor; otherwise it uses a default-filling constructor,
 * found by reflection and cached in constructorRef. toJson writes the twelve properties back in
 * the same fixed order.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CheckoutAnalyticsMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutAnalyticsMetaData>() {
    /**
     * Key order here fixes the index that selectName returns, and index n pairs with mask bit 1
     * shl n in fromJson; adding or reordering a name means changing both the when branches and
     * their bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider",
            "platform", "webviewVersion", "source", "destination", "deviceId", "sessionId",
            "appVersion", "isLoggedIn", "storeId", "userId", "timestamp")

    /**
     * One String? adapter is shared by all nine string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "provider")

    /**
     * Uses the boxed Long type so the property can hold null; shared by sessionId and timestamp.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "sessionId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLoggedIn")

    @Volatile
    private var constructorRef: Constructor<CheckoutAnalyticsMetaData>? = null

    /**
     * Unknown keys are skipped and a repeated key overwrites the earlier value. A key present with
     * JSON null still counts as present, so the null is kept rather than replaced by a default.
     */
    override fun fromJson(reader: JsonReader): CheckoutAnalyticsMetaData {
        var provider: String? = null
        var platform: String? = null
        var webviewVersion: String? = null
        var source: String? = null
        var destination: String? = null
        var deviceId: String? = null
        var sessionId: Long? = null
        var appVersion: String? = null
        var isLoggedIn: Boolean? = null
        var storeId: String? = null
        var userId: String? = null
        var timestamp: Long? = null
        // Starts with all bits set; bit n stays set until the property at options index n appears.
        // Example: with only provider and sessionId in the JSON, bits 0 and 6 are cleared while
        // bits 1 to 5 and 7 to 11 remain set.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips both the unrecognized name and its whole value, including any nested
                    // object or array, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    webviewVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    destination = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    sessionId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    // An explicit JSON null here leaves isLoggedIn null because the bit is still
                    // cleared; only a missing key gets the false default.
                    isLoggedIn = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask mark properties missing from the JSON; the synthetic
        // constructor fills in their default values.
        return if (mask == -4096) {
            // Every key was seen, since -4096 has only bits 0 to 11 clear, so no defaults are
            // needed and the ordinary constructor is called directly.
            CheckoutAnalyticsMetaData(provider, platform, webviewVersion, source, destination,
                deviceId, sessionId, appVersion, isLoggedIn, storeId, userId, timestamp)
        } else {
            // Reads the volatile field once into a local so the null check and the later use see
            // the same reference.
            var localConstructor: Constructor<CheckoutAnalyticsMetaData>? =
                constructorRef
            if (localConstructor == null) {
                // The parameter types must match the primary constructor's properties in order,
                // followed by an Int for the mask and the marker type. If the class's properties
                // change without this list, getDeclaredConstructor throws. The trailing null
                // passed to newInstance fills the marker slot.
                localConstructor =
                    CheckoutAnalyticsMetaData::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Cached so later partial objects skip the reflective lookup.
                this.constructorRef = localConstructor
            }
            (localConstructor!!.newInstance(provider, platform, webviewVersion, source,
                destination, deviceId, sessionId, appVersion, isLoggedIn, storeId, userId,
                timestamp, mask, null))
        }
    }

    /**
     * Writes all twelve properties in a fixed order and passes null values straight to the
     * nullable adapters rather than checking them here.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutAnalyticsMetaData?) {
        if (value == null) {
            // Only the object as a whole must be non-null here; null fields are left to the
            // per-field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value.platform)
        writer.name("webviewVersion")
        nullableStringAdapter.toJson(writer, value.webviewVersion)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value.destination)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("sessionId")
        nullableLongAdapter.toJson(writer, value.sessionId)
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value.appVersion)
        writer.name("isLoggedIn")
        nullableBooleanAdapter.toJson(writer, value.isLoggedIn)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is only the builder's initial capacity; the text grows past it if needed.
        val builder = StringBuilder(47)
        builder.append("GeneratedJsonAdapter(").append("CheckoutAnalyticsMetaData").append(')')
        return builder.toString()
    }
}
