/*
 * Wraps another k_2 adapter so that nulls are rejected in both directions instead of reaching the
 * delegate. Non-null input passes straight through to the delegate.
 */
package app.json;

import com.squareup.moshi.JsonDataException;

import em.k_2;
import em.n_2;
import em.s_2;

public final class NonNullJsonAdapter<T> extends k_2<T> {
    public final k_2<T> delegate;

    public NonNullJsonAdapter(k_2<T> delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final T fromJson(n_2 jsonReader) {
        // The check runs before the delegate reads, so the delegate never sees a NULL token. On
        // failure, the exception message appends jsonReader.k().
        if (jsonReader.o() != n_2.b_2.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unexpected null at ");
        sb.append(jsonReader.k());
        throw new JsonDataException(sb.toString());
    }

    @Override
    public final void toJson(s_2 jsonWriter, T t) {
        // A null value throws JsonDataException with jsonWriter.n() in its message, and nothing is
        // handed to the delegate.
        if (t != null) {
            this.delegate.toJson(jsonWriter, t);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unexpected null at ");
        sb.append(jsonWriter.n());
        throw new JsonDataException(sb.toString());
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.delegate + ".nonNull()";
    }
}
