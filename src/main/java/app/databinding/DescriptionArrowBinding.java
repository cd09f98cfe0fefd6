/*
 * Binds one AllaTraStoreItem to a row with a description text and an image. setVariable stores the
 * item, sets bit 1 and requests a rebind. executeBindings then sets the item's store name as the
 * description text and passes its store logo URL to loadImage for the image. Bit 2 is the
 * full-rebind bit set by invalidateAll, and mask 3 in executeBindings makes either bit trigger
 * both updates.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ixdabex.honeyandroid.R;

import app.shopping.updates.AllaTraStoreItem;
import ui.ImageViewExtKt;

public final class DescriptionArrowBinding extends CategoryRowBinding {
    /**
     * Maps view ids to bindings-array slots. Slots 0 to 2 have no entry and are found by their
     * binding tags.
     */
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.description, 3);
        sViewIdMap.put(R.id.arrow, 4);
    }

    public DescriptionArrowBinding(View view, DataBindingComponent dataBindingComponent) {
        // 5 slots, one more than the highest mapped index, 4.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private DescriptionArrowBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], dataBindingComponent);
        ImageView arrow = (ImageView) bindings[4];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        this.image.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests mask 3, which includes it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Any variable is cast to AllaTraStoreItem, and another type throws
        // ClassCastException.
        this.viewModel = (AllaTraStoreItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        String name;
        String address;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AllaTraStoreItem allaTraStoreItem = this.viewModel;
        // Mask 3 covers the item bit (1) and the full-rebind bit (2).
        long boundField3 = 3 & dirtyFlags;
        // A null item leaves both values null, and they still reach the views below: the text is
        // set to null and loadImage receives null.
        if (boundField3 == 0 || allaTraStoreItem == null) {
            name = null;
            address = null;
        } else {
            name = allaTraStoreItem.getStoreLogoUrl();
            address = allaTraStoreItem.getStoreName();
        }
        if (boundField3 != 0) {
            // The address goes to descriptionText as text, and the name is passed to loadImage on
            // image.
            TextViewBindingAdapter.setText(this.descriptionText, address);
            ImageViewExtKt.loadImage(this.image, name);
        }
    }
}
