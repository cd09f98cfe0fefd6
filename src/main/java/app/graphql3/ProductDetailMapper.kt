/*
 * Builds a CollectionsByUserIdQuery.CollectionItem from a response reader, reading FIELDS indices
 * 0 to 10 in order. Required values (__typename, collectionId, collectionRecipe, the insight list
 * and type) are forced with !!, so a missing one throws. Description, imageUrl, preface and title
 * stay nullable.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

import com.apollographql.apollo.api.ResponseField

/**
 * The products and stores lists may be absent, because ?.map keeps them null. Any list that is
 * present must have no null elements, and the same holds for the insight list.
 */
val ProductDetailMapper: (ResponseReader) -> CollectionsByUserIdQuery.CollectionItem = { reader: ResponseReader ->
    CollectionsByUserIdQuery.CollectionItem(
        __typename = reader.readString(CollectionsByUserIdQuery.CollectionItem.FIELDS[0])!!,
        collectionId = reader.readCustomType<String>(CollectionsByUserIdQuery.CollectionItem.FIELDS[1] as ResponseField.CustomTypeField)!!,
        collectionRecipe = reader.readObject(CollectionsByUserIdQuery.CollectionItem.FIELDS[2], NestedEntryReader)!! as CollectionsByUserIdQuery.CollectionRecipe,
        description = reader.readString(CollectionsByUserIdQuery.CollectionItem.FIELDS[3]),
        imageUrl = reader.readString(CollectionsByUserIdQuery.CollectionItem.FIELDS[4]),
        insightResultUserObjectMetas = reader.readList(CollectionsByUserIdQuery.CollectionItem.FIELDS[5], InsightsFieldReader)!!
        .map { it!! },
        preface = reader.readString(CollectionsByUserIdQuery.CollectionItem.FIELDS[6]),
        products = reader.readList(CollectionsByUserIdQuery.CollectionItem.FIELDS[7], MinimalStoreReader)
        ?.map { it!! },
        stores = reader.readList(CollectionsByUserIdQuery.CollectionItem.FIELDS[8], CartWrapperReader)
        ?.map { it!! },
        title = reader.readString(CollectionsByUserIdQuery.CollectionItem.FIELDS[9]),
        type = reader.readString(CollectionsByUserIdQuery.CollectionItem.FIELDS[10])!!
    )
}
