package com.ixdabex.honeyandroid.util.arkose

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Data Class representing an `ArkoseTestTokenSettings` from Arkose Labs.
 *
 * | Attribute    | Description                                                        |
 * | ---------    | -------------                                                      |
 * | `behavior`   | Implemented interactive challenge in the generated `ArkoseTestToken`. |
 * | `type`       | The type of `ArkoseTestToken` that was generated.                  |
 * | `score`      | Arkose Labs indicator determining the sentience of the user.            |
 * | `valid`      | Boolean indicator determining if the generated token is valid.     |
 * | `expiration` | Expiration timestamp of the generated `ArkoseTestToken`.              |
 *
 * @property [behavior] Implemented interactive challenge in the generated `ArkoseTestToken`.
 * @property [type] The type of `ArkoseTestToken` that was generated.
 * @property [score] Arkose Labs indicator determining the sentience of the user.
 * @property [valid] Boolean indicator determining if the generated token is valid.
 * @property [expiration] Expiration timestamp of the generated `ArkoseTestToken`.
 */
@JsonClass(generateAdapter = true)
internal data class ArkoseTestTokenSettings(
    val behavior: String?,
    val type: String?,
    val score: Float?,
    val valid: Boolean?,
    val expiration: Date?
)
