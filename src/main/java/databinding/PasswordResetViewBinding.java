/*
 * Attaches itself to the password reset row's root through the BaseBinding base and binds no
 * variables or data. Its only state is one dirty bit, so hasPendingBindings is true from
 * construction or invalidateAll until executeBindings runs.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.BaseBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of password_reset_view, the password reset row of the settings: a fixed text whose
 * click PasswordResetView handles.
 */
public class PasswordResetViewBinding extends BaseBinding {
    private long mDirtyFlags = -1L;

    public PasswordResetViewBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(Object value) {
        return false;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
