/*
 * Writes recentSearches as a string only when its Input is defined; when it is absent, the
 * marshalled object has no fields at all.
 */
package app.search

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class RecentSearchesInputAdapter(
  public val `input`: RecentSearchesInput,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    val recentSearches = input.recentSearches
    if (recentSearches.defined) {
      writer.writeString("recentSearches", recentSearches.value)
    }
  }
}
