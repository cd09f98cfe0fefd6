/*
 * Abstract binding for the shop-by-category navigation fragment layout, exposing its single
 * RecyclerView under two field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final RecyclerView recyclerView;
  public final RecyclerView shopByCategoryNavRecyclerView;

  public RecyclerViewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    // Both fields refer to the same RecyclerView, so an adapter or layout manager set through one
    // is seen through the other.
    this.shopByCategoryNavRecyclerView = recyclerView;
  }

    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerViewBinding) inflateInternal(inflater, R.layout.shop_by_category_nav_fragment, parent, attachToParent, null);
    }
}
