/*
 * Reads a list item as a string and returns the SocialProvider whose rawValue equals it. Any
 * unmatched value, such as "x", gives UNKNOWN__.
 */
package app.store2

import app.search.SocialProvider
import com.apollographql.apollo.api.internal.ResponseReader

internal object ValueEnumParser : Function1<ResponseReader.ListItemReader, SocialProvider> {
  override fun invoke(nestedReader: ResponseReader.ListItemReader) = nestedReader.readString().let {
    SocialProvider.values().firstOrNull { enum -> enum.rawValue == it } ?: SocialProvider.UNKNOWN__
  }
}
