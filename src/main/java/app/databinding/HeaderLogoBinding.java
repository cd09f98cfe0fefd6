/*
 * Binds a header layout whose label shows the text of a SingleTextItem. setViewModel and the two
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears the bits, re-subscribes to the item's LiveData text and copies its current value into
 * the label. Bit 0x1 marks a new or changed item, 0x2 a changed text value and 0x4 a full refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixdabex.honeyandroid.R;

import app.listitems.SingleTextItem;

public final class HeaderLogoBinding extends RelativeTextBinding {
    public static final SparseIntArray viewsById;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.h_logo, 2);
        viewsById.put(com.appsflyer.R.id.title, 3);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The array has four slots. Slots 0 and 1 hold the bound container and label, and slots 2 and
     * 3 are filled through viewsById.
     */
    public HeaderLogoBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(
                root, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, null, viewsById)
        );
    }

    private HeaderLogoBinding(@NonNull View root, DataBindingComponent bindingComponent,
                              @NonNull Object[] bindings) {
        super(
                root, (RelativeLayout) bindings[0],
                (TextView) bindings[1], bindingComponent
        );
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets variable of defined name in XML or generated Binding class.
     */
    @Override
    public final boolean setVariable(@Nullable Object variable) {
        // Any non-null value that is not a SingleTextItem makes this cast throw
        // ClassCastException.
        setViewModel((SingleTextItem) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable SingleTextItem data) {
        // Registering at local field 0 moves the change listener from the previous item to this
        // one, so later changes of the item reach onChangeViewModel.
        updateRegistration(0, data);
        this.viewModel = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    /**
     * Binds data.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        SingleTextItem viewModelLocal;
        LiveData<String> viewModelTextLocal = null;
        String viewModelTextGetValueViewModel = null;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        viewModelLocal = viewModel;
        // 0x7 covers every bit, so any pending change reads the text again. For example, a
        // LiveData emission sets only 0x2 and still passes this test.
        if ((dirtyFlagsLocal & 0x7L) != 0) {

            if (viewModelLocal != null) {
                // read ViewModel.text
                viewModelTextLocal = viewModelLocal.getText();
            }
            // Re-registering on each pass follows a replaced LiveData and drops the old one. A
            // null item or null text clears the registration.
            updateLiveDataRegistration(1, viewModelTextLocal);

            if (viewModelTextLocal != null) {
                // read ViewModel.text value
                viewModelTextGetValueViewModel = viewModelTextLocal.getValue();
            }
        }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            // A null item or a null text value passes a null string to the label.
            TextViewBindingAdapter.setText(
                    this.label, viewModelTextGetValueViewModel
            );
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x4 alone still passes the 0x7 test
            // in executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SingleTextItem) object, fieldId);
            case 1:
                return onChangeViewModelText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SingleTextItem ViewModel, int fieldId) {
        // Field id 0 means the whole observable changed, and it is the only case that marks the
        // item dirty. Returning true tells the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(LiveData<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
