/*
 * Holds the RecyclerView of a list layout for subclasses that bind it. DEFAULT_ID is fixed at 0,
 * and no view or variable is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  @NonNull
  public final RecyclerView list;

  static {
    DEFAULT_ID = 0;
  }

  public CarouselListBinding(Object _bindingComponent, View _root, RecyclerView list) {
    super(0, _root, _bindingComponent);
    this.list = list;
  }
}
