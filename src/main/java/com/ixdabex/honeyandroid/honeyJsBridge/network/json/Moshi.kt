/*
 * Shared Moshi instance that maps java.util.Date to RFC 3339 strings, null-safe.
 */
package com.ixdabex.honeyandroid.honeyJsBridge.network.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

val moshi = Moshi.Builder().add(java.util.Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
