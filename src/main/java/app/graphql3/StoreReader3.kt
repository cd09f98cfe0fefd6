/*
 * Builds a StoreFragment2 from a response object, reading RESPONSE_FIELDS positions 0 to 6 in
 * constructor order and then a nested display fragment through DisplayFragmentMapper. Positions 0
 * and 3, both lists, their elements and the fragment are required, and a null throws
 * NullPointerException via !!. Positions 1, 2 and 4 may be null.
 */
package app.graphql3

import app.search.AvailabilityStatus
import app.store2.StoreFragment2
import app.store2.SearchItemFieldReader
import app.store2.SearchItemOptionReader
import app.store2.DisplayFragmentMapper
import app.store2.StoreDisplayFragment
import com.apollographql.apollo.api.internal.ResponseReader

class StoreReader3 : Function1<ResponseReader, StoreFragment2> {
    override fun invoke(reader: ResponseReader): StoreFragment2 {
        val fields = StoreFragment2.RESPONSE_FIELDS;
        // The value at position 2 goes through AvailabilityStatus.fromRawValue only when present,
        // so a null status stays null. The lists at positions 5 and 6 are read with
        // SearchItemFieldReader and SearchItemOptionReader.
        return StoreFragment2(
                reader.readString(fields[0])!!,
                reader.readString(fields[1]),
                reader.readString(fields[2])?.let { AvailabilityStatus.Companion.fromRawValue(it) },
                reader.readString(fields[3])!!,
                reader.readString(fields[4]),
                reader.readList(fields[5], SearchItemFieldReader)!!.map { it!! },
                reader.readList(StoreFragment2.RESPONSE_FIELDS[6], SearchItemOptionReader)!!.map { it!! },
                StoreFragment2.Fragments(
                        reader.readFragment(StoreFragment2.Fragments.RESPONSE_FIELDS[0], DisplayFragmentMapper)!!
                )
        )
    }
}
