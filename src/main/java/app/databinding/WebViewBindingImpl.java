/*
 * Binds a layout holding a WebView inside a FrameLayout and takes no variables. The WebView is
 * located by id through viewIds and the FrameLayout by tag. After construction the dirty flag only
 * gates hasPendingBindings, since executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

public final class WebViewBindingImpl extends WebContentBinding {
  public static final SparseIntArray viewIds;
  public long dirtyFlags = -1L;

  public WebViewBindingImpl(View root, DataBindingComponent _bindingComponent) {
    this(root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, root, 2, null, viewIds));
  }

  // Takes the views mapped once from the layout.
  private WebViewBindingImpl(View root, DataBindingComponent _bindingComponent, Object[] bindings) {
    // Slot 1 came from viewIds, so only the FrameLayout in slot 0 carries a tag to clear.
    super(_bindingComponent, root, (WebView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variableId) {
    // Reports every variable as handled without storing it.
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
      this.dirtyFlags = 1;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  static {
    viewIds = new SparseIntArray();
    // Maps the webview id to slot 1, one of the two slots mapBindings allocates.
    viewIds.put(R.id.webview, 1);
  }
}
