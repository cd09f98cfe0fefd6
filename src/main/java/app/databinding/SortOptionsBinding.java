package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

/**
 * This layout has no binding expressions. dirtyFlags only ever carries the full-rebind bit 0x1.
 */
public final class SortOptionsBinding extends RadioPairBinding
{
    public static final SparseIntArray indexByViewId;
    public long dirtyFlags = -1L;

    static {
        // Maps view ids to slots of the six-slot array. Slot 0 is the root layout.
        indexByViewId = new SparseIntArray();
        SortOptionsBinding.indexByViewId.put(R.id.store_sort_header, 1);
        SortOptionsBinding.indexByViewId.put(R.id.header_divider, 2);
        SortOptionsBinding.indexByViewId.put(R.id.store_sort_radio_group, 3);
        SortOptionsBinding.indexByViewId.put(R.id.sort_type_popularity, 4);
        SortOptionsBinding.indexByViewId.put(R.id.sort_type_coupon_success, 5);
    }

    public SortOptionsBinding(final View view, final androidx.databinding.f_2 component) {
        final Object[] array = ViewDataBinding.s(component, view, 6, null, SortOptionsBinding.indexByViewId);
        final View headerDivider = (View)array[2];
        final RadioButton couponSuccessButton = (RadioButton)array[5];
        final RadioButton popularityButton = (RadioButton)array[4];
        final TextView sortHeader = (TextView)array[1];
        super(component, view, couponSuccessButton, popularityButton, (RadioGroup)array[3]);
        ((RelativeLayout)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.q();
    }

    @Override
    public final boolean B(final Object o) {
        return true;
    }

    @Override
    public final void h() {
        // There is nothing to bind, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.w();
    }

    @Override
    public final boolean t(final int n, final int n2, final Object o) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }
}
