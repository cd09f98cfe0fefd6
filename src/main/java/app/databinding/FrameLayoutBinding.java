/*
 * Abstract base binding for the search message item layout, holding its FrameLayout and the
 * SearchMessageItem it shows; inflate builds the matching generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import search.message.SearchMessageItem;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FrameLayout frameLayout;

  public SearchMessageItem viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FrameLayoutBinding(
      Object _bindingComponent, View _root, FrameLayout frameLayout) {
    super(0, _root, _bindingComponent);
    this.frameLayout = frameLayout;
  }

    /**
     * inflateInternal inflates search_message_item_view into parent, attaching it only when asked,
     * and passes no DataBindingComponent.
     */
    public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FrameLayoutBinding) inflateInternal(inflater, R.layout.search_message_item_view, parent, attachToParent, null);
    }
}
