package app.graphql

object UpdateRecentSearchesReader : Function1<o2.d_2, MobileUpdateRecentSearchesMutation.UpdateRecentSearches> {
    override fun invoke(receiver: o2.d_2): MobileUpdateRecentSearchesMutation.UpdateRecentSearches {
        val fields = MobileUpdateRecentSearchesMutation.UpdateRecentSearches.fields
        // Indices follow UpdateRecentSearches.fields. Only recentSearches may stay null. The cast
        // matches the ID custom-scalar field at index 2.
        val typename = receiver.c(fields[0])!!
        val recentSearches = receiver.c(fields[1])
        val userId = receiver.f<String>(fields[2] as n2.m_2.d_2)!!
        return MobileUpdateRecentSearchesMutation.UpdateRecentSearches(
                typename = typename,
                recentSearches = recentSearches,
                userId = userId
        )

    }
}
