package jsonwriting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** The generated adapters' write step: a property's value, then the name of the next property. */
object NonNullJsonWriter {
    @JvmStatic
    fun <T> writeThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
