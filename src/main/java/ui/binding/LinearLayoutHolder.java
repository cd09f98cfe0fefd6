/*
 * Accepts a LinearLayout but keeps no reference to it. The class has no fields or methods.
 */
package ui.binding;

import android.widget.LinearLayout;

public final class LinearLayoutHolder {
    public LinearLayoutHolder(LinearLayout linearLayout) {
    }
}
