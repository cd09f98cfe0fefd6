package app.graphql3

import app.store2.ProductReader
import app.store2.StorefrontDealCollectionMetaFragment
import kotlin.jvm.internal.Lambda

/**
 * Arguments follow fields 0 to 10 in order, so reordering the field array or the constructor
 * shifts values into the wrong parameters.
 */
object StoreReader : Lambda<StorefrontDealCollectionMetaFragment>(1),
    (o2.d_2) -> StorefrontDealCollectionMetaFragment {
  override fun invoke(reader: o2.d_2): StorefrontDealCollectionMetaFragment {
    // Only field 0 throws when null. Field 8 may be null as a whole, but a null element inside it
    // throws, and field 9 must be an n2.m_2.d_2 or the cast throws.
    return StorefrontDealCollectionMetaFragment(
        reader.c(StorefrontDealCollectionMetaFragment.fields[0])!!,
        reader.c(StorefrontDealCollectionMetaFragment.fields[1]),
        reader.c(StorefrontDealCollectionMetaFragment.fields[2]),
        reader.h(StorefrontDealCollectionMetaFragment.fields[3]),
        reader.a(StorefrontDealCollectionMetaFragment.fields[4]),
        reader.a(StorefrontDealCollectionMetaFragment.fields[5]),
        reader.a(StorefrontDealCollectionMetaFragment.fields[6]),
        reader.a(StorefrontDealCollectionMetaFragment.fields[7]),
        reader.e(StorefrontDealCollectionMetaFragment.fields[8], ProductReader)?.map { it!! },
        reader.f<String>(StorefrontDealCollectionMetaFragment.fields[9] as n2.m_2.d_2),
        reader.c(StorefrontDealCollectionMetaFragment.fields[10])
    )
  }
}
