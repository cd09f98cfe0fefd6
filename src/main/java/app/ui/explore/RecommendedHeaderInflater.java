/*
 * Binds the recommended-collection header once its ViewStub inflates, filling it with a fixed
 * subtitle string from resources.
 */
package app.ui.explore;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;

import app.databinding.RelativeTextBinding;
import kotlin.jvm.internal.Intrinsics;
import app.listitems.SingleTextItem;

public final class RecommendedHeaderInflater
  implements ViewStub.OnInflateListener {

  public final ProductGridCollectionFragment fragment;

  public RecommendedHeaderInflater(ProductGridCollectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onInflate(ViewStub stub, View view) {
    int initialState = ProductGridCollectionFragment.INITIAL_STATE;
    ProductGridCollectionFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // bind returns null when the inflated view has no data-binding layout, and then the item,
    // lifecycle and heading steps are all skipped.
    RelativeTextBinding binding = (RelativeTextBinding)androidx.databinding.DataBindingUtil.bind(view);
    if (binding != null) {
      // The subtitle stays null when the fragment has no context, so the item is built without
      // text.
      String subtitle = null;
      Context context = fragment.getContext();
      if (context != null) {
        Resources resources = context.getResources();
        if (resources != null) {
          subtitle = resources.getString(R.string.search_recommended_collection_header_subtitle);
        }
      }

      binding.setViewModel(new SingleTextItem(subtitle));
    }

    if (binding != null) {
      // Using the view lifecycle owner lets bound LiveData update only while the fragment's view
      // exists.
      binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
    }

    // Here the whole RelativeLayout container becomes the heading, unlike the other headers, which
    // mark a single text view.
    RelativeLayout container = null;
    if (binding != null) {
      container = binding.container;
    }

    // The container is announced as a heading once the view has a binding.
    if (container != null) androidx.core.view.ViewCompat.setAccessibilityHeading(container, true);
  }
}
