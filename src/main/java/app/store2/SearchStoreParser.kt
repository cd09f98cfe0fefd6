/*
 * Delegates to ProductMinimalFragment.ProductMinimalFragmentParser and returns its result as a
 * non-null ProductMinimalFragment.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader

internal object SearchStoreParser : Function1<ResponseReader, ProductMinimalFragment>{
  override fun invoke(reader: ResponseReader): ProductMinimalFragment { var parsed: ProductMinimalFragment? = null
    parsed = ProductMinimalFragment.ProductMinimalFragmentParser(reader)

    return parsed!!
  }
}
