package com.ixdabex.honeyandroid.honeyJsBridge.network.json

import com.squareup.moshi.Moshi as w_2
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter as c_2

/**
 * Top-level value, built once on first access and shared.
 */
val moshi = w_2.Builder().add(java.util.Date::class.java, c_2().nullSafe()).build()
