/*
 * Reads __typename, a string value and an int count from DorbeToFragment.Data.fields at indices 0
 * to 2 and builds DorbeToFragment.Data in that order; any null throws NullPointerException.
 */
package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object ScoreMapper : Lambda<DorbeToFragment.Data>(1), Function1<ResponseReader, DorbeToFragment.Data> {
    override operator fun invoke(reader: ResponseReader): DorbeToFragment.Data {
        val typename = reader.readString(DorbeToFragment.Data.fields[0])!!
        val value = reader.readString(DorbeToFragment.Data.fields[1])!!
        // Reads the required int field
        val count = reader.readInt(DorbeToFragment.Data.fields[2])!!
        return DorbeToFragment.Data(typename, value, count)
    }
}
