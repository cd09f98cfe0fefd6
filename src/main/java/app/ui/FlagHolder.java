/*
 * Serializable value object holding one boolean, compared by that flag and by exact class.
 */
package app.ui;

import java.io.Serializable;

public final class FlagHolder implements Serializable {
    public boolean flag;

    @Override  // java.lang.Object
    public final boolean equals(Object p0) {
        if(this == p0) {
            return true;
        }
        if(p0 != null && FlagHolder.class == ((Object)p0).getClass()) {
            if(this.flag == ((FlagHolder)p0).flag) {
                return true;
            }
        }
        return false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        Object object0 = null;
        // Hashes the flag together with fixed placeholder values, so two holders with equal flags
        // hash alike, as equals requires.
        return androidx.core.util.ObjectsCompat.hash(new Object[]{object0, object0, 0, object0, object0, 0, this.flag, Boolean.FALSE, 0, 0, null});
    }
}
