/*
 * Concrete binding that shows a HiddenCouponsItem in two TextViews. setItem records the item and
 * raises bit 0x1, and executeBindings later reads the flags, clears them, and writes a plural
 * title and a count text. invalidateAll uses bit 0x2 to force a full rebind, and onFieldChange
 * raises bit 0x1 again when the observed item reports a change on field 0.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.store.coupons.HiddenCouponsItem;
import app.ui.common2.PluralResourceModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class CouponBinding2 extends TextPairBinding
{
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long pendingFlags;
    
    static {
        // Maps the background FrameLayout to slot 3; the root sits in slot 0 and the two text
        // views fill slots 1 and 2.
        CouponBinding2.viewIds.put(R.id.fl_background, 3);
    }
    
    public CouponBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, CouponBinding2.viewIds));
    }
    
    private CouponBinding2(final View view, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 2 becomes the title view and slot 1 the subtitle view.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        final FrameLayout background = (FrameLayout) bindings[3];
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        // A non-null argument of any other type throws ClassCastException.
        this.setItem((HiddenCouponsItem) o);
        return true;
    }
    
    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final HiddenCouponsItem item = this.item;
        // Both bit 0x1 (item set or changed) and bit 0x2 (full rebind) lead to the view updates
        // below. With flags 0x2 and a null item, both views receive null values.
        final long changed = 0x3L & pendingFlags;
        String countText;
        PluralResourceModel bindPluralText;
        if (changed != 0L && item != null) {
            // For an item whose getItemType() returns 3, the subtitle reads "3" and the title uses
            // the coupons plural resource with quantity 3.
            countText = String.valueOf(item.getItemType());
            bindPluralText = new PluralResourceModel(R.plurals.honey_exclusive_coupons, item.getItemType());
        } else {
            countText = null;
            bindPluralText = null;
        }
        if (changed != 0L) {
            ViewBindings.bindPluralText(this.titleView, bindPluralText);
            TextViewBindingAdapter.setText(this.subtitleView, countText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void setItem(final HiddenCouponsItem item) {
        // Registers the item in observed slot 0, so its property changes reach onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final HiddenCouponsItem item = (HiddenCouponsItem) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
