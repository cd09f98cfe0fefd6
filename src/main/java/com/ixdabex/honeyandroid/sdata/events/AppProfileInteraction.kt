/*
 * Holds a profile interaction event, an action plus a code with a fixed default, read and written
 * by AppProfileInteractionJsonAdapter; equality, hash and text use only these two fields, not
 * state inherited from SdataEvent.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppProfileInteraction(
    val action: String,
    val code: String = "app060001"
) : SdataEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppProfileInteraction) return false
        if (action != other.action) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppProfileInteraction(action=$action, code=$code)"
    }
}
