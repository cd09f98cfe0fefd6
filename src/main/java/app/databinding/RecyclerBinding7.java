/*
 * Holds the header buttons binding and the color grid of the color filter sheet, with one observed
 * field slot; inflate builds it from product_color_filter_bottom_sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of product_color_filter_bottom_sheet: the header buttons and the color grid.
 */
public abstract class RecyclerBinding7 extends ViewDataBinding {
    public final ButtonsBinding header;
    public final RecyclerView colorOptionsGrid;
    /**
     * Another name for colorOptionsGrid, assigned the same object, so code reading the generic
     * list and code reading the grid act on one RecyclerView.
     */
    public final RecyclerView listRecyclerView;

    protected RecyclerBinding7(Object bindingComponent, View root, ButtonsBinding header, RecyclerView colorOptionsGrid) {
        super(bindingComponent, root, 1);
        this.header = header;
        this.colorOptionsGrid = colorOptionsGrid;
        this.listRecyclerView = colorOptionsGrid;
    }

    public static RecyclerBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerBinding7) inflateInternal(inflater, R.layout.product_color_filter_bottom_sheet, parent, attachToParent, null);
    }
}
