/*
 * Binds a CollectionItem to a carousel header made of a title TextView, a button and a
 * RecyclerView scroll area. setState, also reached through setVariable, observes the item and sets
 * bit 0x8. The item's three LiveData report through onFieldChange as bits 0x1, 0x2 and 0x4.
 * executeBindings takes and clears the flags, reads the parts whose bits are set, re-registers the
 * observers and writes the title text, the title visibility and the button text. refresh does
 * nothing in this class.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.CollectionItem;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;

public final class ProductCarouselBinding extends app.databinding.ListBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll area is found by id at slot 3. The root at 0, the title at 1 and the button
        // at 2 come from binding tags.
        sViewsWithIds.put(R.id.product_carousel_scroll_area, 3);
    }

    public ProductCarouselBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProductCarouselBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[1], (AppCompatButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // An argument that is not a CollectionItem throws ClassCastException.
        setState((CollectionItem) variable);
        return true;
    }

    @Override
    public final void refresh() {}

    @Override
    public final void setState(CollectionItem CollectionItem) {
        // Observes the item as local field 3, so its own change notifications set 0x8 through
        // onFieldChange.
        updateRegistration(3, CollectionItem);
        this.collection = CollectionItem;
        synchronized(this) {
            // All three view masks (0x29, 0x2a and 0x2c) include 0x8, so a new item refreshes
            // everything.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit here is 0x20. Bit 0x10 is neither set nor tested in this class.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // A field id of 0 reports a change of the whole observable.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration ids: 0 is linkLiveData, 1 labelLiveData, 2
        // hasLinkLiveData and 3 the item.
        switch (localFieldId) {
            case 0: {
                LiveData stateLinkLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData stateLabelLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData stateHasLinkLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                CollectionItem state = (CollectionItem) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made during binding schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData stateLabelLiveData = null;
        LiveData stateHasLinkLiveData = null;
        CollectionItem state = collection;
        Boolean stateHasLinkLiveDataGetValue = null;
        String stateLabelLiveDataGetValue = null;
        LiveData stateLinkLiveData = null;
        String stateLinkLiveDataGetValue = null;
        boolean stateHasLinkLiveDataGetValueBoolean = false;

        // 0x2f is the union of every bit this class uses.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Mask 0x29 covers link 0x1, item 0x8 and full 0x20.
            if ((dirtyFlags & 0x29L) != 0) {
                if (state != null) {
                    // read state.linkLiveData
                    stateLinkLiveData = state.getLinkLiveData();
                }
                // Moves the observer to the current link LiveData. A null item or null LiveData
                // stops observation.
                updateLiveDataRegistration(0, stateLinkLiveData);

                if (stateLinkLiveData != null) {
                    // read state.linkLiveData.getValue()
                    stateLinkLiveDataGetValue = (String) stateLinkLiveData.getValue();
                }
            }
            // Mask 0x2a covers label 0x2, item 0x8 and full 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (state != null) {
                    // read state.labelLiveData
                    stateLabelLiveData = state.getLabelLiveData();
                }
                updateLiveDataRegistration(1, stateLabelLiveData);

                if (stateLabelLiveData != null) {
                    // read state.labelLiveData.getValue()
                    stateLabelLiveDataGetValue = (String) stateLabelLiveData.getValue();
                }
            }
            // Mask 0x2c covers hasLink 0x4, item 0x8 and full 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (state != null) {
                    // read state.hasLinkLiveData
                    stateHasLinkLiveData = state.getHasLinkLiveData();
                }
                updateLiveDataRegistration(2, stateHasLinkLiveData);

                if (stateHasLinkLiveData != null) {
                    // read state.hasLinkLiveData.getValue()
                    stateHasLinkLiveDataGetValue = (Boolean) stateHasLinkLiveData.getValue();
                }
                // A null item or an unset value becomes false, and false is then passed to
                // bindVisible.
                stateHasLinkLiveDataGetValueBoolean = ViewDataBinding.safeUnbox(stateHasLinkLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The title shows the link value, while the label value goes to the button below.
            TextViewBindingAdapter.setText(this.title, stateLinkLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Title visibility follows hasLinkLiveData separately from the title's text. For
            // example, a hasLink change (0x4) updates only visibility.
            ViewBindings.bindVisible(this.title, stateHasLinkLiveDataGetValueBoolean);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.button, stateLabelLiveDataGetValue);
        }
    }

    // dirty flag: 0x1 state.linkLiveData, 0x2 state.labelLiveData, 0x4 state.hasLinkLiveData, 0x8 state, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
