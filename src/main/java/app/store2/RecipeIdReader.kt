package app.store2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object RecipeIdReader : l_2(1), Function1<d_2.a_2, Any?> {
    /**
     * Returns objectReader.b() unchanged and untyped, so callers must cast.
     */
    override operator fun invoke(objectReader: d_2.a_2): Any? {
        return objectReader.b()
    }
}
