package app.store2

import en.Function1
import app.support.l_2
import o2.d_2

public object RecipeIdReader : l_2(1), Function1<d_2.a_2, Any?> {
    /**
     * Returns objectReader.b() unchanged and untyped, so callers must cast.
     */
    override operator fun invoke(objectReader: d_2.a_2): Any? {
        return objectReader.b()
    }
}
