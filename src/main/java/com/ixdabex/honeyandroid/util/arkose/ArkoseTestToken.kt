package com.ixdabex.honeyandroid.util.arkose

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Data Class representing an `ArkoseTestToken` from Arkose Labs.
 *
 * | Attribute  | Description                                     |
 * | ---------  | -------------                                   |
 * | `token`    | A token generated using Arkose Enforcement.     |
 * | `settings` | Corresponding settings for the generated token. |
 *
 * @property [token] Optional Token generated from Arkose Enforcement.
 * @property [settings] Corresponding settings for [ArkoseTestToken].
 */
@JsonClass(generateAdapter = true)
internal data class ArkoseTestToken(val token: String?, val settings: ArkoseTestTokenSettings?) {

    /**
     * Returns a boolean indicator determining if the [ArkoseTestToken] is expired.
     */
    val expired: Boolean by lazy {
        // Computed once on first read and cached, so this instance never turns expired later. A
        // missing settings or expiration counts as not expired.
        settings?.expiration?.let {
            Date().after(it)
        } ?: false
    }
}
