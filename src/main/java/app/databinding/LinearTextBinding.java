package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public final TextView textView;
  public final LinearLayout container;

  static {
    DEFAULT = 0;
  }

  public LinearTextBinding(Object bindingComponent, View root,
      TextView textView, LinearLayout container) {
    // No observable fields; holds the text view and its LinearLayout container.
    super(bindingComponent, root, 0);
    this.textView = textView;
    this.container = container;
  }
}
