/*
 * Binds a login and sign-up form to two view models. A shared one supplies a loading LiveData that
 * drives the loading view. An email one supplies LiveData values that enable the submit button,
 * choose its text and the join text, show the email, and switch between the registration views and
 * the forgot-password button. Each LiveData is observed in its own local slot 0 to 6 with a
 * matching dirty bit. New view models set bits 128 and 256, invalidateAll sets 512, and
 * executeBindings rereads and rebinds only the values whose masks meet the pending bits.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.PasswordStrengthMeter;
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

import app.ui.common2.ViewBindings;
import login.EmailLoginViewModel;
import login.LoginSharedViewModel;

public final class LoginFormBinding extends PasswordFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 1 to 64 stand for slots 0 to 6, 128 for a new shared view model, 256 for a new email
     * view model and 512 for a full rebind.
     */
    public long mDirtyFlags;
    /**
     * Text views this class binds itself: 4, 5 and 6 follow the registration flag, 7 shows the
     * email and 9 the join text.
     */
    private final TextView mboundView4, mboundView5, mboundView6, mboundView7, mboundView9;

    static {
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.honey_logo, 12);
        sViewsWithIds.put(R.id.name_text_input, 13);
        sViewsWithIds.put(R.id.username, 14);
        sViewsWithIds.put(R.id.password_text_input, 15);
        sViewsWithIds.put(R.id.password, 16);
        sViewsWithIds.put(R.id.text_password_requirements_case, 17);
        sViewsWithIds.put(R.id.text_password_requirements_number, 18);
        sViewsWithIds.put(R.id.text_password_requirements_count, 19);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginSharedViewModel loginSharedViewModel = this.loginViewModel;
        EmailLoginViewModel signUpViewModel = this.signUpViewModel;
        boolean signUpViewModelIsDataValidGetValueMshared = false;
        int signUpViewModelContinueButtonTextGetValueMsharedContinueButtonText = 0;
        int signUpViewModelJoinButtonTextGetValueMsharedJoinButtonText = 0;
        String signUpViewModelEmailGetValue = null;
        boolean signUpViewModelIsRegistrationGetValueMshared = false;
        boolean signUpViewModelIsNotRegistration = false;
        boolean loginViewModelLoadingGetValueMshared = false;
        // 648 is bits 8, 128 and 512, so loading depends only on the shared view model and never
        // on the email one.
        if ((dirtyFlags & 648) != 0) {
            LiveData loading = loginSharedViewModel != null ? loginSharedViewModel.getLoading() : null;
            updateLiveDataRegistration(3, loading);
            // A null anywhere along the chain leaves loading false, and false is what reaches
            // bindVisible.
            loginViewModelLoadingGetValueMshared = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
        }
        // 887 is every bit except 8 and 128: the email model's slots, the email model itself and a
        // full rebind.
        if ((dirtyFlags & 887) != 0) {
            if ((dirtyFlags & 769) != 0) {
                // Example: a change in isDataValid marks bit 1; 1 & 769 is nonzero while the other
                // masks only meet it through 887, so only the submit button's enabled state is
                // reread and rebound.
                LiveData isDataValid = signUpViewModel != null ? signUpViewModel.isDataValid() : null;
                updateLiveDataRegistration(0, isDataValid);
                signUpViewModelIsDataValidGetValueMshared = ViewDataBinding.safeUnbox(isDataValid != null ? (Boolean) isDataValid.getValue() : null);
            }
            if ((dirtyFlags & 770) != 0) {
                // isRegistration is read here for slot 1 and again below for slot 4, so each
                // slot's bit refreshes only its own views.
                LiveData isRegistration = signUpViewModel != null ? signUpViewModel.isRegistration() : null;
                updateLiveDataRegistration(1, isRegistration);
                // The inner unbox turns null into false before negation, so a missing value yields
                // true and the forgot-password button is bound as visible.
                signUpViewModelIsNotRegistration = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isRegistration != null ? (Boolean) isRegistration.getValue() : null));
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData continueButtonText = signUpViewModel != null ? signUpViewModel.getContinueButtonText() : null;
                updateLiveDataRegistration(2, continueButtonText);
                // A missing text id unboxes to 0 and is passed on as a resource id.
                signUpViewModelContinueButtonTextGetValueMsharedContinueButtonText = ViewDataBinding.safeUnbox(continueButtonText != null ? (Integer) continueButtonText.getValue() : null);
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData isRegistration2 = signUpViewModel != null ? signUpViewModel.isRegistration() : null;
                updateLiveDataRegistration(4, isRegistration2);
                signUpViewModelIsRegistrationGetValueMshared = ViewDataBinding.safeUnbox(isRegistration2 != null ? (Boolean) isRegistration2.getValue() : null);
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData email = signUpViewModel != null ? signUpViewModel.getEmail() : null;
                updateLiveDataRegistration(5, email);
                signUpViewModelEmailGetValue = email != null ? (String) email.getValue() : null;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData joinButtonText = signUpViewModel != null ? signUpViewModel.getJoinButtonText() : null;
                updateLiveDataRegistration(6, joinButtonText);
                signUpViewModelJoinButtonTextGetValueMsharedJoinButtonText = ViewDataBinding.safeUnbox(joinButtonText != null ? (Integer) joinButtonText.getValue() : null);
            }
        }
        // Each apply step uses the same mask that guarded its read above, so a view is only
        // rebound with a value reread in this pass.
        if ((dirtyFlags & 648) != 0) {
            ViewBindings.bindVisible(this.loadingView, loginViewModelLoadingGetValueMshared);
        }
        if ((dirtyFlags & 769) != 0) {
            this.submitButton.setEnabled(signUpViewModelIsDataValidGetValueMshared);
        }
        if ((dirtyFlags & 772) != 0) {
            ViewBindings.bindStringResource(this.submitButton, signUpViewModelContinueButtonTextGetValueMsharedContinueButtonText);
        }
        if ((dirtyFlags & 784) != 0) {
            // The strength meter and the three texts tagged in slots 3 to 5 share one visibility
            // value.
            ViewBindings.bindVisible(this.strengthMeter, signUpViewModelIsRegistrationGetValueMshared);
            ViewBindings.bindVisible(this.mboundView4, signUpViewModelIsRegistrationGetValueMshared);
            ViewBindings.bindVisible(this.mboundView5, signUpViewModelIsRegistrationGetValueMshared);
            ViewBindings.bindVisible(this.mboundView6, signUpViewModelIsRegistrationGetValueMshared);
        }
        if ((dirtyFlags & 770) != 0) {
            ViewBindings.bindVisible(this.forgotPasswordButton, signUpViewModelIsNotRegistration);
        }
        if ((dirtyFlags & 832) != 0) {
            // Uses the int overload, so the value is treated as a string resource id.
            this.mboundView9.setText(signUpViewModelJoinButtonTextGetValueMsharedJoinButtonText);
        }
        if ((dirtyFlags & 800) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, signUpViewModelEmailGetValue);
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
            // Bit 512 is part of every mask in executeBindings, so this rebinds everything.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    public LoginFormBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 20 slots: 0 to 9 are tagged views, 10 to 19 are the mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout before the superclass is constructed.
    private LoginFormBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives the close button (11), loading view (9), submit button (6), the
        // input layouts and edit texts (13 to 16), the strength meter (2) and the tagged texts;
        // the container (10) and logo (12) are kept by no field.
        super(bindingComponent, root, (ImageButton) bindings[11], (LoadingView) bindings[9], (MaterialButton) bindings[6], (TextInputLayout) bindings[13], (TextInputEditText) bindings[14], (PasswordStrengthMeter) bindings[2], (TextInputLayout) bindings[15], (UnderlinedButton) bindings[7], (Button) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (TextView) bindings[1], (TextInputEditText) bindings[16]);
        // These reuse slots already given to the superclass, so both refer to the same view
        // objects.
        this.mboundView4 = (TextView) bindings[3];
        this.mboundView5 = (TextView) bindings[4];
        this.mboundView6 = (TextView) bindings[5];
        this.mboundView7 = (TextView) bindings[1];
        this.mboundView9 = (TextView) bindings[8];
        // The requirement texts come from id-mapped slots and are assigned here but not
        // tag-cleared below.
        this.textPasswordRequirementsCase = (TextView) bindings[17];
        this.textPasswordRequirementsNumber = (TextView) bindings[18];
        this.textPasswordRequirementsCount = (TextView) bindings[19];
        this.mDirtyFlags = -1;
        this.loadingView.setTag(null);
        this.submitButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.strengthMeter.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.mboundView9.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field owns one dirty bit, in the order of its local field id.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 1;
                break;
            case 1:
                flag = 2;
                break;
            case 2:
                flag = 4;
                break;
            case 3:
                flag = 8;
                break;
            case 4:
                flag = 16;
                break;
            case 5:
                flag = 32;
                break;
            case 6:
                flag = 64;
                break;
            default:
                return false;
        }
        // Only fieldId 0 marks a bit; other ids return false and request nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object variable) {
        // Every variable is treated as the email view model; the shared one can only be set
        // through setLoginViewModel.
        setSignUpViewModel((EmailLoginViewModel) variable);
        return true;
    }

    @Override
    public final void setLoginViewModel(LoginSharedViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
        synchronized (this) {
            // Bit 128 rereads loading and moves the slot 3 listener to the new model's LiveData.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setSignUpViewModel(EmailLoginViewModel signUpViewModel) {
        this.signUpViewModel = signUpViewModel;
        synchronized (this) {
            // Bit 256 rereads all six email model values and reregisters slots 0, 1, 2, 4, 5 and
            // 6.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
