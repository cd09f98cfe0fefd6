package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

/**
 * Wraps a WebView in a FrameLayout root with no bound values, so h() only clears the flags.
 */
public final class WebViewBinding2 extends EmptyLayoutBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id_2.webview, 1);
    }

    public WebViewBinding2(View view, androidx.databinding.f_2 component) {
        // Two slots: the FrameLayout root at 0 and the id-mapped WebView at 1.
        Object[] objects = ViewDataBinding.s(component, view, 2, null, viewIndexes);
        WebView webView = (WebView) objects[1];
        super(component, view);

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
            // Bit 1 is the only flag ever set, because t() returns false without touching the
            // flags.
            this.dirtyFlags = 1L;
        }
        this.w();
    }

    @Override
    public final boolean t(int i, int type, Object obj) {
        return false;
    }
}
