/*
 * Base type holding id, token and default flag; subclasses supply type.
 */
package com.ixdabex.honeyandroid.network.api.honey.models

abstract class WalletPaymentMethod(open val id: String, open val token: String, open val default: Boolean) {
    abstract val type: PaymentType
}
