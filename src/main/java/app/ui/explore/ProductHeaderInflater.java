/*
 * Binds the default collection header once its ViewStub inflates, showing the collection's title
 * and preface as a SubtitledTextItem.
 */
package app.ui.explore;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;

import app.databinding.ItemSummaryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.listitems.SubtitledTextItem;

public final class ProductHeaderInflater
implements ViewStub.OnInflateListener {

  /**
   * May be null, in which case the title and subtitle are passed as null.
   */
  public final ExploreCollection collection;

  public final ProductGridCollectionFragment fragment;

  public ProductHeaderInflater(ExploreCollection collection, ProductGridCollectionFragment fragment) {
    this.collection = collection;
    this.fragment = fragment;
  }

  @Override
  public final void onInflate(ViewStub stub, View view) {
    int initialState = ProductGridCollectionFragment.INITIAL_STATE;
    ProductGridCollectionFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // bind returns null when the inflated view has no data-binding layout, and then the item,
    // lifecycle and heading steps are all skipped.
    ItemSummaryBinding binding = (ItemSummaryBinding)androidx.databinding.DataBindingUtil.bind(view);
    if (binding != null) {
      ExploreCollection collection = this.collection;
      String title;
      if (collection != null) {
         title = collection.getTitle();
      } else {
         title = null;
      }

      String subtitle;
      if (collection != null) {
         subtitle = collection.getPreface();
      } else {
         subtitle = null;
      }

      binding.setItem(new SubtitledTextItem(title, subtitle));
    }

    if (binding != null) {
       // Using the view lifecycle owner lets bound LiveData update only while the fragment's view
       // exists.
       binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
    }

    // Only the subtitle text view is marked as a heading, not the whole header.
    TextView subtitleText = null;
    if (binding != null) {
      subtitleText = binding.subtitleText;
    }

    // The subtitle is announced as a heading once the view has a binding.
    if (subtitleText != null) androidx.core.view.ViewCompat.setAccessibilityHeading(subtitleText, true);
  }
}
