/*
 * Binds a sort-selection layout, a radio group of four sort options under a header, with no data
 * variables. The constructor maps eight views: seven found through sViewsWithIds, plus slot 0, the
 * RelativeLayout. It hands the group and buttons to the superclass and calls invalidateAll. Since
 * nothing is bound, executeBindings only clears the flag and hasPendingBindings reports whether it
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class ProductSortBinding extends RadioGroupBinding {
    /**
     * Maps view ids to slots 1 to 7 of the 8-slot array passed to mapBindings; slot 0 is not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The 1 set here stays pending until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ProductSortBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ProductSortBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The buttons are passed in the superclass's parameter order, not slot order: slots 5, 7,
        // 6 and 4 hold popularity, price high to low, price low to high and relevance.
        super(bindingComponent, view, (RadioGroup) bindings[3], (RadioButton) bindings[5], (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioButton) bindings[4]);
        this.mDirtyFlags = -1L;
        // Views mapped by id that have no field in the binding.
        View headerDivider = (View) bindings[2];
        TextView productSortHeader = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.product_sort_header, 1);
        sparseIntArray.put(R.id.header_divider, 2);
        sparseIntArray.put(R.id.product_sort_radio_group, 3);
        sparseIntArray.put(R.id.sort_type_relevance, 4);
        sparseIntArray.put(R.id.sort_type_popularity, 5);
        sparseIntArray.put(R.id.sort_type_price_low_high, 6);
        sparseIntArray.put(R.id.sort_type_price_high_low, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object object) {
        // Returns true for any object without storing it.
        return true;
    }
}
