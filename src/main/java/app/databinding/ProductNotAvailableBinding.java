/*
 * Binds a message text and the visibility of its LinearLayout root. setText and setIsVisible each
 * store a value, set their own dirty bit and request a rebind; executeBindings then takes and
 * clears the flags under the lock and updates only the views whose bits are set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import app.ui.common2.ViewBindings;

public final class ProductNotAvailableBinding extends TextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to indices 2 and 3; indices 0 and 1 are the tagged root and text view, four
        // views in all.
        sViewsWithIds.put(R.id.product_not_available_text, 2);
        sViewsWithIds.put(R.id.item_number_label_text, 3);
    }

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    private ProductNotAvailableBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindingObjects) {
        super(bindingComponent, view, (TextView) bindingObjects[1]);
        this.textView.setTag(null);
        this.rootLayout = (LinearLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public ProductNotAvailableBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        boolean isVisible = this.isVisible;
        boolean isVisibleBool = false;

        // Bits: 0x1 text, 0x2 visibility, 0x4 full invalidation. After setText alone the flags are
        // 0x1, so 0x1 & 0x6 is 0 and visibility is left unchanged while 0x1 & 0x5 updates the
        // text.
        if ((dirtyFlags & 0x6L) != 0) {
            isVisibleBool = ViewDataBinding.safeUnbox(Boolean.valueOf(isVisible));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.bindVisible(this.rootLayout, isVisibleBool);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, which both masks include, so every view is rebound from the
            // current fields.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(Object value) {
        // Returning false tells the caller no variable was accepted; values arrive only through
        // the typed setters.
        return false;
    }

    @Override
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
