package app.store2

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

public object ItemIdReader : Lambda<Any?>(1), Function1<ResponseReader.ListItemReader, Any?> {
    override operator fun invoke(objectReader: ResponseReader.ListItemReader): Any? {
        // Returns objectReader.readString() as is and leaves typing to the caller.
        return objectReader.readString()
    }
}
