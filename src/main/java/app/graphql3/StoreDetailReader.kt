package app.graphql3

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.internal.Lambda

object StoreDetailReader : Lambda<StoreSource.StoreDetail>(1), (ResponseReader) -> StoreSource.StoreDetail {
  override fun invoke(reader: ResponseReader): StoreSource.StoreDetail {
    // Arguments follow fields 0 to 11 in order. Fields 0, 1, 2 and 11 are required, the rest may
    // be null, and null elements inside lists 3, 8 and 9 throw. Field 1 must be an ResponseField.CustomTypeField or
    // the cast throws ClassCastException.
    return StoreSource.StoreDetail(
        reader.readString(StoreSource.StoreDetail.fields[0])!!,
        reader.readCustomType<String>(StoreSource.StoreDetail.fields[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(StoreSource.StoreDetail.fields[2], AccountReader)!!,
        reader.readList(StoreSource.StoreDetail.fields[3], SearchResultReader)?.map { it!! },
        reader.readString(StoreSource.StoreDetail.fields[4]),
        reader.readString(StoreSource.StoreDetail.fields[5]),
        reader.readObject(StoreSource.StoreDetail.fields[6], ClusterMapper),
        reader.readString(StoreSource.StoreDetail.fields[7]),
        reader.readList(StoreSource.StoreDetail.fields[8], ItemMapper)?.map { it!! },
        reader.readList(StoreSource.StoreDetail.fields[9], ListWrapperMapper)?.map { it!! },
        reader.readString(StoreSource.StoreDetail.fields[10]),
        reader.readString(StoreSource.StoreDetail.fields[11])!!
    )
  }
}
