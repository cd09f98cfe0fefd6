/*
 * Wraps another k_2 adapter so that a JSON null reads as a Java null and a Java null goes to
 * jsonWriter.u(). Every other value is passed to the delegate.
 */
package app.json;

import em.k_2;
import em.n_2;
import em.s_2;

public final class NullSafeJsonAdapter<T> extends k_2<T> {
    public final k_2<T> delegate;

    public NullSafeJsonAdapter(k_2<T> delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final T fromJson(n_2 jsonReader) {
        if (jsonReader.o() != n_2.b_2.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        // nextNull consumes the null token, so the reader has moved past it when null is returned.
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void toJson(s_2 jsonWriter, T t) {
        if (t == null) {
            jsonWriter.u();
        } else {
            this.delegate.toJson(jsonWriter, t);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
