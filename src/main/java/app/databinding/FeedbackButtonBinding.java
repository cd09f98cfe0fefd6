/*
 * Binds a layout with a LinearLayout root, a divider and an AppCompatButton. Views are located
 * through mapBindings and sViewsWithIds. The model is stored by setVariable and setModel, and
 * onChangeModel sets bit 0x1 when that model reports a change. executeBindings writes no view; it
 * only clears mDirtyFlags, so the flag word only records whether a pass has run since the last
 * invalidation or model change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import feedback.FeedbackButtonViewModel;

public final class FeedbackButtonBinding extends ButtonBinding  {

    /**
     * Slots 1 and 2 hold the divider and the button; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // we initialize all bindings to -1L indicating there is a pending binding update.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.feedback_button, 2);
    }

    public FeedbackButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A count of 3 covers the root plus the two id-mapped views; there are no included
        // layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FeedbackButtonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the button in slot 2 is handed to the base class; the divider is reachable only
        // through this array.
        super(bindingComponent, root, (AppCompatButton) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assignment replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable)  {
        // Stores the model directly, without setting a flag or requesting a rebind; a value of
        // another type throws ClassCastException.
        this.mModel = (FeedbackButtonViewModel) variable;
        return true;
    }

    @Override
    public final void setModel(FeedbackButtonViewModel model) {
        this.mModel = model;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FeedbackButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FeedbackButtonViewModel model, int fieldId) {
        // Only fieldId 0 sets 0x1, and returning true lets the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the word makes hasPendingBindings return false until the next invalidation
            // or model change.
            this.mDirtyFlags = 0L;
        }
    }
}
