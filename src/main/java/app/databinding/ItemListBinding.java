/*
 * Abstract binding base for a layout with an item view and a RecyclerView, both stored once as
 * final fields. It carries an ExploreViewModel variable, which concrete subclasses receive through
 * setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.explore.ExploreViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  public static final int defaultValue = 0;
  public ExploreViewModel mItem;
  public final View itemView;
  public final RecyclerView list;

  public ItemListBinding(Object bindingComponent, View root
        , View itemView
        , RecyclerView list
  ) {
    super(1, root, bindingComponent);
    this.itemView = itemView;
    this.list = list;
  }

  public abstract void setItem(ExploreViewModel Item);
}
