/*
 * Holds a store's id and name plus optional percent and flat-fee limits, where a null field is
 * simply absent.
 */
package app.checkout.observers

data class JalbeRiaData(
    val storeId: String,
    val storeName: String,
    val affiliateRestrictions: String?,
    val fixedPercent: Float?,
    val minPercent: Float?,
    val maxPercent: Float?,
    val minFlatFee: Float?,
    val maxFlatFee: Float?,
    val isFlatFee: Boolean?,
)
