/*
 * Binds the terms block to a RetryItem and makes its primary button run the item's retry action.
 * The three-slot array holds the container at slot 0 and the two buttons at slots 1 and 2, all of
 * which go to ActionButtonsBinding. setModel only stores the item, and the click listener reads it
 * at tap time. A model set after construction therefore still takes effect without a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import app.databinding.ActionButtonsBinding;
import app.store.items.RetryItem;

/**
 * Binding of terms_view_second_format: the terms block with its two buttons, bound to a RetryItem
 * whose retry the primary button runs (the screen reads the model back on its own clicks).
 */
public class TermsViewSecondFormatBinding extends ActionButtonsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
    }

    private long mDirtyFlags = -1L;

    public TermsViewSecondFormatBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TermsViewSecondFormatBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (Button) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
        this.container.setTag(null);
        this.primaryButton.setOnClickListener(v -> {
            // With no model set the tap does nothing; otherwise the current item's onRetry
            // function is invoked.
            if (model != null) model.getOnRetry().invoke();
        });
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(RetryItem model) {
        this.model = model;
    }

    @Override
    public boolean setVariable(Object value) {
        setModel((RetryItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable field is registered, so change notices always go unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
