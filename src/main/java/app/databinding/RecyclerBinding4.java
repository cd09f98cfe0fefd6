/*
 * Abstract binding for a layout that holds one RecyclerView and declares no variables. inflate
 * inflates stores_followed_fragment through the binding library and casts the result to this type,
 * and subclasses supply refresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding4(Object bindingComponent, View root, RecyclerView recyclerView) {
        // The first argument is the number of locally observed fields, so this base registers no
        // observables.
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

    public abstract void refresh();

    public static RecyclerBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for that layout is not a
        // RecyclerBinding4.
        return (RecyclerBinding4) inflateInternal(inflater, R.layout.stores_followed_fragment, parent, attachToParent, null);
    }
}
