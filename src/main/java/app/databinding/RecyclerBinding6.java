/*
 * Base binding for a layout holding a RecyclerView, a LinearLayout container and a divider view;
 * it declares no variables and only stores the three view references passed to it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final View divider;

    public RecyclerBinding6(Object obj, View view, RecyclerView recyclerView, LinearLayout linearLayout, View view2) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
        this.container = linearLayout;
        this.divider = view2;
    }
}
