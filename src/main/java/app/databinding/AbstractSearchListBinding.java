/*
 * Declares the binding for the brand filter layout. It exposes the layout's search field and list,
 * plus a nullable BrandFilterViewModel held in adapter. Subclasses implement setAdapter, and
 * callers get an instance through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brands.filter.BrandFilterViewModel;

public abstract class AbstractSearchListBinding extends ViewDataBinding {
  public static final int flagIndex;

  static {
    flagIndex = 0;
  }

  public final RecyclerView recyclerView;
  public final EditText searchField;
  @Nullable
  public BrandFilterViewModel adapter;

  public AbstractSearchListBinding(@NonNull View root, EditText searchField,
      RecyclerView recyclerView,
      Object _bindingComponent) {
    super(1, root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }

  public abstract void setAdapter(@Nullable BrandFilterViewModel data);

    /**
     * Inflates R.layout.brand_filter_fragment with no binding component and casts the result. The
     * cast succeeds only if that layout's binding type extends this class.
     */
    public static AbstractSearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AbstractSearchListBinding) inflateInternal(inflater, R.layout.brand_filter_fragment, parent, attachToParent, null);
    }
}
