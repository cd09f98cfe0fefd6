/*
 * Abstract base binding for the droplist collection header layout, holding a title and a subtitle
 * TextView plus a DroplistCollectionItem; the generated subclass supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.droplist.DroplistCollectionItem;

public abstract class TextPairBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public final TextView subtitleText;

  public DroplistCollectionItem profileViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextPairBinding2(
      Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
    super(1, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

    public static TextPairBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates droplist_collection_header and returns its generated binding, attaching to
        // parent only when attachToParent is true, with no DataBindingComponent.
        return (TextPairBinding2) inflateInternal(inflater, R.layout.droplist_collection_header, parent, attachToParent, null);
    }
}
