/*
 * Holds a droplist collection parsed from a GraphQL response, along with the field descriptors
 * used to read it. DroplistCollectionFragmentMapper.parse reads each field through the FIELDS
 * entry at the same index, so the array order and the constructor order must stay aligned.
 * Required fields are forced with !! and throw when absent.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import app.search.CustomScalarType

data class DroplistCollectionFragment(
    val __typename: String,
    val collectionId: String,
    val collectionName: String,
    val imageUrlPrimary: String?,
    val imageUrlPrimaryTransformed: Any?,
    val productIds: List<String>,
    val updated: Any?
) {
    companion object {
        /**
         * parse reads these entries by position, from 0 through 6. Inserting or reordering an
         * entry shifts every read after it. The fourth argument marks whether the field may be
         * null.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("collectionId", "collectionId", null, false, CustomScalarType.ID, null),
            ResponseField.forString("collectionName", "collectionName", null, false, null),
            ResponseField.forString("imageUrlPrimary", "imageUrlPrimary", null, true, null),
            ResponseField.forCustomType("imageUrlPrimaryTransformed", "imageUrlPrimaryTransformed", null, true, CustomScalarType.OBJECT, null),
            ResponseField.forList("productIds", "productIds", null, false, null),
            ResponseField.forCustomType("updated", "updated", null, true, CustomScalarType.TIMESTAMP, null)
        )
    }

    object DroplistCollectionFragmentMapper {
        fun parse(reader: ResponseReader): DroplistCollectionFragment {
            val fields = FIELDS
            val typename = reader.readString(fields[0])!!
            // The cast to CustomTypeField holds only because FIELDS[1] is built with
            // forCustomType. The same is true for indices 4 and 6.
            val collectionId = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val collectionName = reader.readString(fields[2])!!
            val imageUrlPrimary = reader.readString(fields[3])
            val imageUrlPrimaryTransformed = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
            // Every listed product id must be present.
            val productIds = reader.readList(fields[5]) { reader -> reader.readString() }!!.map { it!! }
            // FIELDS here is the same array as the local fields alias, and index 6 is its last
            // entry.
            val updated = reader.readCustomType<Any>(FIELDS[6] as ResponseField.CustomTypeField)
            return DroplistCollectionFragment(
                typename,
                collectionId,
                collectionName,
                imageUrlPrimary,
                imageUrlPrimaryTransformed,
                productIds,
                updated
            )
        }
    }
}
