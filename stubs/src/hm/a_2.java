// Stand-in for the image viewer library built into the app (no registry serves it): the viewer,
// holding its dialog (a).
package hm;

import android.content.Context;

public final class a_2<T> {
    public final pm.a_2 a;

    public a_2(Context context, om.a_2<T> data) {
        a = new pm.a_2(context, data);
    }

    public void close() {
        a.a.dismiss();
    }
}
