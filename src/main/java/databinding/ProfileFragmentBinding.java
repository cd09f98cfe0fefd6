/*
 * Wraps the profile page's RecyclerView in ListBinding. It binds no variables, so its dirty flag
 * only records whether the first, empty bind pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ListBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of profile_fragment: the profile page's list, filled by ProfileFragment.
 */
public class ProfileFragmentBinding extends ListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list, 1);
    }

    private long mDirtyFlags = -1L;

    public ProfileFragmentBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots, so that index 1, mapped from R.id.list above, holds the list passed to the
        // superclass.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(Object value) {
        // No variable is accepted; false tells the framework the id was not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag set by invalidateAll is the whole bind pass.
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
