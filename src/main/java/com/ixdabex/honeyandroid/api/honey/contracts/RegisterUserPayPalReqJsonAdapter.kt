/*
 * Converts RegisterUserPayPalReq objects to and from JSON objects for Moshi. fromJson matches each
 * key against a fixed name table and hands each value to a per-type adapter. It records in a
 * bitmask which optional properties were present, then builds the result through the class's
 * synthetic defaults constructor, so absent properties take their declared defaults. That
 * constructor is looked up by reflection on first use and cached. toJson writes all seven
 * properties in a fixed order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.ixdabex.honeyandroid.api.honey.model.Referrer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterUserPayPalReqJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUserPayPalReq>() {
    /**
     * selectName returns the index of a name in this table, so the order here must match the when
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audience",
            "paypalAuthCode", "userId", "referralToken", "source", "referrer",
            "postRegistrationOptions")

    /**
     * Reads audience and paypalAuthCode; fromJson rejects a null result from it itself rather than
     * relying on the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "audience")

    /**
     * Reads userId, referralToken and source, where a JSON null is kept as a value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "userId")

    private val nullableReferrerAdapter: JsonAdapter<Referrer?> =
            moshi.adapter<Referrer>(Referrer::class.java, emptySet(), "referrer")

    private val nullablePostRegistrationOptionsAdapter: JsonAdapter<PostRegistrationOptions?> =
            moshi.adapter<PostRegistrationOptions>(PostRegistrationOptions::class.java, emptySet(),
            "postRegistrationOptions")

    /**
     * Filled by the first fromJson call. If two threads both see null, each looks up and stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterUserPayPalReq>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterUserPayPalReq)"

    override fun fromJson(reader: JsonReader): RegisterUserPayPalReq {
        var audience: String? = null
        var paypalAuthCode: String? = null
        var userId: String? = null
        var referralToken: String? = null
        var source: String? = null
        var referrer: Referrer? = null
        var postRegistrationOptions: PostRegistrationOptions? = null
        // Starts with every bit set. Each optional property that is read clears its bit: audience
        // is bit 0, userId bit 2, referralToken bit 3, source bit 4, referrer bit 5 and
        // postRegistrationOptions bit 6. A bit still set tells the defaults constructor to use
        // that parameter's default. Bit 1 (paypalAuthCode) is never cleared, because that value is
        // required and checked on its own.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted name gives -1. A repeated key is read again, and its later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    audience = stringAdapter.fromJson(reader)
                    // An explicit JSON null for audience is an error, while a missing audience key
                    // just leaves the default in place.
                    if (audience == null) {
                        throw Util.unexpectedNull("audience", "audience",
                                reader)
                    }
                    // Example: with only audience and paypalAuthCode present, mask0 becomes -1 and
                    // 0xfffffffe = -2. Bits 2 to 6 stay set, so those five properties take their
                    // defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paypalAuthCode = stringAdapter.fromJson(reader)
                    // An explicit null fails here; a key that never appears fails only when the
                    // object is built.
                    if (paypalAuthCode == null) {
                        throw Util.unexpectedNull("paypalAuthCode",
                                "paypalAuthCode", reader)
                    }
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    referralToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    referrer = nullableReferrerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    postRegistrationOptions = nullablePostRegistrationOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<RegisterUserPayPalReq> = this.constructorRef ?:
                RegisterUserPayPalReq::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Referrer::class.java, PostRegistrationOptions::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order: the seven values, the mask, then
        // null for the marker parameter. Of the seven values, only paypalAuthCode throws when
        // absent.
        return localConstructor.newInstance(
            audience,
            paypalAuthCode ?: throw Util.missingProperty("paypalAuthCode", "paypalAuthCode", reader),
            userId,
            referralToken,
            source,
            referrer,
            postRegistrationOptions,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: RegisterUserPayPalReq?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.name("paypalAuthCode")
        stringAdapter.toJson(writer, value.paypalAuthCode)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("referralToken")
        nullableStringAdapter.toJson(writer, value.referralToken)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("referrer")
        nullableReferrerAdapter.toJson(writer, value.referrer)
        writer.name("postRegistrationOptions")
        nullablePostRegistrationOptionsAdapter.toJson(writer, value.postRegistrationOptions)
        writer.endObject()
    }
}
