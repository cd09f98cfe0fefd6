/*
 * Binding for a toolbar-and-pager screen with no bound variables. It only captures the toolbar,
 * cancel button and ViewPager2. Its binding cycle has nothing to update beyond setting and
 * clearing a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdabex.honeyandroid.R;

public final class ShopByCategoryBinding extends ToolbarPagerBinding {
    /**
     * Maps the four id'd views to array slots 1 to 4; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mPendingFlags;

    static {
        sViewsWithIds.put(R.id.shop_by_category_toolbar, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.toolbar_divider, 3);
        sViewsWithIds.put(R.id.category_view_pager, 4);
    }

    public ShopByCategoryBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private ShopByCategoryBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageButton) bindings[2], (ViewPager2) bindings[4], (Toolbar) bindings[1]);
        this.mPendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(Object object) {
        // No variables exist, so any value is accepted and ignored while still reporting success.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized (this) {
            this.mPendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mPendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mPendingFlags = 1L;
        }
        requestRebind();
    }
}
