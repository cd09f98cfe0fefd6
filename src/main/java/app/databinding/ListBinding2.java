/*
 * Abstract base for a list section layout. It holds a RecyclerView, a title text view and a button
 * supplied by a subclass, along with a CollectionItem field. Subclasses implement refresh and
 * setState, which takes the collection.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.collections.CollectionItem;

public abstract class ListBinding2 extends ViewDataBinding {
   public static final int LAYOUT_ID;
   public CollectionItem collection;
   public final RecyclerView list;
   public final TextView title;
   public final AppCompatButton button;

   static {
      LAYOUT_ID = 0;
   }

   public ListBinding2(Object bindingComponent, View root, RecyclerView list, TextView title, AppCompatButton button) {
      super(4, root, bindingComponent);
      this.list = list;
      this.title = title;
      this.button = button;
   }

   public abstract void refresh();

   public abstract void setState(CollectionItem collection);
}
