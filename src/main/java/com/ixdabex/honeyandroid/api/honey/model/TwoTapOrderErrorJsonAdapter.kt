/*
 * Converts TwoTapOrderError to and from JSON with eight keys: the seven constructor fields plus
 * "errorType", which is not a constructor parameter. fromJson collects values by name and builds
 * the object through its constructor, which derives errorType from statusReason. It then overrides
 * that derived value only when the input has an "errorType" key. toJson writes all eight keys, so
 * the derived errorType is written next to statusReason.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TwoTapOrderErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TwoTapOrderError>() {
    /**
     * The position of each name is the selectName result that fromJson matches; "errorType" is 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "dismissedAt", "message", "seenAt", "status",
            "statusMessages", "statusReason", "errorType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Shared by dismissedAt and seenAt; javaObjectType requests the boxed Long so that the
     * nullable fields can hold the value.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "dismissedAt")

    /**
     * Types.newParameterizedType builds the Collection<String> type at runtime, because a class
     * literal cannot carry the element type.
     */
    private val nullableCollectionOfStringAdapter: JsonAdapter<Collection<String>?> =
        moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
            emptySet(), "statusMessages")

    private val nullableTypeAdapter: JsonAdapter<TwoTapOrderError.Type?> =
        moshi.adapter(TwoTapOrderError.Type::class.java, emptySet(), "errorType")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("TwoTapOrderError").append(')') }

    override fun fromJson(reader: JsonReader): TwoTapOrderError {
        var description: String? = null
        var dismissedAt: Long? = null
        var message: String? = null
        var seenAt: Long? = null
        var status: String? = null
        var statusMessages: Collection<String>? = null
        var statusReason: String? = null
        var errorType: TwoTapOrderError.Type? = null
        // A separate flag is needed because a null errorType alone cannot tell a missing key from
        // a key whose value is null.
        var errorType_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> dismissedAt = nullableLongAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> seenAt = nullableLongAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                5 -> statusMessages = nullableCollectionOfStringAdapter.fromJson(reader)
                6 -> statusReason = nullableStringAdapter.fromJson(reader)
                7 -> {
                    errorType = nullableTypeAdapter.fromJson(reader)
                    errorType_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All constructor arguments are nullable, so a JSON object with none of these keys still
        // builds an instance with every field null.
        val instance = TwoTapOrderError(
            description = description,
            dismissedAt = dismissedAt,
            message = message,
            seenAt = seenAt,
            status = status,
            statusMessages = statusMessages,
            statusReason = statusReason)
        // For example, {"statusReason":"oos"} keeps the derived OUT_OF_STOCK, while
        // {"statusReason":"oos","errorType":null} ends with errorType null. With no statusReason
        // and an errorType key naming FRAUD, the value that was read is kept.
        return instance.apply {
            this.errorType = if (errorType_set) errorType else this.errorType
        }
    }

    override fun toJson(writer: JsonWriter, value: TwoTapOrderError?) {
        // Null is rejected here instead of being written; use nullSafe to allow JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("dismissedAt")
        nullableLongAdapter.toJson(writer, value.dismissedAt)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("seenAt")
        nullableLongAdapter.toJson(writer, value.seenAt)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("statusMessages")
        nullableCollectionOfStringAdapter.toJson(writer, value.statusMessages)
        writer.name("statusReason")
        nullableStringAdapter.toJson(writer, value.statusReason)
        writer.name("errorType")
        // Written last, after statusReason. Reading this output back restores the same errorType
        // even if it was reassigned after construction.
        nullableTypeAdapter.toJson(writer, value.errorType)
        writer.endObject()
    }
}
