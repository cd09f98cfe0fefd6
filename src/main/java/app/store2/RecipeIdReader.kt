package app.store2

import kotlin.jvm.internal.Lambda as l_2
import com.apollographql.apollo.api.internal.ResponseReader as d_2

public object RecipeIdReader : l_2<Any?>(1), Function1<d_2.ListItemReader, Any?> {
    /**
     * Returns objectReader.readString() unchanged and untyped, so callers must cast.
     */
    override operator fun invoke(objectReader: d_2.ListItemReader): Any? {
        return objectReader.readString()
    }
}
