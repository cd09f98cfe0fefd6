/*
 * The three states a Resource can report through its status field.
 */
package com.ixdabex.honeyandroid.network.api.honey.resource

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
