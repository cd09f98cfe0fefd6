/*
 * Binds a search suggestion row. setVariable stores a StoreItem as the view model, sets bit 1 and
 * requests a rebind. executeBindings reads the model as a LabeledTextItem, passes its normalized
 * text model to bindHighlightedText for label, and passes whether it has a hint to bindVisible for
 * badge. Bit 2 is the full-rebind bit set by invalidateAll, and mask 3 in executeBindings covers
 * both bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ixdabex.honeyandroid.R;

import app.search2.LabeledTextItem;
import app.ui.common2.SearchTextModel;
import app.ui.common2.ViewBindings;
import search.StoreItem;

public final class SearchTypeBinding extends ProfileCardBinding {
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        // Only the icon needs a map entry. Slots 0 to 2 are found by their binding tags.
        sparseIntArray.put(R.id.search_type_icon, 3);
    }

    public SearchTypeBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewIdMap));
    }

    // Receives the views mapped from the layout.
    private SearchTypeBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(view, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], dataBindingComponent);
        this.mDirtyFlags = -1;
        this.label.setTag((Object) null);
        this.badge.setTag((Object) null);
        this.card.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // An argument of another type throws ClassCastException here.
        this.viewModel = (StoreItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        SearchTextModel normalized;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LabeledTextItem viewModel = this.viewModel;
        boolean labelVisible = false;
        // Mask 3 is the model bit (1) or the full-rebind bit (2).
        long boundField3 = 3 & dirtyFlags;
        // Example: an item with a null hint gives labelVisible false. A null item gives a null
        // text model and false, and both are still applied below.
        if (boundField3 != 0 && viewModel != null) {
            normalized = viewModel.getNormalized();
            if (viewModel.getHint() != null) {
                labelVisible = true;
            }
        } else {
            normalized = null;
        }
        if (boundField3 != 0) {
            ViewBindings.bindHighlightedText(this.label, normalized);
            ViewBindings.bindVisible(this.badge, labelVisible);
        }
    }
}
