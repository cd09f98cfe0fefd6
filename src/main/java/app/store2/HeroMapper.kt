/*
 * Adapts StoreDealFragment.Parser.parse into a function from ResponseReader to StoreDealFragment.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

object HeroMapper : (ResponseReader) -> StoreDealFragment {
  override fun invoke(reader: ResponseReader): StoreDealFragment =
      StoreDealFragment.Parser.parse(reader)
}
