/*
 * Defines the app-install event, whose own value is code with default "app000101". Equality, hash
 * and text form use code and no other field.
 */
package com.ixdabex.honeyandroid.sdata.events

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.squareup.moshi.JsonClass

/**
 * When the app installs.
 */
@JsonClass(generateAdapter = true)
class AppInstall(
    val code: String = "app000101",
) : SdataEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppInstall) return false

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = "AppInstall(code=$code)"
}
