package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;
import profile.ProfilePageItem;

/**
 * Binding of account_header_view, the account header of the profile page.
 */
public class AccountHeaderViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ProfilePageItem item;
    private long mDirtyFlags = -1L;

    public AccountHeaderViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private AccountHeaderViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static AccountHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AccountHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_header_view, parent, attachToParent, null);
    }

    public ProfilePageItem getItem() {
        return item;
    }

    public void setItem(ProfilePageItem item) {
        this.item = item;
    }

    @Override
    public boolean setVariable(Object value) {
        setItem((ProfilePageItem) value);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
