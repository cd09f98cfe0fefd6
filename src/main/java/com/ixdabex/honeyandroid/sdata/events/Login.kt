/*
 * Defines the login event as an SdataEvent with a source, an optional sub-source and a code that
 * defaults to a fixed value. It is marked for a generated Moshi adapter, which names subSrc as
 * sub_src in JSON.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Login(
        val login_source: String,
        @Json(name = "sub_src") val subSrc: String? = null,
        val code: String = "app001002",
) : SdataEvent() {
    /**
     * Equality and hashCode use only these three constructor properties, so any other state the
     * object holds does not affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Login) return false

        if (login_source != other.login_source) return false
        if (subSrc != other.subSrc) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = login_source.hashCode()
        result = 31 * result + (subSrc?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "Login(login_source=$login_source, sub_src=$subSrc, code=$code)"
    }
}
