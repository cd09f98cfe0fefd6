/*
 * Wraps one optional Boolean input, mobileExtInstalled, absent unless given.
 */
package app.search

import com.apollographql.apollo.api.Input

data class MobileExtInput(val mobileExtInstalled: Input<Boolean> = Input.absent())
