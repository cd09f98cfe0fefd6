/*
 * Binds three text views and an included action_buttons binding used as the container. Each setter
 * stores a value, sets its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings snapshots and clears the bits. For each setter bit, or the full-rebind bit 512,
 * it forwards the stored value either to a text view or to a container setter. The container
 * shares this binding's lifecycle owner, invalidation and pending state, and its own bind runs at
 * the end of every pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.BindingViewModel;
import app.ui.common2.ViewBindings;

public final class TopIconActionButtonsBinding extends ProductInfoBinding3 {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bits: 1 buttons include changed, 2 to 256 one for each setter below, 512 full rebind. -1
     * sets all of them before the first bind.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"action_buttons"};
        // The include sits inside the root at slot 0 and takes slot 4; top_icon is found by ID at
        // slot 5.
        INCLUDED_LAYOUTS.setIncludes(0, new int[]{4}, new int[]{R.layout.action_buttons}, layouts);
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.top_icon, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 512. Every mask tested in executeBindings contains 512, so one call
            // rebinds every view.
            this.mDirtyFlags = 512L;
        }
        this.container.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Returns false, so nothing is accepted through the generic path; values arrive only
        // through the typed setters.
        return false;
    }

    @Override
    public final void setFilter(BindingViewModel Filter) {
        this.filter = Filter;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.price = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.storeName = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setStoreName(String StoreName) {
        this.subtitle = StoreName;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void setImageUrl(String ImageUrl) {
        this.title = ImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void setPrice(String Price) {
        this.imageUrl = Price;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setHasDiscount(boolean HasDiscount) {
        this.hasDiscount = HasDiscount;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public TopIconActionButtonsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private TopIconActionButtonsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ButtonsBinding) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[5]);
        ViewDataBinding containedLayout = this.container;
        if (containedLayout != null) {
            // Linking the container to this binding makes its rebind requests go through this
            // parent.
            containedLayout.mContainingBinding = this;
        }
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.priceView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the buttons include, is handled. Its bit 1 is not tested by
        // executeBindings, which runs the include's bind on every pass regardless.
        if (localFieldId != 0) {
            return false;
        }
        ButtonsBinding buttons = (ButtonsBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String price = this.price;
        String imageUrl = this.imageUrl;
        boolean hasDiscount = this.hasDiscount;
        boolean selected = this.selected;
        BindingViewModel filter = this.filter;
        String title = this.title;
        String storeName = this.storeName;
        String subtitle = this.subtitle;
        // Each mask pairs one setter bit with 512, for example 514 = 512|2 and 768 = 512|256. A
        // value is therefore re-applied either when its setter ran or on a full rebind.
        long j = 514 & dirtyFlags;
        long j2 = 516 & dirtyFlags;
        long j3 = 520 & dirtyFlags;
        long j4 = 528 & dirtyFlags;
        long j5 = 576 & dirtyFlags;
        long j6 = 640 & dirtyFlags;
        long j7 = 768 & dirtyFlags;
        // 544 = 512|32: the filter becomes the container's style.
        if ((dirtyFlags & 544) != 0) {
            this.container.setStyle(filter);
        }
        if (j6 != 0) {
            this.container.setSubtitle(storeName);
        }
        // The container is made visible only on a full rebind; no setter here changes its
        // visibility.
        if ((dirtyFlags & 512) != 0) {
            this.container.setVisible(Boolean.TRUE);
        }
        if (j2 != 0) {
            this.container.setTitle(imageUrl);
        }
        if (j4 != 0) {
            this.container.setExpanded(selected);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.titleView, price);
        }
        if (j3 != 0) {
            // The title view's visibility follows the hasDiscount flag under mask 520 = 512|8,
            // while its text follows mask 514.
            ViewBindings.bindVisible(this.titleView, hasDiscount);
        }
        if (j7 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (j5 != 0) {
            TextViewBindingAdapter.setText(this.priceView, title);
        }
        // Runs the container's bind last so it binds the values passed to it in this pass.
        this.container.executeBindingsInternal();
    }
}
