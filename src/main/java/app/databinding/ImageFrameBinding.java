/*
 * Holds an image inside a FrameLayout and two strings, mLabel and mSubtitle, that subclasses store
 * through the abstract setters. It reserves no observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
  public String mLabel;
  public String mSubtitle;
  public final ImageView imageView;
  public final FrameLayout frameLayout;

  public ImageFrameBinding(Object bindingComponent, View root,
      ImageView imageView, FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
  }

  public abstract void setLabel(String label);

  public abstract void setSubtitle(String subtitle);
}
