/*
 * Turns a GraphQL response body into the value of its data entry. Along the way it skips a leading
 * UTF-8 byte order mark, rejects trailing content and throws the first reported error.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import okhttp3.ResponseBody

import okio.ByteString

import com.squareup.moshi.JsonDataException

import retrofit2.Converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import f.t.a.p

import java.io.IOException

class MoshiResponseBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<ResponseBody, T> {
    companion object {
        private val UTF8_BOM: ByteString = ByteString.s.b("EFBBBF")
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        // use closes the body whether parsing returns or throws.
        return value.use {
            val source = it.source()
            if (source.H0(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.m().toLong())
            }

            val jsonReader = p(source)
            val result = adapter.fromJson(jsonReader)

            // Any content after the top-level value is treated as an error.
            if (jsonReader.v() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }

            val container = result as GraphQLResponseContainer<*>
            val errors = container.errors

            // A null or empty errors list is ignored; otherwise the first entry's exception is
            // thrown.
            if (errors?.isEmpty() == false) {
                throw errors[0].toException()
            }

            // If data is null, or the call on its keys yields null, an IOException is thrown;
            // otherwise the value under that key is returned, cast unchecked to T.
            val key = container.data?.keys?.let {
                d1.q.g.r(it)
            } ?: throw IOException("GraphQL returned an invalid data hash")

            container.data?.get(key) as T
        }
    }
}
