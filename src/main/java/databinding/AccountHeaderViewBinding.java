/*
 * Binds the profile page's account header: the title text view shows the string model held in the
 * item's titleState LiveData. mDirtyFlags records what changed: bit 1 is the LiveData's value, bit
 * 2 the item and bit 4 a full invalidate. Setters and LiveData changes set bits and ask for a
 * rebind. executeBindings takes and clears the flags under the lock, then rebinds the title and
 * re-registers the LiveData it now observes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.ui.common2.StringResourceModel;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;
import profile.ProfilePageItem;

/**
 * Binding of account_header_view, the account header of the profile page: its title follows the
 * item's titleState.
 */
public class AccountHeaderViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public final TextView title;
    public ProfilePageItem item;
    private long mDirtyFlags = -1L;

    public AccountHeaderViewBinding(View root, DataBindingComponent bindingComponent) {
        // The layout has two bound views: the root at index 0 and title at index 1, as mapped in
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AccountHeaderViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.title = (TextView) bindings[1];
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
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setItem((ProfilePageItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfilePageItem item = this.item;
        // All three bits lead here, so any change rebinds the title; a null item or LiveData binds
        // null.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<StringResourceModel> titleState = item != null ? item.getTitleState() : null;
            // Registering as local field 0 moves the observer to the current item's LiveData, so
            // its later changes reach onFieldChange.
            updateLiveDataRegistration(0, titleState);
            ViewBindings.bindStringModel(title, titleState != null ? titleState.getValue() : null);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Bit 1 is set for any field id, since there is only one; returning true lets the base
            // class schedule the rebind.
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
