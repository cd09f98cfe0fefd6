package com.ixdabex.honeyandroid.api.honey.resource

/**
 * Status of a resource.
 */
enum class Status {
    /**
     * Declaration order fixes the ordinals, so reordering changes any ordinal-based comparison or
     * storage.
     */
    SUCCESS,
    ERROR,
    LOADING
}
