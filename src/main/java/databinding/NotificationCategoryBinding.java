/*
 * Binds one notification category row. setViewModel stores the item, marks bit 1 and requests a
 * rebind, and executeBindings writes the item's title string resource into the title view. No data
 * is observed, so the title is read once per pass and changes inside the item are not picked up
 * until the next rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.notifications.NotificationCategoryItem;
import app.ui.common2.ViewBindings;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of notification_category: one notification channel row, titled by its item.
 */
public class NotificationCategoryBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
    }

    public final TextView title;
    /**
     * Public, so code can assign it directly; that path sets no dirty bit and schedules no rebind.
     */
    public NotificationCategoryItem viewModel;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; -1 makes hasPendingBindings true
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public NotificationCategoryBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NotificationCategoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static NotificationCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (NotificationCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_category, parent, attachToParent, null);
    }

    public NotificationCategoryItem getViewModel() {
        return viewModel;
    }

    public void setViewModel(NotificationCategoryItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((NotificationCategoryItem) value);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setViewModel arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationCategoryItem viewModel = this.viewModel;
        // The mask 3 covers both bits. For example, flags 1 after setViewModel give 1 & 3 = 1 and
        // rebind the title. A null item leaves the previous title shown.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            ViewBindings.bindStringResource(title, viewModel.getTitleRes());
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
