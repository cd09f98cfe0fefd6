package com.ixdabex.honeyandroid.network.api.honey.converters

import retrofit2.Converter as j
import f.a.a.r0.b.b

class StringConverter<T : Any> : j<T, String> {
    override fun convert(value: T): String {
        // The adapter is picked by the value's runtime class, not by T.
        return b.a.b(value.javaClass).toJson(value)
    }
}
