/*
 * Abstract binding for the product category filter dialog: a toolbar, a back button, a
 * RecyclerView list and a ButtonsBinding held in mItemHolder. Instances are created through the
 * static inflate method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ButtonsBinding mItemHolder;
    public final ImageButton backButton;
    public final RecyclerView listView;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(Object obj, View view, ButtonsBinding buttonsBinding, ImageButton imageButton, RecyclerView recyclerView, Toolbar toolbar) {
        super(1, view, obj);
        this.mItemHolder = buttonsBinding;
        this.backButton = imageButton;
        this.listView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates the product category filter dialog layout through inflateInternal with no binding
     * component. The cast assumes that layout yields a ToolbarRecyclerBinding, and attachToParent
     * decides whether the root is added to parent.
     */
    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ToolbarRecyclerBinding) inflateInternal(inflater, R.layout.product_category_filter_dialog, parent, attachToParent, null);
    }
}
