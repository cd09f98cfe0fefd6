/*
 * Concrete binding for a sort-options layout: a header, a divider and a RadioGroup with popularity
 * and coupon-success buttons, all inside a RelativeLayout. It has no variables or binding
 * expressions. setVariable ignores its argument, onFieldChange always returns false, and the only
 * state is dirty bit 0, which invalidateAll sets and executeBindings clears without updating any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class SortOptionsBinding extends RadioPairBinding
{
    /**
     * Slots 1 to 5 hold the header, the divider, the group and the two radio buttons found by id;
     * slot 0 is the root.
     */
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        indexByViewId = new SparseIntArray();
        SortOptionsBinding.indexByViewId.put(R.id.store_sort_header, 1);
        SortOptionsBinding.indexByViewId.put(R.id.header_divider, 2);
        SortOptionsBinding.indexByViewId.put(R.id.store_sort_radio_group, 3);
        SortOptionsBinding.indexByViewId.put(R.id.sort_type_popularity, 4);
        SortOptionsBinding.indexByViewId.put(R.id.sort_type_coupon_success, 5);
    }

    public SortOptionsBinding(final View view, final androidx.databinding.DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, SortOptionsBinding.indexByViewId));
    }

    private SortOptionsBinding(final View view, final androidx.databinding.DataBindingComponent component, Object[] array) {
        // The base receives the coupon-success button, the popularity button and the group, in
        // that order; the header is only cast into a local.
        super(component, view, (RadioButton)array[5], (RadioButton)array[4], (RadioGroup)array[3]);
        final TextView sortHeader = (TextView)array[1];
        ((RelativeLayout)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object o) {
        // Accepts any object, null included, and stores nothing, since there is no variable to
        // set.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so hasPendingBindings is true from here until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
