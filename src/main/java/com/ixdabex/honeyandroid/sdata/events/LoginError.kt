/*
 * Defines the login-failure event as an SdataEvent with a source, an optional sub-source, a code
 * that defaults to its own fixed value and a nullable reason. Because reason has no default, every
 * caller must pass it, even when the value is null.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginError(
        val login_source: String,
        @Json(name = "sub_src") val subSrc: String? = null,
        val reason: String?,
        val code: String = "app001005",
) : SdataEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginError) return false

        if (login_source != other.login_source) return false
        if (subSrc != other.subSrc) return false
        if (reason != other.reason) return false
        if (code != other.code) return false

        return true
    }

    /**
     * A null subSrc or reason adds 0 before the next multiply by 31, so nulls still shift the
     * positions of the later terms.
     */
    override fun hashCode(): Int {
        var result = login_source.hashCode()
        result = 31 * result + (subSrc?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginError(login_source=$login_source, sub_src=$subSrc, reason=$reason, code=$code)"
    }
}
