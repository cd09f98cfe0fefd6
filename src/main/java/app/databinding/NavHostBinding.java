/*
 * Binds a layout that holds a navigation host fragment container inside a FrameLayout root, with
 * no bound variables. Construction resolves both views, clears the root's tag, registers the
 * binding on the view and marks it dirty. executeBindings only clears that flag, so no view is
 * updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdabex.honeyandroid.R;

public final class NavHostBinding extends app.databinding.EmptyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The fragment container takes slot 1 of the two-slot array that mapBindings returns; the
        // root is slot 0.
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public NavHostBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 2, null, sViewsWithIds));
    }

    private NavHostBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        final FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        final FrameLayout navHostRoot = (FrameLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has resolved it.
        navHostRoot.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Any variable, null included, is ignored, and the method still reports it as handled by
        // returning true.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
