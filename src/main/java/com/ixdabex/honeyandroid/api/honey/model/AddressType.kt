/*
 * Distinguishes billing addresses from shipping addresses. The empty companion object lets
 * extension functions be declared on AddressType itself.
 */
package com.ixdabex.honeyandroid.api.honey.model

enum class AddressType {

    BILLING,
    SHIPPING;

    companion object
}
