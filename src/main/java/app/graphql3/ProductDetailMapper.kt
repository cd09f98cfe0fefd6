package app.graphql3

import com.apollographql.apollo.api.ResponseField

/**
 * Fields are read by index, so FIELDS order must match. __typename, collectionId,
 * collectionRecipe, insightResultUserObjectMetas and type are required. The others may be null.
 */
val ProductDetailMapper: (o2.d_2) -> CollectionsByUserIdQuery.CollectionItem = { reader: o2.d_2 ->
    CollectionsByUserIdQuery.CollectionItem(
        __typename = reader.c(CollectionsByUserIdQuery.CollectionItem.FIELDS[0])!!,
        collectionId = reader.f<String>(CollectionsByUserIdQuery.CollectionItem.FIELDS[1] as ResponseField.CustomTypeField)!!,
        collectionRecipe = reader.g(CollectionsByUserIdQuery.CollectionItem.FIELDS[2], NestedEntryReader)!! as CollectionsByUserIdQuery.CollectionRecipe,
        description = reader.c(CollectionsByUserIdQuery.CollectionItem.FIELDS[3]),
        imageUrl = reader.c(CollectionsByUserIdQuery.CollectionItem.FIELDS[4]),
        insightResultUserObjectMetas = reader.e(CollectionsByUserIdQuery.CollectionItem.FIELDS[5], InsightsFieldReader)!!
        .map { it!! },
        preface = reader.c(CollectionsByUserIdQuery.CollectionItem.FIELDS[6]),
        products = reader.e(CollectionsByUserIdQuery.CollectionItem.FIELDS[7], MinimalStoreReader)
        ?.map { it!! },
        stores = reader.e(CollectionsByUserIdQuery.CollectionItem.FIELDS[8], CartWrapperReader)
        ?.map { it!! },
        title = reader.c(CollectionsByUserIdQuery.CollectionItem.FIELDS[9]),
        type = reader.c(CollectionsByUserIdQuery.CollectionItem.FIELDS[10])!!
    )
}
