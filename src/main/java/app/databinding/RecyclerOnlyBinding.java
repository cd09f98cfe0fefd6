/*
 * Base binding that holds one RecyclerView and no variables, built from the
 * recently_viewed_section_view layout through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {
    public static final int NONE;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public RecyclerOnlyBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
    }

    /**
     * Casts whatever binding the layout yields. With attachToParent true the inflated root is
     * added to parent at once.
     */
    public static RecyclerOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerOnlyBinding) inflateInternal(inflater, R.layout.recently_viewed_section_view, parent, attachToParent, null);
    }
}
