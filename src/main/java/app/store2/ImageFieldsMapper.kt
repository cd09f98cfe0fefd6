/*
 * Reads five string fields by index from StoreSaleProductFragment.FIELDS and passes them
 * positionally to the constructor, so both orders must match. Only the second may be null; a null
 * in any other throws NullPointerException.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object ImageFieldsMapper : Lambda<StoreSaleProductFragment>(1), Function1<ResponseReader, StoreSaleProductFragment> {
    override operator fun invoke(reader: ResponseReader): StoreSaleProductFragment {
        return StoreSaleProductFragment(
            reader.readString(StoreSaleProductFragment.FIELDS[0])!!,
            reader.readString(StoreSaleProductFragment.FIELDS[1]),
            reader.readString(StoreSaleProductFragment.FIELDS[2])!!,
            reader.readString(StoreSaleProductFragment.FIELDS[3])!!,
            reader.readString(StoreSaleProductFragment.FIELDS[4])!!
        )
    }
}
