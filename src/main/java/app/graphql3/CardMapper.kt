package app.graphql3

/**
 * The cast throws ClassCastException if the reader returns any other type.
 */
val CardMapper: (o2.d_2.a_2) -> MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId = { reader: o2.d_2.a_2 ->
    reader.c(DroplistItemReader) as MobileDroplistItemAndSuggestionsQuery.GetDroplistByUserId
}
