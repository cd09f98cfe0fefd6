/*
 * Converts RegisterUserEmailReq to and from JSON for Moshi, nesting PostRegistrationOptions
 * through the adapter Moshi supplies for that type. Reading records which defaulted properties
 * appeared in a bit mask and checks the required strings. It then builds the object through the
 * cached defaults-aware constructor, so absent optional keys get the data class defaults. Writing
 * emits all seven properties in declaration order.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterUserEmailReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterUserEmailReq>() {
    /**
     * Positions here are the branch numbers in fromJson and also the mask bit indexes, which
     * follow constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "userId", "referralToken", "referrer",
            "postRegistrationOptions", "audience")

    /**
     * Non-null adapter shared by email, password and audience; each use is followed by its own
     * null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Delegates the nested object to whatever adapter Moshi resolves for PostRegistrationOptions.
     */
    private val nullablePostRegistrationOptionsAdapter: JsonAdapter<PostRegistrationOptions?> =
            moshi.adapter(PostRegistrationOptions::class.java, emptySet(), "postRegistrationOptions")

    @Volatile
    private var constructorRef: Constructor<RegisterUserEmailReq>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RegisterUserEmailReq").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterUserEmailReq {
        var email: String? = null
        var password: String? = null
        var userId: String? = null
        var referralToken: String? = null
        var referrer: String? = null
        var postRegistrationOptions: PostRegistrationOptions? = null
        var audience: String? = null
        // Bits 0 and 1 are never cleared, because email and password have no defaults and are
        // always passed as read; only bits 2 to 6 choose defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    // For example, a body with just email, password and userId leaves the mask at
                    // 0xFFFFFFFB. referralToken, referrer and postRegistrationOptions then become
                    // null, and audience takes its default string.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    referralToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    referrer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    postRegistrationOptions = nullablePostRegistrationOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    audience = stringAdapter.fromJson(reader)
                    // Unlike the other optional keys, an explicit null for audience throws; only a
                    // missing key yields the default.
                    if (audience == null) {
                        throw Util.unexpectedNull("audience", "audience", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup happens on the first parse and is then reused. The parameter types must match
        // the data class order exactly, followed by the Int mask and the marker type, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<RegisterUserEmailReq>? = this.constructorRef ?:
                (RegisterUserEmailReq::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, PostRegistrationOptions::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
            this.constructorRef = it
        }
        // A missing email or password is reported only after the whole object has been consumed;
        // the final null fills the marker parameter.
        return localConstructor!!.newInstance(email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader), userId, referralToken, referrer,
                postRegistrationOptions, audience, mask0,  null)
    }

    override fun toJson(writer: JsonWriter, value: RegisterUserEmailReq?) {
        // A null value is refused; nulls must be handled by a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("referralToken")
        nullableStringAdapter.toJson(writer, value.referralToken)
        writer.name("referrer")
        nullableStringAdapter.toJson(writer, value.referrer)
        writer.name("postRegistrationOptions")
        nullablePostRegistrationOptionsAdapter.toJson(writer, value.postRegistrationOptions)
        writer.name("audience")
        stringAdapter.toJson(writer, value.audience)
        writer.endObject()
    }
}
