/*
 * Shows or hides two badge views according to two LiveData booleans on a ProductOfferViewModel.
 * setViewModel goes through setVariable, which stores the model and sets bit 0x4. LiveData updates
 * reach onFieldChange and set 0x1 or 0x2. executeBindings takes and clears the flags, re-registers
 * the observers and applies visibility to each badge whose mask matches. All flag access happens
 * under synchronized(this).
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.product.offer.ProductOfferViewModel;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.dorbeToBadge.DorbeToBadgeView;
import com.ixdabex.honeyandroid.ui.components.product.offer.offerBadge.OfferBadgeView;

public final class OfferBadgeBinding extends app.databinding.BadgeBinding {

    public OfferBadgeBinding(View root, DataBindingComponent bindingComponent) {
        // No id map: the root frame at slot 0 and the badges at slots 1 and 2 are all found
        // through binding tags.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OfferBadgeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (DorbeToBadgeView) bindings[1], (OfferBadgeView) bindings[2]);
        this.dorbeToBadge.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.offerBadge.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(ProductOfferViewModel viewModel) {
        setVariable(viewModel);
    }

    @Override
    public final boolean setVariable(Object variable) {
        // An argument that is not a ProductOfferViewModel throws ClassCastException. Null is
        // accepted, and both LiveData reads then give null, which unboxes to false.
        mViewModel = (ProductOfferViewModel) variable;
        synchronized(this) {
            // Only the model bit is set. Masks 0xd and 0xe both contain 0x4, so both badges are
            // refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // localFieldId matches the ids given to updateLiveDataRegistration below: 0 is
        // dorbeToVisible and 1 is offerVisible. Other ids are ignored.
        switch (localFieldId) {
            case 0: {
                LiveData viewModelDorbeToVisible = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData viewModelOfferVisible = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelDorbeToVisible = null;
        LiveData viewModelOfferVisible = null;
        Boolean viewModelOfferVisibleGetValue = null;
        Boolean viewModelDorbeToVisibleGetValue = null;
        boolean viewModelDorbeToVisibleGetValueBoolean = false;
        ProductOfferViewModel viewModel = mViewModel;
        boolean viewModelOfferVisibleGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers dorbeToVisible 0x1, model 0x4 and full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dorbeToVisible
                    viewModelDorbeToVisible = viewModel.dorbeToVisible;
                }
                // Moves the observer from the old LiveData to the current one. A null model passes
                // null, which stops observation.
                updateLiveDataRegistration(0, viewModelDorbeToVisible);

                if (viewModelDorbeToVisible != null) {
                    // read viewModel.dorbeToVisible.getValue()
                    viewModelDorbeToVisibleGetValue = (Boolean) viewModelDorbeToVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData yields false.
                viewModelDorbeToVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelDorbeToVisibleGetValue);
            }
            // Mask 0xe covers offerVisible 0x2, model 0x4 and full 0x8. For example, when only 0x2
            // is set, the dorbeTo branch above is skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.offerVisible
                    viewModelOfferVisible = viewModel.offerVisible;
                }
                updateLiveDataRegistration(1, viewModelOfferVisible);

                if (viewModelOfferVisible != null) {
                    // read viewModel.offerVisible.getValue()
                    viewModelOfferVisibleGetValue = (Boolean) viewModelOfferVisible.getValue();
                }
                viewModelOfferVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelOfferVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.bindVisible(this.dorbeToBadge, viewModelDorbeToVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The offer badge goes through bindInvisible rather than bindVisible, with the boolean
            // read from offerVisible.
            ViewBindings.bindInvisible(this.offerBadge, viewModelOfferVisibleGetValueBoolean);
        }
    }

    // dirty flag: 0x1 viewModel.dorbeToVisible, 0x2 viewModel.offerVisible, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
