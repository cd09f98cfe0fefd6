/*
 * Specializes ToggleButtonBinding for the no-results view. The constructor hands the primary
 * button, label and cancel button to the superclass. The one variable, enabled, is written to the
 * inherited field and applied to the primary button on the next bind. Bit 1 marks a new value and
 * bit 2 a full invalidation.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ToggleButtonBinding;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of search_result_not_found: the no-results message with its buttons; enabled turns the
 * primary button on.
 */
public class SearchResultNotFoundBinding extends ToggleButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
    }

    private long mDirtyFlags = -1L;

    public SearchResultNotFoundBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchResultNotFoundBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order follows the slot map: primary at 1, label at 2, cancel at 3.
        super(bindingComponent, root, (MaterialButton) bindings[1], (TextView) bindings[2], (Button) bindings[3]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        // The cast unboxes, so a null value throws NullPointerException and a non-Boolean value
        // throws ClassCastException.
        setEnabled((Boolean) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 means either a new value or an invalidation reapplies enabled; the first pass
        // after construction uses whatever the inherited field holds.
        if ((dirtyFlags & 3L) != 0) {
            primaryButton.setEnabled(enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the mask 3 check in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
