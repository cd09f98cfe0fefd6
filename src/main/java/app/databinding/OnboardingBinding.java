/*
 * Binds the onboarding layout, with its pager, page indicator and two buttons, without any
 * variables or expressions. Construction maps the five views, passes four of them to the
 * superclass, tags the root with this binding and schedules a pass. Later passes only reset
 * mDirtyFlags, so hasPendingBindings turns false after the first one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.R;
import com.rd.PageIndicatorView;

public final class OnboardingBinding extends OnboardingPagerBinding {
  public static final SparseIntArray viewsById;

  static {
    viewsById = new SparseIntArray();
    viewsById.put(R.id.onboarding_view_pager, 1);
    viewsById.put(R.id.page_indicator, 2);
    viewsById.put(R.id.continue_button, 3);
    viewsById.put(R.id.learn_more_button, 4);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public OnboardingBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5, null, viewsById)
    );
  }

  private OnboardingBinding(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    // Arguments follow the superclass order, not slot order: the continue button from slot 3, the
    // learn-more button from slot 4, then the pager (slot 1) and the indicator (slot 2).
    super(
        bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[4],
        (ViewPager2) bindings[1],
        (PageIndicatorView) bindings[2]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // There is no variable to set, so the argument is discarded and true is returned.
    return true;
  }

  /**
   * Binds data.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Invalidates all binding expressions.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class uses. It keeps hasPendingBindings true until
      // executeBindings runs.
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
