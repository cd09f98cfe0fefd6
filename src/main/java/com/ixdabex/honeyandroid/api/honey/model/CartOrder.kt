/*
 * Describes one order read through Moshi. Only id and honeyOrderId are required, and every other
 * property defaults to null when it is absent. Amounts such as subTotal, tax and total are plain
 * Int values, and each has a display counterpart stored next to it.
 */
package com.ixdabex.honeyandroid.api.honey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartOrder(
        val id: String,
        val emailUsed: String? = null,
        val honeyOrderId: String,
        val orderedAt: Long? = null,
        val orderNumber: String? = null,
        val orderPackages: Collection<OrderPackage>? = null,
        val products: Collection<CartOrderProduct>? = null,
        val savings: Int? = null,
        val shipping: Int? = null,
        val shippingAddress: Address? = null,
        val store: Store? = null,
        val status: String? = null,
        val subTotal: Int? = null,
        val tax: Int? = null,
        val total: Int? = null,
        val twoTapOrderError: TwoTapOrderError? = null,
        val displayTax: Int? = null,
        val displayTotal: Int? = null,
        val displaySavings: Int? = null,
        val displayShipping: Int? = null,
        val displaySubTotal: Int? = null,
        val paymentMethod: PaymentMethodSnapshot? = null,
        val virtualCreditCardLastFour: String? = null
) {
  /**
   * Store holds only the store's id and name, and either may be null.
   */
  @JsonClass(generateAdapter = true)
  data class Store(
          val storeId: String?,
          val name: String?)
}
