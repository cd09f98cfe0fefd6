/*
 * Turns a GraphQL HTTP response into the value of its first data entry, or throws the exception
 * built from its first error. It casts the adapter's result to GraphQLResponseContainer, which
 * ConverterFactory arranges.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.converters

import okio.ByteString.Companion.decodeHex
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import retrofit2.Converter
import okio.ByteString
import java.io.IOException

class MoshiResponseBodyConverter<T : Any>(private val adapter: JsonAdapter<T>) :
  Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
      value.use {
        val source = value.source()
        // Skip a leading UTF-8 byte order mark
        if (source.rangeEquals(0, UTF8_BOM)) source.skip(UTF8_BOM.size.toLong())
        val input = JsonReader.of(source)
        val result = adapter.fromJson(input)
        // Trailing content after the top-level JSON value is rejected rather than ignored.
        if (input.peek() !== JsonReader.Token.END_DOCUMENT) {
          throw JsonDataException("JSON document was not fully consumed.")
        }

        val errors = (result as GraphQLResponseContainer<T>).errors
        if (!errors.isNullOrEmpty()) {
          throw errors[0].toException()
        } else {
          // Only the first key of data is used, so {"data":{"user":{...}}} yields the user value.
          // A null value under that key returns null, and a missing or empty data map throws.
          val key = result.data?.keys?.firstOrNull()
          if(result.data != null && key != null) {
            return result.data[key]
          } else {
            throw IOException("GraphQL returned an invalid data hash")
          }
        }
      }
    }

    companion object {
      private val UTF8_BOM = "EFBBBF".decodeHex()
    }
}
