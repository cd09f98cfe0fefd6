/*
 * Binds a coupon row whose ConstraintLayout root holds a background frame, a title, a detail, a
 * last-used label and a copy button, with a CouponPlaceholderItem as its variable. Dirty bits are
 * 1 for an item change and 2 for a full invalidate. The binding pass clears the bits and sets no
 * view, so the row's content comes from the layout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.CouponPlaceholderItem;

import com.ixdabex.honeyandroid.R;

public final class LastUsedItemBinding extends PlaceholderBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 5 are found by id, and slot 0 is the root. The title's id comes from another
        // package's R class rather than the app's.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.background, 1);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.detail, 3);
        VIEWS_WITH_IDS.put(R.id.last_used, 4);
        VIEWS_WITH_IDS.put(R.id.copy_button, 5);
    }

    public LastUsedItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private LastUsedItemBinding(View root, DataBindingComponent bindingComponent, Object[] children) {
        // No views are passed to the superclass; only the root and the component are.
        super(bindingComponent, root);
        FrameLayout background = (FrameLayout) children[1];
        View copyButton = (View) children[5];
        View detail = (View) children[3];
        View lastUsed = (View) children[4];
        View title = (View) children[2];
        ((ConstraintLayout) children[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // A value of any other non-null type throws ClassCastException; null or a
        // CouponPlaceholderItem returns true.
        CouponPlaceholderItem item = (CouponPlaceholderItem) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which discards a pending bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CouponPlaceholderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CouponPlaceholderItem Item, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
