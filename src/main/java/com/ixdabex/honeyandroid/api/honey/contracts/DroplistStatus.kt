/*
 * Names the four status values a droplist may carry, including a combined active-and-expired
 * state.
 */
package com.ixdabex.honeyandroid.api.honey.contracts

enum class DroplistStatus {
    ACTIVE,
    ACTIVE_AND_EXPIRED,
    EXPIRED,
    REMOVED
}
