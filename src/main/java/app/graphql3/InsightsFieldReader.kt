package app.graphql3

import kotlin.jvm.internal.Lambda

/**
 * Passes InsightsReader through. The result type allows null, which callers must handle.
 */
object InsightsFieldReader : Lambda<StoreQuery.StoreInsights?>(1),
    (o2.d_2.a_2) -> StoreQuery.StoreInsights? {
  override fun invoke(reader: o2.d_2.a_2): StoreQuery.StoreInsights? = reader.c(InsightsReader)
}
