/*
 * Binds an exclusions info item to a layout with a message and two buttons. setUiState registers
 * the item in slot 0, sets bit 0x1 and requests a rebind. executeBindings reads every value from
 * the item in one pass. It then applies text and visibility to all three views whenever the item
 * bit or the full-rebind bit 0x2 is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.dialog.ExclusionsInfoItem;
import app.reward.ui.RewardIconSelector;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;

import com.ixdabex.honeyandroid.R;

public final class CouponTermsBinding extends DualButtonBinding3 {

    /**
     * Bit 0x1 marks a new or changed item and bit 0x2 a full rebind.
     */
    public long dirtyFlags;

    public CouponTermsBinding(final View v, final DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 4, null, null));
    }

    // Receives the views mapped from the layout.
    private CouponTermsBinding(final View v, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(v, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.message.setTag(null);
        this.root.setTag(null);
        this.secondaryButton.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final Object variable) {
        // A non-null argument must be an ExclusionsInfoItem, or the cast throws
        // ClassCastException.
        this.setUiState((ExclusionsInfoItem) variable);
        return true;
    }

    @Override
    public final void setUiState(final ExclusionsInfoItem uiState) {
        // Slot 0 routes the item's own property notifications to onFieldChange, which sets the
        // same 0x1 bit.
        this.updateRegistration(0, uiState);
        this.viewModel = uiState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExclusionsInfoItem viewModel = this.viewModel;
        // Mask 0x3 joins both bits, and there is no per-view selection: any pending change
        // rewrites all six view properties.
        final long boundFlags = flags & 0x3L;
        int buttonLabel;
        boolean hasPrimary;
        StringResourceModel secondaryInfo;
        boolean hasSecondary;
        StringResourceModel exclusionsInfo;
        // Without an item every view gets the defaults: null text models, hidden views and a zero
        // string resource id.
        if (boundFlags != 0L && viewModel != null) {
            // The current loading-state value picks one of two button label resources through
            // pickByRegion. The value is read once per rebind and is not registered for
            // observation.
            buttonLabel = ((RewardIconSelector) viewModel.getLoadingState().getValue())
                    .pickByRegion(R.string.store_coupons_terms_button_label,
                    R.string.store_coupons_terms_button_label_paypal_legal);
            hasPrimary = viewModel.getHasPrimary();
            secondaryInfo = viewModel.getSecondaryInfo();
            hasSecondary = viewModel.getHasSecondary();
            exclusionsInfo = viewModel.getExclusionsInfo();
        } else {
            secondaryInfo = null;
            buttonLabel = 0;
            hasPrimary = false;
            hasSecondary = false;
            exclusionsInfo = null;
        }
        if (boundFlags != 0L) {
            ViewBindings.bindStringModel(this.primaryButton, exclusionsInfo);
            ViewBindings.bindVisible(this.primaryButton, hasPrimary);
            ViewBindings.bindStringModel(this.message, secondaryInfo);
            ViewBindings.bindVisible(this.message, hasSecondary);
            ViewBindings.bindStringResource(this.secondaryButton, buttonLabel);
            // The secondary button's visibility also follows hasPrimary, while hasSecondary
            // controls only the message.
            ViewBindings.bindVisible(this.secondaryButton, hasPrimary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int presumablyFrequently) {
        // Only slot 0 is registered, and only field id 0 marks it dirty.
        if (localFieldId != 0) {
            return false;
        }
        final ExclusionsInfoItem exclusionsInfoItem = (ExclusionsInfoItem) o;
        if (presumablyFrequently == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
