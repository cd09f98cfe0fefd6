package app.mapping

import app.store2.StoreDealFragment
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.api.honey.model.StoreDeal
import java.math.BigDecimal

/** The coupon model of a store deal fragment; a missing last-applied time counts as 0. */
fun StoreDealFragment.toStoreDeal() = StoreDeal(
    appliedLastTs = (appliedLastTs as? BigDecimal)?.toLong() ?: (appliedLastTs as? Number)?.toLong() ?: 0L,
    code = code,
    dealId = dealId,
    description = description,
    hidden = hidden,
    rank = rank,
    store = store.fragments.storeMinimalFragment.let { StoreBasicInfo(storeId = it.storeId, name = it.name) }
)
