/*
 * Builds a StoreFront by reading the typename as a non-null string and reading the optional meta
 * object through WrappedFragmentMapper.
 */
package app.graphql3

import app.graphql3.StoreFrontProductTotalQuery.StoreFront
import app.graphql3.StoreFrontProductTotalQuery.Meta
import com.apollographql.apollo.api.internal.ResponseReader

object StoreFrontReader : Function1<ResponseReader, StoreFront> {
  override fun invoke(reader: ResponseReader): StoreFront {
    return StoreFront(
        reader.readString(StoreFront.fields[0]) as kotlin.String,
        reader.readObject<Meta>(StoreFront.fields[1], WrappedFragmentMapper)
    )
  }
}
