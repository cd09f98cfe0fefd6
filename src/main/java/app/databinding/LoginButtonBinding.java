/*
 * Switches between a login button and a logged-in container, based on a Boolean LiveData on
 * AllaTraViewModel. setViewModel stores the view model and marks bit 2. executeBindings observes
 * the view model's userIdLiveData under local id 0, so each value it emits sets bit 1 and triggers
 * another pass. The view model object itself is not observed; only that LiveData is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.ViewBindings;
import allatra.AllaTraViewModel;

public final class LoginButtonBinding extends LoginButtonBindingBase {
    /**
     * Maps a view id to its slot in objArr, so mapBindings finds the login button by its id rather
     * than by a binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags = -1L;
    public final LinearLayout loggedInContainer;

    static {
        viewIds.put(R.id.login_button, 3);
    }

    public LoginButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LoginButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objArr) {
        // objArr[3] is the login button (found through viewIds), [1] the RecyclerView, [0] the
        // FrameLayout root, and [2] the logged-in container kept in this class.
        super(root, (Button) objArr[3], (RecyclerView) objArr[1], bindingComponent);
        this.loginButton.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.loggedInContainer = (LinearLayout) objArr[2];
        this.loggedInContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4, together with 1 (the LiveData) and 2 (the view model), is covered by mask 7
            // in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 must match updateLiveDataRegistration(0, userIdLiveData) in h().
                return onUserIdChange((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onUserIdChange(LiveData localData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object variableId) {
        // Throws ClassCastException for any argument that is not an AllaTraViewModel, and always
        // reports the variable as handled.
        setViewModel((AllaTraViewModel) variableId);
        return true;
    }

    @Override
    public final void setViewModel(AllaTraViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AllaTraViewModel viewModel = this.viewModel;
        boolean loggedOut = false;
        boolean loggedIn;

        if ((dirtyFlags & 7) != 0) {
            LiveData userIdLiveData = viewModel != null ? viewModel.userIdLiveData : null;
            updateLiveDataRegistration(0, userIdLiveData);
            // A null view model, a null LiveData or a null value all give loggedIn false. For
            // example, a value of true gives loggedIn true and loggedOut false, so the button is
            // hidden and the container is shown.
            loggedIn = ViewDataBinding.safeUnbox(userIdLiveData != null ? (Boolean) userIdLiveData.getValue() : null);
            loggedOut = ViewDataBinding.safeUnbox(!loggedIn);
        } else {
            loggedIn = false;
        }
        // Both views are set in the same pass and always receive opposite values.
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.bindVisible(this.loginButton, loggedOut);
            ViewBindings.bindVisible(this.loggedInContainer, loggedIn);
        }
    }
}
