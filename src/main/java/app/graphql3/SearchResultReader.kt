package app.graphql3

/**
 * Function object that reads one list element with LINK, so it can be passed where a lambda is
 * expected.
 */
object SearchResultReader : (o2.d_2.a_2) -> StoreSource.Link {
    override fun invoke(input: o2.d_2.a_2): StoreSource.Link = input.c(LINK)
}
