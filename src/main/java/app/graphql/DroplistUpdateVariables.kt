package app.graphql

import app.search.CustomScalarType
import app.search.DroplistRemoveInputSerializer

class DroplistUpdateVariables(val input: RemoveDroplistMutation) : n2.i_2.b_2() {
    /**
     * Holds meta as the raw list; only b() converts items through DroplistRemoveInputSerializer.
     */
    override fun c(): Map<String, Any?> {
        return mutableMapOf<String,Any?>().apply {
            put("userId", input.userId)
            put("meta",input.meta)
        }
    }

    override fun b(): o2.a_2 {
        return object : o2.a_2 {
            override fun a(writer: o2.b_2) {
                writer.e("userId", CustomScalarType.ID, input.userId)
                // Writes one list entry per meta item, in list order; an empty meta adds no
                // entries.
                writer.d("meta") { listItemWriter: o2.b_2.a_2 ->
                    input.meta.forEach {meta ->
                        listItemWriter.a(DroplistRemoveInputSerializer(meta))
                    }
                }
            }
        }
    }

}
