/*
 * Turns any value into JSON text through the shared moshi, choosing the adapter by the value's
 * runtime class.
 */
package com.ixdabex.honeyandroid.network.api.honey.converters

import retrofit2.Converter
import com.ixdabex.honeyandroid.honeyJsBridge.network.json.moshi

class StringConverter<T : Any> : Converter<T, String> {
    override fun convert(value: T): String {
        return moshi.adapter(value.javaClass).toJson(value)
    }
}
