/*
 * Lists three registration states: linked, logged in and created.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class RegisterStatus {
    LINKED,

    LOGGED_IN,
    CREATED,
}
