/*
 * Holds the minimal store details read from a GraphQL response. StoreMinimalFragmentMapper.parse
 * reads the six FIELDS entries in index order and passes them to the primary constructor. Only
 * logoUrl may be null; every other field is forced with !! and throws when absent.
 */
package app.store2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import app.search.CustomScalarType

data class StoreMinimalFragment(
    val __typename: String,
    val label: String,
    val logoUrl: String?,
    val name: String,
    val storeId: String,
    val url: String
) {
    // Builds the fragment with the default "Store" type name.
    constructor(label: String, logoUrl: String?, name: String, storeId: String, url: String) : this(
        "Store",
        label,
        logoUrl,
        name,
        storeId,
        url
    )

    companion object {
        // parse reads positions 0 to 5 in this order. storeId at index 4 is an ID custom scalar,
        // which is why it is cast to CustomTypeField before being read.
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("label", "label", null, false, null),
            ResponseField.forString("logoUrl", "logoUrl", null, true, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("storeId", "storeId", null, false, CustomScalarType.ID, null),
            ResponseField.forString("url", "url", null, false, null)
        )
    }

    object StoreMinimalFragmentMapper {
        fun parse(reader: ResponseReader): StoreMinimalFragment {
            val fields = FIELDS
            val typename = reader.readString(fields[0])!!
            val label = reader.readString(fields[1])!!
            val logoUrl = reader.readString(fields[2])
            val name = reader.readString(fields[3])!!
            val storeId = reader.readCustomType<String>(fields[4] as ResponseField.CustomTypeField)!!
            val url = reader.readString(fields[5])!!
            return StoreMinimalFragment(typename, label, logoUrl, name, storeId, url)
        }
    }
}
