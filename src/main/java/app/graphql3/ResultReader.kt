package app.graphql3

/**
 * Function object that reads one list element with PriceReader, usable where a lambda is expected.
 */
object ResultReader : (o2.d_2.a_2) -> ProductListItem.Part {
    override fun invoke(input: o2.d_2.a_2): ProductListItem.Part = input.c(PriceReader)
}
