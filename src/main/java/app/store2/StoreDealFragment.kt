package app.store2

import app.search.CustomScalarType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.ResponseField as m_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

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
        data class Fragments(
            val storeMinimalFragment: StoreMinimalFragment
        ) {
            /**
             * Single FRAGMENT entry keyed on __typename; StoreMapper passes it with SaleParser to
             * build storeMinimalFragment.
             */
            companion object {
                @JvmField
                val fields = arrayOf(
                        m_2(
                            m_2.e_2.FRAGMENT,
                            "__typename", "__typename",
                            emptyMap(), false, emptyList()
                        )
                    )
            }
        }

        companion object {
            @JvmField
            val fields = arrayOf(
                    m_2.b_2.i("__typename", "__typename", false),
                    m_2.b_2.i("__typename", "__typename", false)
                )
        }
    }

    /**
     * Parser.parse reads these by index, so order is a contract; entries 1 and 3 must stay
     * castable to m_2.d_2.
     */
    companion object {
        @JvmField
        val fields = arrayOf(
                m_2.b_2.i("__typename", "__typename", false),
                m_2.b_2.b(CustomScalarType.TIMESTAMP, "appliedLastTs", "appliedLastTs", true),
                m_2.b_2.i("code", "code", false),
                m_2.b_2.b(CustomScalarType.ID, "dealId", "dealId", false),
                m_2.b_2.i("description", "description", false),
                m_2.b_2.a("hidden", "hidden", null, false),
                m_2.b_2.c("rank", "rank", false),
                m_2.b_2.h("store", "store", null, false)
            )
    }

    object Parser {
        fun parse(reader: d_2): StoreDealFragment  {
            val fields = StoreDealFragment.fields
            return StoreDealFragment(
                __typename = reader.c(fields[0])!!,
                appliedLastTs = reader.f(fields[1] as m_2.d_2),
                code = reader.c(fields[2])!!,
                dealId = reader.f(fields[3] as m_2.d_2)!! as String,
                description = reader.c(fields[4])!!,
                hidden = reader.b(fields[5])!!,
                rank = reader.a(fields[6])!!,
                store = reader.g(fields[7], StoreMapper)!!
        )
        }

        object StoreMapper : l_2(1), Function1<d_2, Store> {
            override fun invoke(reader: d_2): Store {
                val field = Store.fields
                return Store(
                    __typename = reader.c(field[0])!!,
                    fragments = reader.d(Store.Fragments.fields[0], SaleParser)!!.let { Store.Fragments(it) }
                )
            }
        }
    }
}
