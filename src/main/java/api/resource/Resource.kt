/*
 * Pairs a status with optional data and an optional message.
 */
package api.resource

import com.ixdabex.honeyandroid.api.honey.resource.Status

data class Resource<T>(
        val status: Status,
        val data: T?,
        val message: String? = null
)
