package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object RecipeIdReader : Lambda<Any?>(1), Function1<ResponseReader.ListItemReader, Any?> {
    /**
     * Returns objectReader.readString() unchanged and untyped, so callers must cast.
     */
    override operator fun invoke(objectReader: ResponseReader.ListItemReader): Any? {
        return objectReader.readString()
    }
}
