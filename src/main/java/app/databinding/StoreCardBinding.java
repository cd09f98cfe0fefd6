/*
 * Binds a StoreItem to a store card whose content area includes a store badge layout with its own
 * nested binding. The item is in observable slot 2, its selection flag and store LiveData in slots
 * 1 and 3, and the badge binding in slot 0. Each change sets a dirty bit and requests a rebind.
 * executeBindings then re-reads only the values whose bits are set, toggles button and text
 * visibility, feeds store data to the badge and finally runs the badge's own bindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;

import app.ui.common2.ViewBindings;
import explore.StoreItem;

public final class StoreCardBinding extends ButtonCardBinding
{
    /**
     * Seven binding slots; the content layout in slot 1 includes the store badge layout, whose
     * binding fills slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit 0x1 is the badge, 0x2 the selection, 0x4 the item, 0x8 the store LiveData and 0x10 a
     * full refresh.
     */
    public long mDirtyFlags;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        StoreCardBinding.sIncludes.setIncludes(1, new int[] { 6 }, new int[] { R.layout.store_badge }, new String[] { "store_badge" });
    }
    
    public StoreCardBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, StoreCardBinding.sIncludes, null));
    }
    
    private StoreCardBinding(final View view, final DataBindingComponent bindingComponent, final Object[] array) {
        // Slot 4 is the primary button, 5 the secondary button, 3 and 2 the two text views, 6 the
        // badge binding and 0 the card root.
        super(bindingComponent, view, (MaterialButton)array[4], (TextView)array[3], (ImageFrameBinding)array[6], (TextView)array[2], (RelativeLayout)array[1], (CardView)array[0], (AppCompatButton)array[5]);
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        final ViewDataBinding headerView = this.headerView;
        if (headerView != null) {
            // Linking the badge binding to this one routes its rebind requests through this
            // binding.
            headerView.mContainingBinding = this;
        }
        this.subtitleText.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.card.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.headerView.setLifecycleOwner(owner);
    }
    
    /**
     * Only field id 0, a whole-object change, marks the slot's bit and returns true; any other id
     * is ignored.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final LiveData liveData = (LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                final StoreItem storeItem = (StoreItem)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                final LiveData liveData2 = (LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final ImageFrameBinding imageFrameBinding = (ImageFrameBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every mask in executeBindings contains it, so a full refresh
            // recomputes everything. The badge is invalidated on its own.
            this.mDirtyFlags = 16L;
        }
        this.headerView.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final Object o) {
        this.setModel((StoreItem)o);
        return true;
    }
    
    @Override
    public final void setModel(final StoreItem model) {
        // Observing the item in slot 2 makes its property changes call onFieldChange with n equal
        // to 2.
        this.updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StoreItem model = this.model;
        String id;
        String s3;
        boolean b2;
        String subtitle;
        String s;
        boolean b;
        // Mask 0x1E leaves out 0x1, because a badge change needs no local work; the badge runs its
        // own bindings at the end.
        if ((0x1EL & dirtyFlags) != 0L) {
            // Store id, logo URL and name are read from getStore() when the item bit or the full
            // bit is set; a null item or store yields nulls.
            if ((dirtyFlags & 0x14L) != 0x0L) {
                Store store = null;
                if (model != null) {
                    store = model.getStore();
                }
                if (store != null) {
                    id = store.getStoreId();
                    s = store.getLogoUrl();
                    subtitle = store.getName();
                }
                else {
                    subtitle = null;
                    s = null;
                    id = null;
                }
            }
            else {
                subtitle = null;
                s = null;
                id = null;
            }
            if ((dirtyFlags & 0x16L) != 0x0L) {
                LiveData c = null;
                if (model != null) {
                    // For example, selected true gives b2 true and b false, so only the secondary
                    // button shows. A null or unset value unboxes to false, which shows the
                    // primary button, texts and badge instead.
                    c = model.isSelected();
                }
                // Re-registering on each pass moves slot 1's observer to the current item's
                // selection LiveData.
                this.updateLiveDataRegistration(1, c);
                b2 = ViewDataBinding.safeUnbox((c != null) ? (Boolean)c.getValue() : null);
                b = ViewDataBinding.safeUnbox(!b2);
            }
            else {
                b = false;
                b2 = false;
            }
            // The subtitle text comes from a second store source, getStoreLiveData observed in
            // slot 3, not from getStore().
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData c3 = null;
                if (model != null) {
                    c3 = model.getStoreLiveData();
                }
                this.updateLiveDataRegistration(3, c3);
                Store store2 = null;
                if (c3 != null) {
                    store2 = (Store)c3.getValue();
                }
                if (store2 != null) {
                    s3 = store2.getName();
                }
                else {
                    s3 = null;
                }
            }
            else {
                s3 = null;
            }
        }
        else {
            b2 = false;
            s = null;
            s3 = null;
            b = false;
            subtitle = null;
            id = null;
        }
        if ((dirtyFlags & 0x16L) != 0x0L) {
            ViewBindings.bindVisible(this.primaryButton, b);
            ViewBindings.bindVisible((TextView)this.titleText, b);
            ViewBindings.bindVisible(this.headerView.getRoot(), b);
            ViewBindings.bindVisible((TextView)this.subtitleText, b);
            ViewBindings.bindVisible(this.secondaryButton, b2);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // The store name goes to the badge subtitle and the logo URL to its label.
            this.headerView.setSubtitle(subtitle);
            this.headerView.setLabel(s);
            // The card's tag is overwritten with the store id, or with null when there is no
            // store.
            this.card.setTag((Object)id);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, s3);
        }
        // Runs the badge binding's pending updates after this binding's own views are set.
        this.headerView.executeBindingsInternal();
    }
}
