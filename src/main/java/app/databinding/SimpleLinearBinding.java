package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.ixdabex.honeyandroid.R;

/**
 * Root-only binding with no ids mapped, so the bindings array holds just the root at slot 0.
 */
public final class SimpleLinearBinding extends HeaderBinding3 {
    public long mPendingFlags;

    public SimpleLinearBinding(View view, f_2 component) {
        this(view, component, ViewDataBinding.s(component, view, 1, null, null));
    }

    private SimpleLinearBinding(View view, f_2 component, Object[] bindings) {
        super(view, component);
        this.mPendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        q();
    }

    /**
     * Any variable is accepted and ignored; this always returns true.
     */
    @Override
    public final boolean B(Object object) {
        return true;
    }

    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mPendingFlags = 0L;
        }
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            if (this.mPendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks the one pending bit. h() then only clears it, since no view is updated.
     */
    @Override
    public final void q() {
        synchronized (this) {
            this.mPendingFlags = 1L;
        }
        w();
    }
}
