/*
 * Holds a product loading skeleton: an image placeholder, title and details placeholders and two
 * comparison card placeholders under a constraint layout root. No data is bound. invalidateAll
 * sets the single dirty bit, hasPendingBindings reports it and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class ProductPlaceholderBinding extends ProductPlaceholderBase {

    public static final SparseIntArray viewIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // Ids map the five placeholders into slots 1 to 5 of the six-slot array; slot 0 is the
        // root.
        ids.put(R.id.product_image_placeholder, 1);
        ids.put(R.id.product_title_placeholder, 2);
        ids.put(R.id.product_details_placeholder, 3);
        ids.put(R.id.card_comparison_placeholder_1, 4);
        ids.put(R.id.card_comparison_placeholder_2, 5);
    }

    public long mDirtyFlags;

    public ProductPlaceholderBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
            mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // The layout's views are mapped once and shared by all of the lookups below.
    private ProductPlaceholderBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the root goes to the superclass, which stores it as mboundView0. The placeholder
        // views are read into locals and not kept.
        super(bindingComponent, view, (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        View comparisonPlaceholder1 = (View) bindings[4];
        View comparisonPlaceholder2 = (View) bindings[5];
        View detailsPlaceholder = (View) bindings[3];
        AppCompatImageView imagePlaceholder = (AppCompatImageView) bindings[1];
        View titlePlaceholder = (View) bindings[2];
        ConstraintLayout root = (ConstraintLayout) this.mboundView0;
        root.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 set above with bit 1, so one empty binding pass is still
        // scheduled.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object value) {
        // Every value is reported as accepted without being stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so a field change never marks anything dirty.
        boolean changed = false;
        return changed;
    }
}
