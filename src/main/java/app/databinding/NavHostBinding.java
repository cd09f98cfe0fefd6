package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdabex.honeyandroid.R;

/**
 * Binds no variables: the only dirty bit is 0x1, set by q(), and h() clears it without touching a
 * view.
 */
public final class NavHostBinding extends app.databinding.EmptyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mDirtyFlags is a long, and Java does not guarantee that unlocked long writes are atomic, so
     * every access after construction takes this lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public NavHostBinding(View view, androidx.databinding.f_2 bindingComponent) {
        // The count 2 is one past the highest index read from the returned array, which
        // bindings[0] and bindings[1] below need.
        this(view, bindingComponent,
                ViewDataBinding.s(
                        bindingComponent, view, 2, null, sViewsWithIds));
    }

    private NavHostBinding(View view, androidx.databinding.f_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, view);
        final FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        final FrameLayout navHostRoot = (FrameLayout) bindings[0];
        navHostRoot.setTag(null);

        view.setTag(R.id.dataBinding, this);
        q();
    }

    @Override
    public final void q() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        w();
    }

    @Override
    public final boolean o() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean B(Object variable) {
        return true;
    }


    @Override
    public final boolean t(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
