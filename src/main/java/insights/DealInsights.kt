package insights

import com.ixdabex.honeyandroid.api.honey.model.DorbeTo
import com.ixdabex.honeyandroid.api.honey.model.Product

/** The product's insights, featured types first in the order of [DorbeTo.featuredInsightTypes]. */
fun Product.orderedDealInsights(): List<DorbeTo> =
    dealInsights.orEmpty().sortedBy { DorbeTo.featuredInsightTypes.indexOf(it.type).let { i -> if (i < 0) Int.MAX_VALUE else i } }
