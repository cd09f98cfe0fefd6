/*
 * Holds the size filter dialog's views for the caller to drive. The constructor maps the toolbar,
 * back button and pager into fields and groups the two bottom buttons into a Tabs holder. No
 * layout variables exist, so executeBindings only clears the pending flag that invalidateAll sets.
 * Behaviour comes from listeners, chiefly the ones Tabs installs once it is given a
 * BindingViewModel.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.common2.BindingViewModel;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of product_size_filter_dialog, the size filter dialog: toolbar, back button, the pages
 * of size menus and the cancel/apply bar.
 */
public class ProductSizeFilterDialogBinding extends ViewDataBinding {
    /**
     * Slot numbers here are the indices the private constructor reads from the mapBindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.sizes_view_pager, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.apply_button, 5);
    }

    /** The cancel/apply bar: its buttons call the view model set on it. */
    public static class Tabs {
        /**
         * Kept as plain views, not buttons, because only click listeners are set on them.
         */
        private final View cancelButton;
        private final View applyButton;
        private BindingViewModel viewModel;

        Tabs(View cancelButton, View applyButton) {
            this.cancelButton = cancelButton;
            this.applyButton = applyButton;
        }

        public BindingViewModel getViewModel() {
            return viewModel;
        }

        public void setViewModel(BindingViewModel viewModel) {
            this.viewModel = viewModel;
            // Each lambda captures this call's argument, so calling setViewModel again replaces
            // both listeners and clicks reach the most recently set model.
            cancelButton.setOnClickListener(v -> viewModel.onCancel());
            applyButton.setOnClickListener(v -> viewModel.onApply());
        }
    }

    public final Toolbar toolbar;
    public final ImageButton backButton;
    public final ViewPager2 sizesViewPager;
    public final Tabs tabs;
    private long mDirtyFlags = -1L;

    public ProductSizeFilterDialogBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots, so that indices 1 to 5 from the map fit.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProductSizeFilterDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.backButton = (ImageButton) bindings[2];
        this.sizesViewPager = (ViewPager2) bindings[3];
        // Cancel and apply are wrapped rather than exposed as fields, so callers reach them
        // through tabs.setViewModel.
        this.tabs = new Tabs((View) bindings[4], (View) bindings[5]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ProductSizeFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductSizeFilterDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_size_filter_dialog, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(Object value) {
        // Returning false tells the framework that this binding accepts no variable.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings report
            // false after the first pass.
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
