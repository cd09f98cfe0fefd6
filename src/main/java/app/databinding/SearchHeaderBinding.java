/*
 * Shows a subtitle TextView and an icon made of initials, built from two strings. setTitle stores
 * its argument in mSubtitleText and sets bit 1. setSubtitle stores its argument in mTitleText and
 * sets bit 2. executeBindings writes mTitleText to the subtitle view when bit 2 or the full-rebind
 * bit 4 is set, and passes both strings to loadInitials when any bit is set. The constructor's
 * invalidateAll sets bit 4.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;

import ui.ImageViewExtKt;

public final class SearchHeaderBinding extends TitledItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // search_header_title fills slot 3; the base receives it as its first view.
    sViewsWithIds.put(R.id.search_header_title, 3);
  }

  public long mDirtyFlags = -1L;

  public SearchHeaderBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SearchHeaderBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super((bindingComponent),
      (root),
      ((TextView) bindings[3]),
      ((TextView) bindings[2]),
      ((RelativeLayout) bindings[0]),
      ((ImageView) bindings[1]));
    this.subtitleView.setTag(null);
    this.containerLayout.setTag(null);
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(Object variable) {
    // Accepts no variable by this route; the strings arrive only through setTitle and setSubtitle.
    return false;
  }

  @Override
  public final void setTitle(final String str) {
    this.mSubtitleText = str;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final void setSubtitle(final String str) {
    this.mTitleText = str;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final String str = this.mSubtitleText;
    final String str1 = this.mTitleText;
    final long dirtyFlags_7 = dirtyFlags & 7L;

    // Example: if only setTitle was called, the flags are 1. Then 1 & 6 is 0, so the text view is
    // left as it is, while 1 & 7 is not 0, so the icon reloads below.
    if ((dirtyFlags & 6L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, str1);
    }

    if (dirtyFlags_7 != 0L) {
      // Gets mSubtitleText first and mTitleText second, the values of setTitle and setSubtitle in
      // that order.
      ImageViewExtKt.loadInitials(this.iconView, str, str1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are registered, so no change is ever reported.
    return false;
  }
}
