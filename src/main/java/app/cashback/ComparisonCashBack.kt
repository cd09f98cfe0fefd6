/*
 * Holds the text resources and flags for one cash-back comparison entry.
 */
package app.cashback

import app.ui.common2.StringResourceModel

data class ComparisonCashBack(
    val display: StringResourceModel,
    val points: StringResourceModel? = null,
    val disclaimer: StringResourceModel,
    val isProductOffer: Boolean? = null,
)
