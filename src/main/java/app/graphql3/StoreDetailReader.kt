package app.graphql3

import kotlin.jvm.internal.Lambda

object StoreDetailReader : Lambda<StoreSource.StoreDetail>(1), (o2.d_2) -> StoreSource.StoreDetail {
  override fun invoke(reader: o2.d_2): StoreSource.StoreDetail {
    // Arguments follow fields 0 to 11 in order. Fields 0, 1, 2 and 11 are required, the rest may
    // be null, and null elements inside lists 3, 8 and 9 throw. Field 1 must be an n2.m_2.d_2 or
    // the cast throws ClassCastException.
    return StoreSource.StoreDetail(
        reader.c(StoreSource.StoreDetail.fields[0])!!,
        reader.f<String>(StoreSource.StoreDetail.fields[1] as n2.m_2.d_2)!!,
        reader.g(StoreSource.StoreDetail.fields[2], AccountReader)!!,
        reader.e(StoreSource.StoreDetail.fields[3], SearchResultReader)?.map { it!! },
        reader.c(StoreSource.StoreDetail.fields[4]),
        reader.c(StoreSource.StoreDetail.fields[5]),
        reader.g(StoreSource.StoreDetail.fields[6], ClusterMapper),
        reader.c(StoreSource.StoreDetail.fields[7]),
        reader.e(StoreSource.StoreDetail.fields[8], ItemMapper)?.map { it!! },
        reader.e(StoreSource.StoreDetail.fields[9], ListWrapperMapper)?.map { it!! },
        reader.c(StoreSource.StoreDetail.fields[10]),
        reader.c(StoreSource.StoreDetail.fields[11])!!
    )
  }
}
