package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads MobileUserGoldQuery's getUserById object: its type name and its points (StoreDataMapper). */
val ProductNodeReader: (ResponseReader) -> MobileUserGoldQuery.GetUserById = { reader: ResponseReader ->
    MobileUserGoldQuery.GetUserById(
        __typename = reader.readString(MobileUserGoldQuery.GetUserById.FIELDS[0])!!,
        points = reader.readObject(MobileUserGoldQuery.GetUserById.FIELDS[1], StoreDataMapper)
    )
}
