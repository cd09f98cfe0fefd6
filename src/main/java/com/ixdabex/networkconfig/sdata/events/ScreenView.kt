/*
 * Screen-view event holding the previous screen's name, how long it was shown and an event code
 * that defaults to "app001000". Equality, hashing and the text form look only at these three
 * fields and ignore inherited properties.
 */
package com.ixdabex.networkconfig.sdata.events

import com.ixdabex.networkconfig.sdata.NetworkSDataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScreenView(val previous_screen: String,
                 val prevscreen_duration: Long,
                 override val code: String = "app001000") : NetworkSDataEvent(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenView) return false
        val otherObj = other as ScreenView
        if (previous_screen != otherObj.previous_screen) return false
        if (prevscreen_duration != otherObj.prevscreen_duration) return false
        if (code != otherObj.code) return false
        return true
    }

    /**
     * Folds in the same three fields that equals compares, multiplying by 31 at each step, so
     * equal objects always hash equally.
     */
    override fun hashCode(): Int {
        var result = previous_screen.hashCode()
        result = 31 * result + prevscreen_duration.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenView(previous_screen=$previous_screen, prevscreen_duration=$prevscreen_duration, code=$code)"
    }

}
