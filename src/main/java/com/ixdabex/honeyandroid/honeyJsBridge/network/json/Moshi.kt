package com.ixdabex.honeyandroid.honeyJsBridge.network.json

import em.w_2
import fm.c_2

/**
 * Top-level value, built once on first access and shared.
 */
val moshi = w_2(w_2.a_2().apply { b(c_2().nullSafe()) })
