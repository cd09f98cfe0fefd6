/*
 * Wraps StoreDealFragment.Parser.parse as a one-argument function, so it can be passed where a
 * (ResponseReader) -> StoreDealFragment is expected.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import app.store2.StoreDealFragment
import kotlin.jvm.internal.Lambda

object CouponReader : Lambda<StoreDealFragment>(1), (ResponseReader) -> StoreDealFragment {
  override fun invoke(reader: ResponseReader): StoreDealFragment {
    return StoreDealFragment.Parser.parse(reader)
  }
}
