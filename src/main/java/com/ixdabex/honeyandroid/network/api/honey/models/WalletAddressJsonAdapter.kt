/*
 * Maps WalletAddress to and from a JSON object with eleven optional keys. fromJson matches names
 * against the options table, reads values through two shared nullable adapters and skips unknown
 * keys. It then calls the Kotlin defaults constructor, which is found by reflection and cached. A
 * bitmask passed to that constructor records whether isDefault was read, so its false default
 * applies only when the key is missing. toJson writes every property back under the same names.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletAddress>() {
    /**
     * The order of names here fixes the indexes that selectName returns in fromJson, so a new key
     * must sit at the index its when branch expects.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressId",
        "firstName", "lastName", "streetAddress", "extendedAddress", "city", "state",
        "postalCode", "phoneNumber", "isDefault", "addressType")

    /**
     * One adapter serves all ten string properties; it is typed nullable, so a JSON null is stored
     * as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    @Volatile
    private var constructorRef: Constructor<WalletAddress>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WalletAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletAddress {
        var addressId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var streetAddress: String? = null
        var extendedAddress: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var phoneNumber: String? = null
        var isDefault: Boolean? = null
        var addressType: String? = null
        // All bits set means every defaulted parameter takes its default, and only bit 9, for
        // isDefault, is ever cleared. With isDefault absent the mask stays -1 and the object gets
        // false. With "isDefault": true the mask becomes 0xFFFFFDFF and true is kept. An explicit
        // null also clears the bit, so isDefault ends up null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated known key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> addressId = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> streetAddress = nullableStringAdapter.fromJson(reader)
                4 -> extendedAddress = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> state = nullableStringAdapter.fromJson(reader)
                7 -> postalCode = nullableStringAdapter.fromJson(reader)
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                // Clearing bit 9 tells the defaults constructor to keep the parsed isDefault
                9 -> { isDefault = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFDFF.toInt() }
                10 -> addressType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The constructor taking the eleven properties plus an Int mask and a marker is the one
        // Kotlin generates for default values; it is looked up only while nothing is cached.
        val localConstructor: Constructor<WalletAddress> = this.constructorRef
            ?: WalletAddress::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask fills the twelfth slot and null fills the marker slot.
        return localConstructor.newInstance(addressId, firstName, lastName,
            streetAddress, extendedAddress, city, state, postalCode,
            phoneNumber, isDefault, addressType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: WalletAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, and null properties are handed to the nullable
        // adapters rather than skipped here.
        writer.name("addressId")
        nullableStringAdapter.toJson(writer, value.addressId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("streetAddress")
        nullableStringAdapter.toJson(writer, value.streetAddress)
        writer.name("extendedAddress")
        nullableStringAdapter.toJson(writer, value.extendedAddress)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("addressType")
        nullableStringAdapter.toJson(writer, value.addressType)
        writer.endObject()
    }
}
