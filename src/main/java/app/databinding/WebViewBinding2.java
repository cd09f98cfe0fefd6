/*
 * Concrete binding for a frame root that holds a web view found by id. It has no variables, and
 * executeBindings only clears the pending flag, so the binding writes nothing to either view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class WebViewBinding2 extends EmptyLayoutBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.webview, 1);
    }

    public WebViewBinding2(View view, androidx.databinding.DataBindingComponent component) {
        // Two slots: the root frame at 0 and the web view at 1 from the id map.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIndexes));
    }

    private WebViewBinding2(View view, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(component, view);
        WebView webView = (WebView) objects[1];

        ((FrameLayout) objects[0]).setTag(null);
        this.dirtyFlags = -1L;

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(Object obj) {
        // Reports any variable as handled without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stays set until the next executeBindings, so
            // hasPendingBindings returns true in between.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int type) {
        return false;
    }
}
