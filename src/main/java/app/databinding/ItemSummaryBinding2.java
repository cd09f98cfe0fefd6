/*
 * Shows four resource ids from one observable holder: an image, a title, a subtitle and the text
 * of an action button. setViewModel registers the holder in slot 0, so both a new holder and any
 * change it reports set bit 1, while invalidateAll sets bit 2. executeBindings rereads all four
 * ids whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

import app.ui.common2.ViewBindings;
import core.resources.ResourceIds;

public final class ItemSummaryBinding2 extends ActionBinding {
    /**
     * Bit 1 means the holder changed or was replaced; bit 2 means a full rebind.
     */
    public long mDirtyFlags;
    /**
     * The image view in slot 1, which the superclass does not hold.
     */
    public final ImageView mboundView1;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResourceIds viewModel = this.viewModel;
        int viewModelSecondIdGetValueMsharedSecondId = 0;
        int viewModelFirstIdGetValueMsharedFirstId = 0;
        int viewModelThirdIdGetValueMsharedThirdId = 0;
        int viewModelFourthIdGetValueMsharedFourthId = 0;
        // 3 covers both bits, so any pending work rebinds all four views together.
        if ((dirtyFlags & 3) != 0) {
            Integer firstId = viewModel != null ? viewModel.getFirstId() : null;
            Integer fourthId = viewModel != null ? viewModel.getFourthId() : null;
            Integer secondId = viewModel != null ? viewModel.getSecondId() : null;
            Integer thirdId = viewModel != null ? viewModel.getThirdId() : null;
            // A null holder or a null id unboxes to 0, and that 0 is passed on as the resource id.
            viewModelFirstIdGetValueMsharedFirstId = ViewDataBinding.safeUnbox(firstId);
            viewModelFourthIdGetValueMsharedFourthId = ViewDataBinding.safeUnbox(fourthId);
            viewModelSecondIdGetValueMsharedSecondId = ViewDataBinding.safeUnbox(secondId);
            viewModelThirdIdGetValueMsharedThirdId = ViewDataBinding.safeUnbox(thirdId);
        }
        if ((dirtyFlags & 3) != 0) {
            // The fourth id sets the button text, the first the image, the third the title and the
            // second the subtitle.
            ViewBindings.bindStringResource(this.actionButton, viewModelFourthIdGetValueMsharedFourthId);
            ViewBindings.bindImageResource(this.mboundView1, viewModelFirstIdGetValueMsharedFirstId);
            ViewBindings.bindStringResource(this.titleView, viewModelThirdIdGetValueMsharedThirdId);
            ViewBindings.bindStringResource(this.subtitleView, viewModelSecondIdGetValueMsharedSecondId);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public ItemSummaryBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No ids are mapped; all five slots come from tagged views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private ItemSummaryBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 is the button, slots 3 and 2 are the two texts, and slot 0 is the root layout.
        super(bindingComponent, root, (MaterialButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the holder, is observed.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        setViewModel((ResourceIds) variable);
        return true;
    }

    @Override
    public final void setViewModel(ResourceIds viewModel) {
        // Registering before storing moves the listener from any previous holder to the new one; a
        // null holder just drops the old listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
