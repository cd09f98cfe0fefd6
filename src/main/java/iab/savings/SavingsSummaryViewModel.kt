/*
 * Turns a find-savings result into the title, description and icon shown on a savings summary
 * card. The init block builds a FindSavingsSummary from the result, store service and rate cache,
 * then takes its store and computed savings amount. It derives the three displayed values by
 * mapping that summary's storeMediator boolean. Each mapping chooses first by the sign of the
 * savings amount and then by the boolean, so a negative amount ignores the boolean entirely. As a
 * list Item, it reports any other SavingsSummaryViewModel as the same item with the same content.
 */
package iab.savings

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.adapter.Item
import app.checkout.observers.FSRunMetadata as FsRunMetadata
import app.data.StoreRateCache
import app.savings.analytics.StoreEventsViewModel
import app.norbera.FindSavingsSummary
import app.norbera.StoreService
import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.models.FindSavingsResult
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import app.theme.ThemeAttrResolver as LegalTextSelector
import numbers.formatPercent
import java.text.NumberFormat
import java.util.Locale

class SavingsSummaryViewModel(
        storeService: StoreService,
        private val findSavingsResult: FindSavingsResult,
        val findSavingsReady: LiveData<Boolean>,
        val payPalAnalyticsHookService: StoreEventsViewModel,
        findSavingsRepository: StoreRateCache,
        val storeLoader: () -> Unit,
        val onStoreSelected: (FsRunMetadata) -> Unit
) : Item {
    /**
     * Its select picks one of two attribute ids, and every call here pairs a text or icon with its
     * paypal_legal variant.
     */
    private val messageResolver = LegalTextSelector()
    // The names the return-to-checkout click reads.
    @JvmField val onReturnToCheckout: (() -> Unit)? = storeLoader
    @JvmField val storeEvents: StoreEventsViewModel? = payPalAnalyticsHookService
    val store: LiveData<Store>
    val savingsTitle: LiveData<StringResourceModel>
    val descriptionText: LiveData<StringResourceModel>
    val iconRes: LiveData<Int>
    /**
     * Computed once in init, so every mapping below compares the same fixed amount each time the
     * mediator emits.
     */
    val savingsAmount: Float

    init {
        val stuff = FindSavingsSummary(findSavingsResult, storeService, findSavingsRepository)
        store = stuff.storeLiveData
        savingsAmount = stuff.calculatedSavings
        // Title example: savingsAmount 12.5 with a true emission selects the win-win text, with
        // "$12.50" and the upper-cased coupon code as arguments. An amount of 0 with false selects
        // checkout-with-confidence instead.
        savingsTitle = stuff.storeMediator.map { item ->
            val savings = NumberFormat.getCurrencyInstance(Locale.US).format(savingsAmount)
            // A missing best coupon or coupon code leaves code empty rather than null.
            val code = findSavingsResult.bestCoupon?.code?.toUpperCase(Locale.getDefault()).orEmpty()

            when {
                savingsAmount < 0 -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_order_increased)
                savingsAmount == 0f -> {
                    when (item) {
                        true -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_you_have_the_best_price)
                        false -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_checkout_with_confidence)
                    }
                }
                else -> {
                    when (item) {
                        true -> StringResourceModel(0, savings, code, attributeId = R.attr.iab_savings_summary_win_win)
                        false -> StringResourceModel(0, savings, code, attributeId = R.attr.iab_savings_summary_savings_only)
                    }
                }
            }

        }
        descriptionText = stuff.storeMediator.map { item ->
            when {
                savingsAmount < 0 -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_negative_savings_explanation)
                savingsAmount == 0f -> {
                    when (item) {
                        true -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_we_didnt_find_a_better_deal)
                        false -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_view_looks_like_you_beat_us)
                    }
                }
                else -> {
                    when (item) {
                        true -> {
                            // Reads the store's current value at mapping time. If the store has no
                            // value yet, the offer is null and the generic coupons-and-rewards
                            // text is chosen.
                            val offer = store.value?.currentCashbackOffer

                            when {
                                // A fixed rate wins over a min-max range when both flags are set.
                                offer?.hasFixedRatePercent == true -> StringResourceModel(0, offer.fixedRatePercent?.formatPercent(), attributeId = R.attr.iab_savings_summary_coupons_and_rewards_fixed)
                                offer?.hasPercent == true -> StringResourceModel(0, offer.minPercent?.formatPercent(), offer.maxPercent?.formatPercent(), attributeId = R.attr.iab_savings_summary_coupons_and_rewards_range)
                                else -> StringResourceModel(0, attributeId = messageResolver.select(R.attr.iab_savings_summary_coupons_and_rewards, R.attr.iab_savings_summary_coupons_and_rewards_paypal_legal))
                            }
                        }
                        false -> StringResourceModel(0, attributeId = R.attr.iab_savings_summary_we_searched_you_save)
                    }
                }
            }

        }

        // The branches are checked in order, so a positive amount with a true emission gets
        // savings-and-gold, and zero with true gets gold-only.
        iconRes = stuff.storeMediator.map { item ->
            when {
                savingsAmount < 0 -> R.attr.iab_negative_savings
                savingsAmount > 0 && item -> messageResolver.select(R.attr.iab_savings_and_gold, R.attr.iab_savings_and_gold_paypal_legal)
                savingsAmount > 0 -> messageResolver.select(R.attr.iab_savings_only, R.attr.iab_savings_only_paypal_legal)
                item -> messageResolver.select(R.attr.iab_gold_only, R.attr.iab_gold_only_paypal_legal)
                else -> R.attr.iab_no_savings
            }
        }

    }

    /**
     * Only the type is compared; strict and all field values are ignored.
     */
    override fun isSameItem(item: Item): Boolean = item is SavingsSummaryViewModel
    override fun isSameContent(item: Item, strict: Boolean): Boolean = item is SavingsSummaryViewModel
}
