/*
 * Reads and writes AppPaymentError, whose field_name and error_type have Kotlin default values.
 * fromJson records in a bit mask which of those two keys were present. It then calls, by
 * reflection, the constructor Kotlin uses for default arguments, so absent keys get the data class
 * defaults, including the error type derived from the message. message is required, and the
 * constructor lookup is cached after first use. toJson writes all three keys.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AppPaymentErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppPaymentError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "field_name", "error_type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Only error_type may be null in JSON. message and field_name use the non-null adapter, with
     * explicit null checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorType")

    @Volatile
    private var constructorRef: Constructor<AppPaymentError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppPaymentError)"

    override fun fromJson(reader: JsonReader): AppPaymentError {
        var message: String? = null
        var fieldName: String? = null
        var errorType: String? = null
        // Each set bit tells the constructor to use the default for that parameter. Bit 1 stands
        // for fieldName and bit 2 for errorType, and starting at -1 marks them all as defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "message", "message", reader)
                }
                1 -> {
                    fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fieldName", "field_name", reader)
                    // Clears bit 1, turning -1 into 0xfffffffd, so the fieldName read from JSON is
                    // used instead of "saveCard".
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errorType = nullableStringAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value is JSON null. An explicit null
                    // error_type therefore stays null instead of being derived from the message.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the three properties, followed by the int mask and the marker type
        // that default-argument constructors take.
        val localConstructor: Constructor<AppPaymentError> = this.constructorRef ?:
                AppPaymentError::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. For example, {"message":"Gateway
        // Rejected"} leaves the mask at -1, so fieldName becomes "saveCard" and errorType becomes
        // "gateway rejected".
        return localConstructor.newInstance(
            message ?: throw Util.missingProperty("message", "message", reader),
            fieldName,
            errorType,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AppPaymentError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("field_name")
        stringAdapter.toJson(writer, value.fieldName)
        writer.name("error_type")
        nullableStringAdapter.toJson(writer, value.errorType)
        writer.endObject()
    }
}
