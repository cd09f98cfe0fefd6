/*
 * Binds two login view models to the sign-in screen: button labels from the terms model's
 * string-resource-id LiveData, the title from its email LiveData and the loading view's visibility
 * from the shared account model's loading LiveData. executeBindings reads each LiveData it needs,
 * registers an observer at a fixed index and rebinds only views whose dirty bits are set. An
 * emission reaches onFieldChange, which sets the bit for that index; replacing a view model sets a
 * wider bit that makes the next pass re-read all of that model's LiveData.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import app.ui.common2.ViewBindings;
import login.LoginSharedViewModel;
import login.LoginViewModel;
import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;

public final class SignInBinding extends LoginBinding {

    /**
     * Ids map to indices 9 through 16; indices 0 through 8 are the tagged views, seventeen in all.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.container, 9);
        viewIndexMap.put(R.id.close_button, 10);
        viewIndexMap.put(R.id.honey_logo, 11);
        viewIndexMap.put(R.id.google_sign_in, 12);
        viewIndexMap.put(R.id.facebook_login, 13);
        viewIndexMap.put(R.id.divider_start, 14);
        viewIndexMap.put(R.id.divider_text, 15);
        viewIndexMap.put(R.id.divider_end, 16);
    }

    /**
     * Bits 0x1 to 0x80 mark emissions from registration indices 0 to 7, 0x100 a new account model,
     * 0x200 a new terms model and 0x400 a full invalidation. The initial -1 is replaced by 0x400
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindingObjects) {
        // The array positions follow mapBindings indices: 10, 12 and 13 come from the id table,
        // and the rest are tagged views whose tags are cleared below.
        super(bindingComponent, view, (MaterialButton) bindingObjects[5], (ImageButton) bindingObjects[10], (MaterialButton) bindingObjects[6], (LoginButton) bindingObjects[13], (MaterialButton) bindingObjects[3], (MaterialButton) bindingObjects[2], (SignInButton) bindingObjects[12], (LoadingView) bindingObjects[8], (MaterialButton) bindingObjects[4], (Button) bindingObjects[7], (TextView) bindingObjects[1]);
        this.emailButton.setTag(null);
        this.signUpButton.setTag(null);
        this.appleButton.setTag(null);
        this.googleFallbackButton.setTag(null);
        this.loadingView.setTag(null);
        ((ScrollView) bindingObjects[0]).setTag(null);
        this.continueButton.setTag(null);
        this.skipButton.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public SignInBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIndexMap));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock so bits set by observers during the pass
            // are kept for the next one.
            this.dirtyFlags = 0;
        }
        LoginSharedViewModel accountViewModel = this.accountViewModel;
        LoginViewModel termsViewModel = this.termsViewModel;

        int termsViewModelAppleButtonTextId = 0;
        boolean accountViewModelIsLoadingInverse = false;
        String termsViewModelEmailString = null;
        int termsViewModelPaypalButtonTextId = 0;
        int termsViewModelIxdaBexButtonTextId = 0;
        int termsViewModelFacebookButtonTextId = 0;
        int termsViewModelGoogleButtonTextId = 0;
        int termsViewModelEmailButtonTextId = 0;
        // One local is reused for every LiveData read in turn; each value is consumed before it is
        // reassigned.
        LiveData t;

        // 0x508 is 0x400|0x100|0x8, so only the loading LiveData, a new account model or a full
        // invalidation re-reads loading. Example: after setAccountViewModel alone the flags are
        // 0x100, which passes this mask but not 0x6f7, so none of the terms values are touched.
        if ((dirtyFlags & 0x508L) != 0) {
            t = (accountViewModel != null) ? accountViewModel.getLoading() : null;
            updateLiveDataRegistration(3, t);
            Boolean temp = (t != null) ? (Boolean) t.getValue() : null;
            // The value is the loading flag itself with no inversion, and safeUnbox turns a null
            // or missing value into false.
            accountViewModelIsLoadingInverse = ViewDataBinding.safeUnbox(temp);
        }

        // 0x6f7 is 0x400|0x200 plus every terms bit, skipping 0x8, so the whole block is skipped
        // when only loading changed.
        if ((dirtyFlags & 0x6f7L) != 0) {
            // Each inner mask is 0x600 plus one emission bit, so for flags 0x20 only the email
            // string is re-read; a null terms model passes null, which unregisters the old
            // observer and leaves the id at 0.
            if ((dirtyFlags & 0x601L) != 0) {
                t = (termsViewModel != null ? termsViewModel.getGoogleButtonTextIdLiveData() : null);
                // The index passed here is the same fieldIndex that onFieldChange maps to this
                // value's bit.
                updateLiveDataRegistration(0, t);
                Integer temp = (t != null) ? (Integer) t.getValue() : null;
                termsViewModelGoogleButtonTextId = ViewDataBinding.safeUnbox(temp);
            }

            if ((dirtyFlags & 0x602L) != 0) {
                t = (termsViewModel != null) ? termsViewModel.getAppleButtonTextIdLiveData() : null;
                updateLiveDataRegistration(1, t);
                Integer temp = (t != null) ? (Integer) t.getValue() : null;
                termsViewModelAppleButtonTextId = ViewDataBinding.safeUnbox(temp);
            }

            if ((dirtyFlags & 0x604L) != 0) {
                t = (termsViewModel != null) ? termsViewModel.getEmailButtonTextIdLiveData() : null;
                updateLiveDataRegistration(2, t);
                Integer temp = (t != null) ? (Integer) t.getValue() : null;
                termsViewModelEmailButtonTextId = ViewDataBinding.safeUnbox(temp);
            }

            if ((dirtyFlags & 0x610L) != 0) {
                t = (termsViewModel != null) ? termsViewModel.getPaypalButtonTextIdLiveData() : null;
                updateLiveDataRegistration(4, t);
                Integer temp = (t != null) ? (Integer) t.getValue() : null;
                termsViewModelPaypalButtonTextId = ViewDataBinding.safeUnbox(temp);
            }

            if ((dirtyFlags & 0x620L) != 0) {
                t = (termsViewModel != null) ? termsViewModel.getEmail() : null;
                updateLiveDataRegistration(5, t);

                // Unlike the ids, the email text stays null when missing rather than being
                // unboxed.
                termsViewModelEmailString = (t != null) ? (String) t.getValue() : null;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                t = (termsViewModel != null) ? termsViewModel.getFacebookButtonTextIdLiveData() : null;
                updateLiveDataRegistration(6, t);

                Integer temp = (t != null) ? (Integer) t.getValue() : null;
                termsViewModelFacebookButtonTextId = ViewDataBinding.safeUnbox(temp);

            }

            if ((dirtyFlags & 0x680L) != 0) {
                t = (termsViewModel != null) ? termsViewModel.getIxdaBexButtonTextIdLiveData() : null;
                updateLiveDataRegistration(7, t);
                Integer temp = (t != null) ? (Integer) t.getValue() : null;
                termsViewModelIxdaBexButtonTextId = ViewDataBinding.safeUnbox(temp);
            }
        }

        // Each view is written under the same mask that read its value, so a skipped read never
        // overwrites a view with a default.
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindings.bindStringResource(this.appleButton, termsViewModelAppleButtonTextId);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindings.bindStringResource(this.emailButton, termsViewModelEmailButtonTextId);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ViewBindings.bindStringResource(this.facebookButton, termsViewModelFacebookButtonTextId);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindings.bindStringResource(this.googleFallbackButton, termsViewModelGoogleButtonTextId);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            ViewBindings.bindVisible(this.loadingView, accountViewModelIsLoadingInverse);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ViewBindings.bindStringResource(this.continueButton, termsViewModelPaypalButtonTextId);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindings.bindStringResource(this.signUpButton, termsViewModelIxdaBexButtonTextId);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, termsViewModelEmailString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including emission bits from onFieldChange, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask, so the next pass re-reads all eight LiveData and
            // rebinds every view.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object fieldValue, int fieldId) {
        // Each case matches a registration index from executeBindings and sets bit 1 <<
        // fieldIndex; fieldId 0 is the value-changed notification and any other id is ignored.
        switch (fieldIndex) {
            case 0: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) fieldValue;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(Object value) {
        // The generic setter only reaches the terms model; the account model is set through
        // setAccountViewModel, and a wrong type throws ClassCastException.
        setTermsViewModel((LoginViewModel) value);
        return true;
    }

    @Override
    public void setAccountViewModel(LoginSharedViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
        synchronized (this) {
            // 0x100 falls only in the loading mask 0x508, so a new account model re-reads just the
            // loading LiveData.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTermsViewModel(LoginViewModel termsViewModel) {
        this.termsViewModel = termsViewModel;
        synchronized (this) {
            // 0x200 falls in 0x6f7 and every inner terms mask but not in 0x508, so all seven terms
            // LiveData are re-read and loading is left alone.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
}
