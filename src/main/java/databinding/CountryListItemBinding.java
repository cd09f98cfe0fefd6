/*
 * Binds one country row to a CountryItem: its name, checked state, text colour and minimum height.
 * The row's root view is itself the CheckedTextView. Setting the item marks the binding dirty.
 * executeBindings rewrites all four properties whenever it runs, without checking which bit was
 * set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;
import country.selector.CountryItem;

/**
 * Binding of country_list_item, one country of the list: its name, checked when it is the
 * current country, in the item's colour and height.
 */
public class CountryListItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private CountryItem item;

    public CountryListItemBinding(View root, DataBindingComponent bindingComponent) {
        // Only the root is bound, so the array holds one view and sViewsWithIds stays empty.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private CountryListItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static CountryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CountryListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(Object value) {
        // Any variable is taken as the item; a value of another type fails the cast.
        item = (CountryItem) value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With a null item nothing is written, so the row keeps whatever it showed before.
        if (item != null) {
            CheckedTextView row = (CheckedTextView) getRoot();
            row.setText(item.getModel().getName());
            row.setChecked(item.getModel().isChecked());
            // getTextColor is a colour resource id resolved through the row's context; getDimens
            // is a dimension resource id turned into whole pixels.
            row.setTextColor(ContextCompat.getColor(row.getContext(), item.getTextColor()));
            row.setMinHeight(row.getResources().getDimensionPixelSize(item.getDimens()));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes inside it show only after it is set again.
        return false;
    }
}
