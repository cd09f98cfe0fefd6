/*
 * Binds a card with an included action_buttons header, a title text view and a view-all button.
 * setViewModel, setSubtitle and setTitle store their value, OR a bit into mDirtyFlags (0x4, 0x2,
 * 0x8) and request a rebind. executeBindings applies only the parts those bits cover, with 0x10
 * meaning a full refresh, and then runs the header's own bindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdabex.honeyandroid.R;

import app.ui.common2.BindingViewModel;

public final class ViewAllCardBinding extends ButtonTextBinding {
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsById;

  static {
    // There are six slots. action_buttons is included in the root at slot 0, and its binding
    // occupies slot 2.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(
        0, new int[]{2}, new int[]{R.layout.action_buttons}, new String[]{"action_buttons"}
    );
    viewsById = new SparseIntArray();
    viewsById.put(R.id.top_icon, 3);
    viewsById.put(R.id.title_text, 4);
    viewsById.put(R.id.view_all_button, 5);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public ViewAllCardBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 6,
            includes, viewsById
        )
    );
  }

  private ViewAllCardBinding(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    super(
        bindingComponent, root, (ButtonsBinding) bindings[2],
        (TextView) bindings[1], (AppCompatButton) bindings[5]
    );
    // Marking this as the containing binding routes the included header's rebind requests through
    // this binding.
    if (this.includedHeader != null) {
      this.includedHeader.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Passes the lifecycle owner on to the included binding.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // No variable is accepted through this path, so callers use the typed setters instead.
    return false;
  }

  @Override
  public final void setViewModel(@Nullable BindingViewModel data) {
    this.mViewModel = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setSubtitle(@Nullable String data) {
    this.mSubtitle = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  @Override
  public final void setTitle(@Nullable String data) {
    this.mTitle = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(54);
    requestRebind();
  }

  /**
   * Binds data.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    String subtitleLocal;
    BindingViewModel viewModelLocal;
    String titleLocal;
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      // Snapshotting and clearing under the lock means changes that arrive during the pass set
      // fresh bits and get another pass.
      mDirtyFlags = 0L;
    }
    subtitleLocal = mSubtitle;
    viewModelLocal = mViewModel;
    titleLocal = mTitle;

    if ((dirtyFlagsLocal & 0x14L) != 0L) {
      includedHeader.setStyle(viewModelLocal);
    }
    // Only a full refresh writes these constant header flags.
    if ((dirtyFlagsLocal & 0x10L) != 0L) {
      includedHeader.setFlag(true);
      includedHeader.setVisible(true);
      includedHeader.setExpanded(true);
    }
    // 0x12 means subtitle or full refresh. The card's subtitle becomes the header's title, so
    // setSubtitle("x") sets 0x2 and shows x in the header.
    if ((dirtyFlagsLocal & 0x12L) != 0L) {
      includedHeader.setTitle(subtitleLocal);
    }
    // 0x18 means title or full refresh, and it feeds this card's own titleView.
    if ((dirtyFlagsLocal & 0x18L) != 0L) {
      TextViewBindingAdapter.setText(
          this.titleView, titleLocal
      );
    }
    // Flushes the header's pending changes in the same pass, after all of its setters above.
    includedHeader.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedHeader.hasPendingBindings()) {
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
      // Invalidates the header too, so the first pass after construction rebinds both.
      this.mDirtyFlags = 0x10L;
    }
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIncludedHeader(
            (ButtonsBinding) object,
            fieldId
        );
    }
    return false;
  }

  /**
   * Field id 0 means the whole header binding changed. The bit keeps hasPendingBindings true until
   * the next pass.
   */
  private boolean onChangeIncludedHeader(ButtonsBinding IncludedHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
