package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import app.ui.common2.ViewBindings;
import adapters.BindingAdapters;

/**
 * Dirty bits: 0x1 is text, 0x2 isVisible, 0x4 a full rebind. Slot 0 is the root layout, slot 1 the
 * text, and slots 2 and 3 id-only views.
 */
public final class ProductNotAvailableBinding extends TextBinding {

    /**
     * Id-only views take slots 2 and 3 of the four-entry view array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id_2.product_not_available_text, 2);
        sViewsWithIds.put(R.id_2.item_number_label_text, 3);
    }

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    private ProductNotAvailableBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindingObjects) {
        super(bindingComponent, view, (TextView) bindingObjects[1]);
        this.textView.setTag(null);
        this.rootLayout = (LinearLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        q();
    }

    public ProductNotAvailableBinding(View view, androidx.databinding.f_2 bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 4, null, sViewsWithIds));
    }

    @Override
    public void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        boolean isVisible = this.isVisible;
        boolean isVisibleBool = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // isVisible is a primitive, so the Boolean passed to z is never null.
            isVisibleBool = ViewDataBinding.z(Boolean.valueOf(isVisible));
        }

        // 0x5 = full rebind | text.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This toggles the root layout, so hiding it also hides the id-only views in slots 2
            // and 3.
            ViewBindings.bindVisible(this.rootLayout, isVisibleBool);
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        w();
    }

    @Override
    public boolean t(int fieldIndex, int fieldId, Object fieldValue) {
        return false;
    }

    /**
     * No variable can be set through this path; it always reports false.
     */
    @Override
    public boolean B(Object value) {
        return false;
    }

    @Override
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        g(22);
        super.w();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(36);
        super.w();
    }
}
