/*
 * Builds an UpdateRecentSearches from the response by reading the three entries of its fields
 * array by index, in declaration order.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object UpdateRecentSearchesReader : Function1<ResponseReader, MobileUpdateRecentSearchesMutation.UpdateRecentSearches> {
    override fun invoke(receiver: ResponseReader): MobileUpdateRecentSearchesMutation.UpdateRecentSearches {
        val fields = MobileUpdateRecentSearchesMutation.UpdateRecentSearches.fields
        val typename = receiver.readString(fields[0])!!
        val recentSearches = receiver.readString(fields[1])
        // The cast holds because fields[2] is built with forCustomType. typename and userId use
        // !!, while recentSearches may stay null because it is declared optional.
        val userId = receiver.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
        return MobileUpdateRecentSearchesMutation.UpdateRecentSearches(
                typename = typename,
                recentSearches = recentSearches,
                userId = userId
        )

    }
}
