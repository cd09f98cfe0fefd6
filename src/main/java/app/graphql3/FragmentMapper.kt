package app.graphql3

/**
 * The cast throws ClassCastException if the reader returns any other type.
 */
val FragmentMapper: (o2.d_2.a_2) -> AutocompleteQuery.AutocompleteStore = { reader: o2.d_2.a_2 ->
    reader.c(StoreNodeReader) as AutocompleteQuery.AutocompleteStore
}
