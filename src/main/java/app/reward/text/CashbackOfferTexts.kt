@file:JvmName("CashbackOfferTexts")

package app.reward.text

import app.ui.common2.StringResourceModel
import com.ixdabex.honeyandroid.api.honey.model.StoreCashbackOffer

/** Gold offer forms as the store coupons summary words them; a rate of 0 counts as none. */
fun StoreCashbackOffer.isFixedPercent(countryCode: String): Boolean = !isFlatFee && (fixedRatePercent ?: 0.0) > 0.0

fun StoreCashbackOffer.isPercentRange(countryCode: String): Boolean = !isFlatFee && !isFixedPercent(countryCode) && maxPercent > 0.0

fun StoreCashbackOffer.isFlatFee(countryCode: String): Boolean = isFlatFee && maxFlatFee > 0

/** hideIncreased drops the range's upper bound when both bounds are equal. */
fun StoreCashbackOffer.fixedPercentText(countryCode: String, resId: Int, hideIncreased: Boolean): StringResourceModel =
    StringResourceModel(resId, percent(fixedRatePercent ?: 0.0))

fun StoreCashbackOffer.percentRangeText(countryCode: String, resId: Int, hideIncreased: Boolean): StringResourceModel =
    StringResourceModel(resId, percent(minPercent), if (hideIncreased && minPercent == maxPercent) null else percent(maxPercent))

fun StoreCashbackOffer.flatFeeText(countryCode: String, resId: Int, hideIncreased: Boolean): StringResourceModel =
    StringResourceModel(resId, minFlatFee.toString(), if (hideIncreased && minFlatFee == maxFlatFee) null else maxFlatFee.toString())

private fun percent(value: Double): String = if (value % 1.0 == 0.0) "${value.toInt()}%" else "$value%"
