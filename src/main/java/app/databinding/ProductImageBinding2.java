/*
 * Binds a single ProductImageView to two strings: mTitle is parsed as a URI and loaded into the
 * image, and mSubtitle becomes its content description. Each setter stores its value, sets its own
 * dirty bit (subtitle 0x1, title 0x2) and requests a rebind. executeBindings applies only the
 * parts whose bits are set, or everything when the full-refresh bit 0x4 is set.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.product.ProductImageView;

public final class ProductImageBinding2 extends ProductImageBinding {
  // dirty flag
  public long mDirtyFlags = -1L;

  public ProductImageBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
    // The layout has one bound view and no id map, so slot 0 is the image view itself, which is
    // also the root.
    this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 1, null, null)
    );
  }

  private ProductImageBinding2(@NonNull View root, DataBindingComponent bindingComponent,
      @NonNull Object[] bindings) {
    super(
        bindingComponent, root, (ProductImageView) bindings[0]
    );
    this.imageView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets variable of defined name in XML or generated Binding class.
   */
  @Override
  public final boolean setVariable(@Nullable Object variable) {
    // Returns false: neither string is accepted through this generic path, only through its own
    // setter.
    return false;
  }

  @Override
  public final void setSubtitle(@Nullable String data) {
    this.mSubtitle = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void setTitle(@Nullable String data) {
    this.mTitle = data;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  /**
   * Binds data.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    String subtitleLocal;
    String titleLocal;
    synchronized (this) {
      dirtyFlagsLocal = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    subtitleLocal = mSubtitle;
    titleLocal = mTitle;

    // 0x6 means title or full refresh. For example, setTitle alone gives 0x2, which reloads the
    // image without touching the description.
    if ((dirtyFlagsLocal & 0x6L) != 0L) {
      if (titleLocal == null) {
        // A null title clears the image instead of being parsed.
        this.imageView.setImageURI(null);
      } else {
        this.imageView.setImageURI(Uri.parse(titleLocal));
      }
    }
    // 0x5 means subtitle or full refresh. The API check passes on any device at level 4 or higher.
    if ((dirtyFlagsLocal & 0x5L) != 0L && ViewDataBinding.SDK_INT >= 4) {
      this.imageView.setContentDescription(subtitleLocal);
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
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
