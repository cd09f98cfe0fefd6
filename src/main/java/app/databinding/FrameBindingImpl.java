package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class FrameBindingImpl extends FrameLayoutBinding2 {
    public long dirtyFlags;

    public FrameBindingImpl(View view, androidx.databinding.f_2 component) {
        // One slot, the root, with no id map.
        Object[] objects = ViewDataBinding.s(component, view, 1, null, null);
        super(view, component);

        ((FrameLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;

        view.setTag(R.id_2.dataBinding, this);
        this.q();
    }

    @Override
    public final boolean B(Object obj) {
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void q() {
        synchronized (this) {
            // Bit 1 is the only flag, since t() returns false for every change.
            this.dirtyFlags = 1L;
        }
        this.w();
    }

    @Override
    public final boolean t(int i, int type, Object obj) {
        return false;
    }
}
