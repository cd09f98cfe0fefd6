/*
 * Exposes a single RecyclerView from its layout and declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RecyclerView list;

    public RecyclerListBinding2(Object _bindingComponent, View _root, RecyclerView list) {
        super(0, _root, _bindingComponent);
        this.list = list;
    }
}
