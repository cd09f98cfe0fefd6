package app.graphql

import app.search.CustomScalarType
import app.search.DroplistUpdateMarshaller

class MobileUpdateDroplistVariables(val mutation:MobileUpdateDroplistMutation) : n2.i_2.b_2(){
    /**
     * Keeps meta as the raw list; b() converts each item with DroplistUpdateMarshaller.
     */
    override fun c(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("userId",mutation.userId)
            put("meta",mutation.meta)
        }
    }

    override fun b(): o2.a_2 {
        return object : o2.a_2{
            override fun a(writer: o2.b_2) {
                writer.e("userId", CustomScalarType.ID, mutation.userId)
                // Items are written in list order; an empty meta adds no entries.
                writer.d("meta") { listItemWriter: o2.b_2.a_2 ->
                    mutation.meta.forEach {meta ->
                        listItemWriter.a(DroplistUpdateMarshaller(meta))
                    }

                }
            }

        }
    }
}
