package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  public final TextView titleView;

  public TitleTextBinding(Object bindingComponent, View root, TextView titleView) {
    // The count is 0, so no local field id can be registered for observation.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }
}
