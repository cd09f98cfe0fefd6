/*
 * Reads a DorbeToFragment.Data6 from an Apollo ResponseReader, taking its type name and a
 * custom-typed priceThreshold from Data6.fields by index.
 */
package app.store2

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StoreMinimalFragmentReader2 : (ResponseReader) -> DorbeToFragment.Data6 {
    override fun invoke(reader: ResponseReader): DorbeToFragment.Data6 {
        val fields = DorbeToFragment.Data6.fields
        with(reader) {
            val __typename = readString(fields.get(0))!!
            // The cast throws unless index 1 is a CustomTypeField.
            val priceThreshold = readCustomType<Any>(fields.get(1) as ResponseField.CustomTypeField)!!
            return DorbeToFragment.Data6(__typename, priceThreshold)
        }
    }
}
