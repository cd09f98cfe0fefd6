package app.graphql3

object ProductMinimalMapper : Function1<o2.d_2, CategoryCollectionResponse.CategoryCollection> {
    override fun invoke(reader: o2.d_2): CategoryCollectionResponse.CategoryCollection {
        val responseFields = CategoryCollectionResponse.CategoryCollection.RESPONSE_FIELDS
        // Arguments follow RESPONSE_FIELDS index order, which must match the constructor order.
        // The first three are required and throw on null; the rest may be null.
        return CategoryCollectionResponse.CategoryCollection(
            reader.c(responseFields[0])!!,
            reader.c(responseFields[1])!!,
            reader.c(responseFields[2])!!,
            reader.b(responseFields[3]),
            reader.c(responseFields[4]),
            reader.a(responseFields[5]),
            reader.h(responseFields[6]),
            reader.h(responseFields[7])
        )
    }
}
