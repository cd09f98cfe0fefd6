/*
 * Builds a Product2 from its typename and its product fragment. The function throws
 * NullPointerException if either read returns null, because both results are asserted non-null.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object ReadObjectWithFragmentsFn : Lambda<Product2>(1), Function1<ResponseReader, Product2> {
    override fun invoke(reader: ResponseReader): Product2 {
        return Product2(
            typename = reader.readString(Product2.FIELDS[0])!!,
            fragments = Product2.Fragments(
                productFragment = reader.readFragment(Product2.Fragments.FIELDS[0], ProductMapper2)!!
            )
        )
    }
}
