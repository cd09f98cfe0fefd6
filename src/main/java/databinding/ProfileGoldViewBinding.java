/*
 * Binds the title's visibility to ProfileGoldItem.getTitleVisible, a LiveData observed as local
 * field 0. The flag bits are 1 for a value change reported by onFieldChange, 2 for a new item
 * through setItem and 4 for a full invalidation; mask 7 rebinds on any of them. The view-all view
 * is only mapped, for the caller to wire.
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
import app.profile.ui.ProfileGoldItem;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of profile_gold_view: the Gold row of the profile page; its title shows while the item's
 * titleVisible says so, and the view-all button is wired by the view.
 */
public class ProfileGoldViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_all_gold, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final View viewAllGold;
    public final TextView title;
    /**
     * Public and writable directly, but only setItem marks it dirty, so assigning the field alone
     * does not rebind.
     */
    public ProfileGoldItem item;
    private long mDirtyFlags = -1L;

    public ProfileGoldViewBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileGoldViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // One local field: the titleVisible LiveData.
        super(bindingComponent, root, 1);
        this.viewAllGold = (View) bindings[1];
        this.title = (TextView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProfileGoldViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProfileGoldViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_gold_view, parent, attachToParent, null);
    }

    public void setItem(ProfileGoldItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setItem((ProfileGoldItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileGoldItem item = this.item;
        if ((dirtyFlags & 7L) != 0) {
            // A null item yields a null LiveData, and registering null removes any earlier
            // observer.
            LiveData<Boolean> titleVisible = item != null ? item.getTitleVisible() : null;
            updateLiveDataRegistration(0, titleVisible);
            // safeUnbox maps a null Boolean to false, so with no item, or no value yet,
            // bindVisible receives false.
            ViewBindings.bindVisible(title, safeUnbox(titleVisible != null ? titleVisible.getValue() : null));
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
            // Sets bit 1 whatever the id, since only id 0 is registered.
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
