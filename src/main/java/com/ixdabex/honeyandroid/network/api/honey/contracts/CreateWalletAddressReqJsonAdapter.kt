/*
 * Converts CreateWalletAddressReq to and from a JSON object through Moshi. fromJson reads keys in
 * any order into local variables and skips unknown keys. It then builds the object through
 * Kotlin's synthetic default-arguments constructor, so the constructor can apply its own default
 * for isDefault when that key is absent. A required string key fails on an explicit null as soon
 * as it is read, and fails on absence only when the object is built. The reflective constructor is
 * found on the first fromJson call and cached in constructorRef. toJson writes all ten keys in a
 * fixed order.
 */
package com.ixdabex.honeyandroid.network.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateWalletAddressReqJsonAdapter(moshi: Moshi) : JsonAdapter<CreateWalletAddressReq>() {

    @Volatile
    private var constructorRef: Constructor<CreateWalletAddressReq>? = null

    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson match on, so adding or reordering a key means updating both.
     */
    private val options = JsonReader.Options.of(
        "userId",
        "firstName",
        "lastName",
        "streetAddress",
        "extendedAddress",
        "city",
        "state",
        "postalCode",
        "phoneNumber",
        "isDefault",
    )

    /**
     * Shared by every required string key; fromJson treats a null result from it as an error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")
    /**
     * Same String lookup as stringAdapter, but its callers accept null: it serves firstName,
     * lastName and phoneNumber.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstName")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): CreateWalletAddressReq {
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var streetAddress: String? = null
        var extendedAddress: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var phoneNumber: String? = null
        var isDefault: Boolean? = null
        // Set bits tell the synthetic constructor to use the default value for that parameter
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unknown name, so that branch must skip
            // the name and then its value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null for userId throws at once; an absent key is caught later by
                // missingProperty.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress", "streetAddress", reader)
                4 -> extendedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extendedAddress", "extendedAddress", reader)
                5 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                6 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                7 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                // Bit 9 stands for isDefault, the tenth parameter. For example, -1 and 0xFFFFFDFF
                // gives 0xFFFFFDFF, which clears the bit worth 512. A present key, even one whose
                // value is null, is passed as given, while an absent key keeps the bit set so the
                // constructor uses its default.
                9 -> { isDefault = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
            }
        }
        reader.endObject()

        // The parameter list is nine Strings and the boxed Boolean, followed by the int mask and
        // the DefaultConstructorMarker that Kotlin appends to a constructor with default
        // arguments. It must match the class's declared parameters exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CreateWalletAddressReq> = this.constructorRef
            ?: CreateWalletAddressReq::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Arguments follow constructor order, and the final null fills the marker slot. A required
        // local that is still null here means that key never appeared in the object.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            firstName,
            lastName,
            streetAddress ?: throw Util.missingProperty("streetAddress", "streetAddress", reader),
            extendedAddress ?: throw Util.missingProperty("extendedAddress", "extendedAddress", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
            phoneNumber,
            isDefault,
            mask,
            null,
        )
    }

    /**
     * Null properties go through the nullable adapters; whether their keys then appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CreateWalletAddressReq?) {
        if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("streetAddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("extendedAddress")
        stringAdapter.toJson(writer, value.extendedAddress)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(CreateWalletAddressReq)"
}
