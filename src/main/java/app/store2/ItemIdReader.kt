package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object ItemIdReader : l_2(1), Function1<d_2.a_2, Any?> {
    override operator fun invoke(objectReader: d_2.a_2): Any? {
        // Returns objectReader.b() as is and leaves typing to the caller.
        return objectReader.b()
    }
}
