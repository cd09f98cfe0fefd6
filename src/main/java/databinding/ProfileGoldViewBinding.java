package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of profile_gold_view: the rewards card with its view-all link.
 */
public class ProfileGoldViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_all_gold, 1);
    }

    public final View viewAllGold;
    private long mDirtyFlags = -1L;

    public ProfileGoldViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ProfileGoldViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewAllGold = (View) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProfileGoldViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProfileGoldViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_gold_view, parent, attachToParent, null);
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
