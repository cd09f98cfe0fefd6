/*
 * Binds a LegalAgreementViewModel to a legal agreement screen. It shows one of two legal views
 * depending on isInternational and sets a title from a string resource id. setViewModel, also
 * reached through setVariable, stores the model and sets bit 0x4. The isInternational LiveData and
 * the legalAgreementText ObservableInt report through onFieldChange as 0x1 and 0x2.
 * executeBindings takes and clears the flags, re-registers both observers and writes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.common2.ViewBindings;
import app.ui.legal.LegalAgreementViewModel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;

public final class RegisterBinding extends app.databinding.UnderlinedButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id take slots 4 to 9. The root at 0 and the views at slots 1 to 3 are
        // found through binding tags.
        sViewsWithIds.put(R.id.register_legal_cancel_button, 4);
        sViewsWithIds.put(R.id.register_image, 5);
        sViewsWithIds.put(R.id.register_legal_title, 6);
        sViewsWithIds.put(R.id.tos_link, 7);
        sViewsWithIds.put(R.id.privacy_policy_link, 8);
        sViewsWithIds.put(R.id.complete_signup, 9);
    }

    public RegisterBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private final View domesticLegal, internationalLegal;
    private final TextView legalTitle;

    private RegisterBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[9], (UnderlinedButton) bindings[3], (CheckBox) bindings[2],
                (UnderlinedButton) bindings[8], (ImageButton) bindings[4], (UnderlinedButton) bindings[7],
                (CheckBox) bindings[1]);
        // The objects in slots 1, 2 and 3 are the same ones handed to the base constructor. They
        // are kept here a second time as the domestic view, the international view and the legal
        // title.
        this.domesticLegal = (View) bindings[1];
        this.internationalLegal = (View) bindings[2];
        this.legalTitle = (TextView) bindings[3];
        // openUsePolicy is looked up by id under root rather than through the bindings array.
        // findViewById returns null when no such view exists.
        this.openUsePolicy = root.findViewById(R.id.use_policy_link);
        // These views are only type-checked; the base class does not keep them.
        ImageView registerImage = (ImageView) bindings[5];
        TextView registerLegalTitle = (TextView) bindings[6];
        this.domesticLegal.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.internationalLegal.setTag(null);
        this.legalTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // An argument that is not a LegalAgreementViewModel throws ClassCastException.
        setViewModel((LegalAgreementViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(LegalAgreementViewModel viewModel) {
        // The model itself is not registered as an observable here. Only its two fields are
        // observed, inside executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Both view masks, 0xd and 0xe, contain 0x4, so a new model refreshes all three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        requestRebind();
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
        // localFieldId 0 is the isInternational LiveData and 1 is the legalAgreementText
        // ObservableInt, matching the ids used when registering them.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData viewModelIsInternational = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.databinding.ObservableInt viewModelLegalAgreementText = (androidx.databinding.ObservableInt) object;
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
            // Copying and clearing under the lock keeps a change made during binding from being
            // lost.
            mDirtyFlags = 0;
        }
        LiveData viewModelIsInternational = null;
        androidx.databinding.ObservableInt viewModelLegalAgreementText = null;
        Boolean viewModelIsInternationalGetValue = null;
        int viewModelLegalAgreementTextGet = 0;
        boolean viewModelIsInternationalBoolean = false;
        LegalAgreementViewModel viewModel = mViewModel;
        boolean notViewModelIsInternational = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers isInternational 0x1, model 0x4 and full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInternational
                    viewModelIsInternational = viewModel.isInternational();
                }
                // Moves the observer to the current LiveData. A null model passes null and stops
                // observation.
                updateLiveDataRegistration(0, viewModelIsInternational);

                if (viewModelIsInternational != null) {
                    // read viewModel.isInternational.getValue()
                    viewModelIsInternationalGetValue = (Boolean) viewModelIsInternational.getValue();
                }
                // A null model or an unset value unboxes to false.
                viewModelIsInternationalBoolean = ViewDataBinding.safeUnbox(viewModelIsInternationalGetValue);
                // This is always the opposite of viewModelIsInternationalBoolean, so exactly one
                // of the two legal views receives true.
                notViewModelIsInternational = ViewDataBinding.safeUnbox(!viewModelIsInternationalBoolean);
            }
            // Mask 0xe covers legalAgreementText 0x2, model 0x4 and full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.legalAgreementText
                    viewModelLegalAgreementText = viewModel.getLegalAgreementText();
                }
                // ObservableInt is a data binding Observable, so it is registered with
                // updateRegistration rather than the LiveData variant. Its changes arrive as field
                // 1.
                updateRegistration(1, viewModelLegalAgreementText);

                if (viewModelLegalAgreementText != null) {
                    // The resource id stays 0 when the model or the field is null, and
                    // bindStringResource then receives 0.
                    viewModelLegalAgreementTextGet = viewModelLegalAgreementText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // For example, when isInternational is true the domestic view gets false and the
            // international view gets true. With a null model the reverse happens.
            ViewBindings.bindVisible(this.domesticLegal, notViewModelIsInternational);
            ViewBindings.bindVisible(this.internationalLegal, viewModelIsInternationalBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.bindStringResource(this.legalTitle, viewModelLegalAgreementTextGet);
        }
    }

    // dirty flag: 0x1 viewModel.isInternational, 0x2 viewModel.legalAgreementText, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
