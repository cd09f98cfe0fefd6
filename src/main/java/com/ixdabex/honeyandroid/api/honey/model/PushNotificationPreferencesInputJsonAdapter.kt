/*
 * Converts PushNotificationPreferencesInput to and from JSON through Moshi, using one nullable
 * Boolean adapter for all four flags. fromJson reads known keys in any order, skips unknown ones,
 * and tracks in mask0 which keys were seen. If any key is missing, the object is built through the
 * reflective defaults constructor cached in constructorRef; otherwise the normal constructor is
 * used. toJson writes the four keys in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushNotificationPreferencesInputJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationPreferencesInput>() {
    /**
     * Each key's position is the index selectName returns. It must match its when branch and the
     * mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushNotificationDroplist",
            "pushNotificationStores", "pushNotificationMarketing", "emailSubscribeNewsOffers")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "pushNotificationDroplist")

    @Volatile
    private var constructorRef: Constructor<PushNotificationPreferencesInput>? = null

    /**
     * 54 is the exact length of the appended text: 21 + 32 + 1 characters.
     */
    override fun toString(): String =
            buildString(54) { append("GeneratedJsonAdapter(PushNotificationPreferencesInput)") }

    override fun fromJson(reader: JsonReader): PushNotificationPreferencesInput {
        var pushNotificationDroplist: Boolean? = null
        var pushNotificationStores: Boolean? = null
        var pushNotificationMarketing: Boolean? = null
        var emailSubscribeNewsOffers: Boolean? = null
        // Bit n stays set until the key at index n is read. A bit still set at the end marks a
        // parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pushNotificationDroplist = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pushNotificationStores = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pushNotificationMarketing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    emailSubscribeNewsOffers = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 to 3 cleared, so the direct path needs all four keys present.
        // Example: {"pushNotificationStores": true} gives -1 and not 2, which is 0xfffffffd,
        // leaving bits 0, 2 and 3 set, so those three fields take their defaults. The defaults are
        // null, so a missing key and an explicit JSON null give the same result.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PushNotificationPreferencesInput(
                    pushNotificationDroplist = pushNotificationDroplist,
                    pushNotificationStores = pushNotificationStores,
                    pushNotificationMarketing = pushNotificationMarketing,
                    emailSubscribeNewsOffers = emailSubscribeNewsOffers)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PushNotificationPreferencesInput> = this.constructorRef ?:
            PushNotificationPreferencesInput::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask and a null marker follow the four values, matching the parameter types
            // passed to getDeclaredConstructor above.
            localConstructor.newInstance(
                    pushNotificationDroplist,
                    pushNotificationStores,
                    pushNotificationMarketing,
                    emailSubscribeNewsOffers,
                    mask0,
                    null
            )
        }
    }

    /**
     * All four keys are written on each call, null or not, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: PushNotificationPreferencesInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushNotificationDroplist")
        nullableBooleanAdapter.toJson(writer, value.pushNotificationDroplist)
        writer.name("pushNotificationStores")
        nullableBooleanAdapter.toJson(writer, value.pushNotificationStores)
        writer.name("pushNotificationMarketing")
        nullableBooleanAdapter.toJson(writer, value.pushNotificationMarketing)
        writer.name("emailSubscribeNewsOffers")
        nullableBooleanAdapter.toJson(writer, value.emailSubscribeNewsOffers)
        writer.endObject()
    }
}
