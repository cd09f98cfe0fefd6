/*
 * Reads and writes UpdatePushNotificationRes, where all four Boolean properties are optional and
 * nullable. fromJson records in a bitmask which keys appeared. It then calls the data class's
 * synthetic default-argument constructor, so any property whose key was absent takes its declared
 * default. That constructor is looked up by reflection on first use and cached for later calls.
 * toJson writes all four names in a fixed order, whether or not the values are null.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class UpdatePushNotificationResJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdatePushNotificationRes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pushNotificationDroplist",
            "pushNotificationStores",
            "pushNotificationMarketing",
            "emailSubscribeNewsOffers")

    /**
     * One Boolean? adapter serves all four properties, and a JSON null passes through as null
     * without throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pushNotificationDroplist")

    @Volatile
    private var constructorRef: Constructor<UpdatePushNotificationRes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePushNotificationRes)"

    override fun fromJson(reader: JsonReader): UpdatePushNotificationRes? {
        reader.beginObject()
        var pushNotificationDroplist: Boolean? = null
        var pushNotificationStores: Boolean? = null
        var pushNotificationMarketing: Boolean? = null
        var emailSubscribeNewsOffers: Boolean? = null
        // A set bit means the property was absent and its default value applies.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present and clears the bit. Because
                    // every default here is null, the result is the same as an absent key.
                    pushNotificationDroplist = nullableBooleanAdapter.fromJson(reader)
                    // Each key clears only its own bit. For example, if only
                    // pushNotificationStores is present, 0xfffffffd leaves the mask at -3, so bits
                    // 0, 2 and 3 still mark the other three properties as absent.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pushNotificationStores = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pushNotificationMarketing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    emailSubscribeNewsOffers = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list must match the synthetic constructor exactly: the four boxed
        // Booleans, then the Int mask, then the marker class. Any other signature makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<UpdatePushNotificationRes> = this.constructorRef
                ?: UpdatePushNotificationRes::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the constructor reads the set bits of
        // mask0 to decide which arguments to replace with defaults.
        return localConstructor.newInstance(pushNotificationDroplist, pushNotificationStores,
                pushNotificationMarketing, emailSubscribeNewsOffers, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UpdatePushNotificationRes?) {
        // Without this check, the value!! dereferences below would throw a less descriptive error.
        Objects.requireNonNull<UpdatePushNotificationRes>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pushNotificationDroplist")
        nullableBooleanAdapter.toJson(writer, value!!.pushNotificationDroplist)
        writer.name("pushNotificationStores")
        nullableBooleanAdapter.toJson(writer, value!!.pushNotificationStores)
        writer.name("pushNotificationMarketing")
        nullableBooleanAdapter.toJson(writer, value!!.pushNotificationMarketing)
        writer.name("emailSubscribeNewsOffers")
        nullableBooleanAdapter.toJson(writer, value!!.emailSubscribeNewsOffers)
        writer.endObject()
    }
}
