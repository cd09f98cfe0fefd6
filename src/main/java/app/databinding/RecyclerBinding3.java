/*
 * Binds a layout that is a single RecyclerView, which is passed to the superclass as its view.
 * mapBindings gets a count of 1 and no id map, so slot 0 is that root. There are no variables or
 * observables: invalidateAll sets bit 0x1 and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

public final class RecyclerBinding3 extends app.databinding.RecyclerBinding2 {

    public long mDirtyFlags = -1L;

    public RecyclerBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view,
                (RecyclerView) ViewDataBinding.mapBindings(
                        bindingComponent, view, 1, null, null)[0]);
        this.recyclerView.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the view.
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
        // Any variable, null included, is ignored and reported as handled.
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
