/*
 * Builds a StoreSelectQuery.Item from a required string and two optional lists, read by
 * StringItemReader and StoreSelectEntryReader. A null item inside a list that is present throws.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

val ProductListReader = { reader: ResponseReader ->
        StoreSelectQuery.Item(
        reader.readString(StoreSelectQuery.Item.FIELDS[0])!!,
        reader.readList(StoreSelectQuery.Item.FIELDS[1], StringItemReader)?.map { item ->
          item!!
        },
        reader.readList(StoreSelectQuery.Item.FIELDS[2], StoreSelectEntryReader)?.map { entry ->
          entry!!
        }
        )
        }
