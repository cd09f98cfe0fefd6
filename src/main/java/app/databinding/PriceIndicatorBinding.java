/*
 * Binds a LinearLayout that holds a price indicator image, a price text and a description, with no
 * variables to bind. The constructor resolves the four slots and passes the image and both texts
 * to the superclass. invalidateAll sets bit 0x1 and executeBindings just clears the flags, so the
 * views keep whatever the layout declares.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class PriceIndicatorBinding extends app.databinding.ImageTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.price_indicator, 1);
        sViewsWithIds.put(R.id.price_text, 2);
        sViewsWithIds.put(R.id.price_description, 3);
    }

    public PriceIndicatorBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 4, null, sViewsWithIds));
    }

    private PriceIndicatorBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives slot 3, the description, before slot 2, the price text, which
        // matches the id map above.
        super(view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        final LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns true for any variable without storing it, so callers see every set as handled.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
