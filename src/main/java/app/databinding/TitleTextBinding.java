/*
 * Holds one TextView under two field names and an IntIdListItem for subclasses, with no
 * observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.header.IntIdListItem;

public abstract class TitleTextBinding extends ViewDataBinding {
  public static final int NO_VIEW_ID = 0;

  public IntIdListItem viewModel;
  public final TextView titleView;
  public final TextView titleText;

  public TitleTextBinding(Object bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    // titleText and titleView refer to the same view object.
    this.titleText = titleView;
  }
}
