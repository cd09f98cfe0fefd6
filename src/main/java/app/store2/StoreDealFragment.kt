/*
 * Models one deal and its store as read from a response, with field descriptors in companion
 * objects. Parser.parse walks StoreDealFragment.fields by index, reading the scalars directly and
 * the store object through StoreMapper. StoreMapper reads the store's typename and passes its
 * fragment data to SaleParser. Every index a reader uses must line up with the matching descriptor
 * array.
 */
package app.store2

import app.search.CustomScalarType
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only appliedLastTs is nullable. Every other property is filled through !!, so a null in the
 * response for any of them throws NullPointerException during parsing.
 */
data class StoreDealFragment(
    val __typename: String,
    val appliedLastTs: Any?,
    val code: String,
    val dealId: String,
    val description: String,
    val hidden: Boolean,
    val rank: Double,
    val store: Store
) {
    data class Store(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Wraps the StoreMinimalFragment that SaleParser reads from the store object.
         */
        data class Fragments(
            val storeMinimalFragment: StoreMinimalFragment
        ) {
            companion object {
                /**
                 * This single forFragment descriptor is handed to readFragment by StoreMapper.
                 */
                @JvmField
                val fields = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                    )
            }
        }

        /**
         * StoreMapper reads only index 0 of this array.
         */
        companion object {
            @JvmField
            val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
        }
    }

    /**
     * Parser.parse reads these by index, so order is a contract; entries 1 and 3 must stay
     * castable to ResponseField.CustomTypeField.
     */
    companion object {
        @JvmField
        val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("appliedLastTs", "appliedLastTs", null, true, CustomScalarType.TIMESTAMP, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forCustomType("dealId", "dealId", null, false, CustomScalarType.ID, null),
                ResponseField.forString("description", "description", null, false, null),
                ResponseField.forBoolean("hidden", "hidden", null, false, null),
                ResponseField.forDouble("rank", "rank", null, false, null),
                ResponseField.forObject("store", "store", null, false, null)
            )
    }

    object Parser {
        fun parse(reader: ResponseReader): StoreDealFragment  {
            val fields = StoreDealFragment.fields
            // dealId is read through the ID custom type and then cast to String, so an adapter
            // that returns another type throws ClassCastException.
            return StoreDealFragment(
                __typename = reader.readString(fields[0])!!,
                appliedLastTs = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField),
                code = reader.readString(fields[2])!!,
                dealId = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)!! as String,
                description = reader.readString(fields[4])!!,
                hidden = reader.readBoolean(fields[5])!!,
                rank = reader.readDouble(fields[6])!!,
                store = reader.readObject(fields[7], StoreMapper)!!
        )
        }

        /**
         * Passes Store.Fragments.fields[0] to readFragment rather than an entry of Store.fields,
         * and wraps the result from SaleParser in Fragments.
         */
        object StoreMapper : Lambda<Store>(1), Function1<ResponseReader, Store> {
            override fun invoke(reader: ResponseReader): Store {
                val field = Store.fields
                return Store(
                    __typename = reader.readString(field[0])!!,
                    fragments = reader.readFragment(Store.Fragments.fields[0], SaleParser)!!.let { Store.Fragments(it) }
                )
            }
        }
    }
}
