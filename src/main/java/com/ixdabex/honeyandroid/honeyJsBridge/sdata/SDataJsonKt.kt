@file:JvmName("SDataJsonKt")

package com.ixdabex.honeyandroid.honeyJsBridge.sdata

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

/**
 * The [Moshi] instance used for the JSON conversion of the JS bridge's sdata events.
 */
val honeyJsBridgeSdataMoshi: Moshi = Moshi.Builder()
    .add(honeyJsBridgeSdataJsonAdapterFactory)
    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .build()

/**
 * Converts an instance of [T] to a [String].
 *
 * @return The JSON-converted string.
 */
inline fun <reified T : Any> T.toJson(): String = requireNotNull(honeyJsBridgeSdataMoshi.adapter(T::class.java).toJson(this))
