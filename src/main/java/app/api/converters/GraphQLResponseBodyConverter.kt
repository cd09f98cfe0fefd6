/*
 * Turns a GraphQL response body into the value inside its data object. It skips a leading byte
 * order mark, parses the whole document with the bound adapter, and rejects trailing content. It
 * then throws GraphQLException when errors are present, and otherwise returns the value under the
 * first data key. The `use` block closes the body on every path, including when an exception is
 * thrown.
 */
package app.api.converters

import com.ixdabex.honeyandroid.api.GraphQLException
import com.ixdabex.honeyandroid.api.GraphQLExceptionContainer
import com.ixdabex.honeyandroid.api.honey.converters.GraphQLResponseContainer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import retrofit2.Converter
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import java.io.IOException

/**
 * A [Converter] which uses a bound [JsonAdapter] adapter to read GraphQL HTTP response
 * bodies and return the value held in their data hash.
 * This process is also nullable.
 */
class GraphQLResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>) :
    Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        return value.use { responseBody ->
            val source = responseBody.source()
            // rangeEquals checks the first bytes without consuming them, so the source is advanced
            // only when the mark is really there.
            if (source.rangeEquals(0, UTF8_BOM)) source.skip(UTF8_BOM.size.toLong())
            val reader = JsonReader.of(source)
            val result = adapter.fromJson(reader)
            // For example, two concatenated JSON objects fail here instead of the second one being
            // silently ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }

            val responseContainer = result as GraphQLResponseContainer<*>
            val errors = responseContainer.errors

            if (!errors.isNullOrEmpty()) {
                // Only the first error is turned into the exception. Any further errors in the
                // list are not reported.
                val exceptionContainer = errors[0] as GraphQLExceptionContainer
                throw GraphQLException(
                    message = exceptionContainer.message,
                    error = exceptionContainer.error
                )
            }

            val data = responseContainer.data
            // key of the data hash that holds the result
            val dataKey = data?.keys?.let { keys -> keys.firstOrNull() as String? }

            // A null data object or an empty one both fail. A key whose value is null still
            // returns null.
            if (data == null || dataKey == null) {
                throw IOException("GraphQL returned an invalid data hash")
            }

            data[dataKey]
        }
    }

    companion object {
        val UTF8_BOM = "EFBBBF".decodeHex()
    }
}
