package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.notifications.NotificationCategoryItem;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of notification_category, one category of notification settings.
 */
public class NotificationCategoryBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public NotificationCategoryItem viewModel;
    private long mDirtyFlags = -1L;

    public NotificationCategoryBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private NotificationCategoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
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
    }

    @Override
    public boolean setVariable(Object value) {
        setViewModel((NotificationCategoryItem) value);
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
