package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdabex.honeyandroid.R;

/**
 * Holds only the list and binds nothing, so h() just clears the flags.
 */
public final class ProductListBinding extends ListBinding {
    public long mDirtyFlags;

    public ProductListBinding(View view, f_2 dataBindingComponent) {
        // There is a single slot: slot 0 is the root view itself, cast to RecyclerView.
        super(dataBindingComponent, view, (RecyclerView) ViewDataBinding.s(dataBindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.list.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        q();
    }

    /**
     * Any variable is accepted and ignored, and no flag is set.
     */
    @Override
    public final boolean B(Object variable) {
        return true;
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        w();
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
