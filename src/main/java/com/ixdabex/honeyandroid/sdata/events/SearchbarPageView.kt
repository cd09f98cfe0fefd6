/*
 * Carries a search bar page-view event with a duration and a code that defaults when not given,
 * compared by value. Moshi generates its JSON adapter from the annotation.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchbarPageView(val duration: Long, val code: String = "app010001") : SdataEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchbarPageView) return false

        if (duration != other.duration) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Combines both compared fields with the factor 31, so objects that are equal hash equally.
     */
    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchbarPageView(duration=$duration, code=$code)"
    }
}
