/*
 * Holds a terms string resource id, defaulting to gold terms, plus optional restrictions.
 */
package cashback.model

import com.ixdabex.honeyandroid.R

data class CashBackTerms(
    val termsStringId: Int = R.string.honey_cbs_explore_store_gold_terms,
    val customRestrictions: String? = null
)
