/*
 * Builds StorefrontProductsQuery.StorefrontMeta from six fields in FIELDS order: a required
 * string, a required custom scalar read as String, and a required product list read by
 * StorefrontProductReader, followed by three optional strings. A missing list or a null product
 * throws.
 */
package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

val StorefrontMetaReader = { reader: ResponseReader ->
        StorefrontProductsQuery.StorefrontMeta(
        reader.readString(StorefrontProductsQuery.StorefrontMeta.FIELDS[0])!!,
        reader.readCustomType<String>(StorefrontProductsQuery.StorefrontMeta.FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readList(StorefrontProductsQuery.StorefrontMeta.FIELDS[2], StorefrontProductReader)!!.map { product ->
          product!!
        },
        reader.readString(StorefrontProductsQuery.StorefrontMeta.FIELDS[3]),
        reader.readString(StorefrontProductsQuery.StorefrontMeta.FIELDS[4]),
        reader.readString(StorefrontProductsQuery.StorefrontMeta.FIELDS[5])
        )
}
