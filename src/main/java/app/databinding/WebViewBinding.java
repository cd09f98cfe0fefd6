/*
 * Binds a web view screen to a WebViewModel; the screen has an included web_view_nav_bar toolbar,
 * a SwipeRefreshLayout and a WebView. setState stores the model and sets 0x4. executeBindings
 * reads the model's WebViewState, observes it and hands it to the toolbar as its card state, then
 * runs the toolbar's bindings. Bits: 0x1 state object changed, 0x2 toolbar changed, 0x4 new model,
 * 0x8 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdabex.honeyandroid.R;

import app.web.WebViewModel;
import app.web.WebViewState;

public final class WebViewBinding extends WebViewRefreshBinding {
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsById;

  static {
    // There are four slots. The nav bar is included in the root at slot 0, and its binding fills
    // slot 1.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(
        0, new int[]{1}, new int[]{R.layout.web_view_nav_bar}, new String[]{"web_view_nav_bar"}
    );
    viewsById = new SparseIntArray();
    viewsById.put(R.id.swipeRefresh, 2);
    viewsById.put(R.id.webView, 3);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public WebViewBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 4,
            includes, viewsById
        )
    );
  }

  private WebViewBinding(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    super(
        bindingComponent, root, (ConstraintLayout) bindings[0], (CardFramesBinding) bindings[1],
        (SwipeRefreshLayout) bindings[2], (WebView) bindings[3]
    );
    this.root.setTag(null);
    // Marking this as the containing binding routes the toolbar's rebind requests through this
    // binding.
    if (this.toolbar != null) {
      this.toolbar.mContainingBinding = this;
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Passes the lifecycle owner on to the included binding.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // Any non-null value that is not a WebViewModel throws ClassCastException here.
    setState((WebViewModel) variable);
    return true;
  }

  @Override
  public final void setState(@Nullable WebViewModel data) {
    this.mState = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  /**
   * Binds data.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    WebViewState stateWebViewState = null;
    WebViewModel stateLocal;
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    stateLocal = mState;

    // 0xd means state change, new model or full refresh. A toolbar-only change (0x2) skips this
    // read but still flushes the toolbar below.
    if ((dirtyFlagsLocal & 0xdL) != 0L) {
      // read state.state
      stateWebViewState = stateLocal != null ? stateLocal.getState() : null;
      // Observing the WebViewState at local field 0 makes its changes call onChangeState, which
      // sets 0x1 and runs this block again. A null model unregisters it.
      updateRegistration(0, stateWebViewState);
    }
    if ((dirtyFlagsLocal & 0xdL) != 0L) {
      toolbar.setCardState(stateWebViewState);
    }
    // Runs the toolbar's pending bindings in this pass whether or not its state changed.
    toolbar.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Also invalidates the toolbar so the first pass refreshes both.
      this.mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeState((WebViewState) object, fieldId);
      case 1:
        return onChangeToolbar((CardFramesBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeState(WebViewState State, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field id 0 marks the whole toolbar binding as changed by setting 0x2.
   */
  private boolean onChangeToolbar(CardFramesBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
