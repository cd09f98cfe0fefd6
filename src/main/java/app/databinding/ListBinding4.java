/*
 * Abstract binding base that exposes only a RecyclerView from its layout; concrete subclasses
 * handle any data and rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding4 extends ViewDataBinding {
   public static final int DEFAULT_INDEX = 0;
   public final RecyclerView list;

   public ListBinding4(Object bindingComponent, View root, RecyclerView list) {
      super(0, root, bindingComponent);
      this.list = list;
   }
}
