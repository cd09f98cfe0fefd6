/*
 * Binds the hero collection header once its ViewStub inflates, showing the collection's title,
 * preface and image URL as a TitledTextItem.
 */
package app.ui.explore;

import android.view.View;
import android.view.ViewStub;

import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;

import databinding.CollectionHeroHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import app.listitems.TitledTextItem;

public final class HeroHeaderInflater
  implements ViewStub.OnInflateListener {

  /**
   * Must be non-null, because onInflate reads it without a check.
   */
  public final ExploreCollection collection;

  public final ProductGridCollectionFragment fragment;

  public HeroHeaderInflater(ExploreCollection collection, ProductGridCollectionFragment fragment) {
    this.collection = collection;
    this.fragment = fragment;
  }

  @Override
  public final void onInflate(ViewStub stub, View view) {
    int initialState = ProductGridCollectionFragment.INITIAL_STATE;
    ProductGridCollectionFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // bind returns null when the inflated view has no data-binding layout, and then every step
    // below is skipped.
    CollectionHeroHeaderBinding binding = (CollectionHeroHeaderBinding)androidx.databinding.DataBindingUtil.bind(view);
    if (binding != null) {
      binding.setViewModel(new TitledTextItem(this.collection.getTitle(), this.collection.getPreface(), this.collection.getImageUrl()));
    }

    if (binding != null) {
      // Using the view lifecycle owner lets bound LiveData update only while the fragment's view
      // exists.
      binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
    }

    // The header text is announced as a heading once the view has a binding.
    if (binding != null) androidx.core.view.ViewCompat.setAccessibilityHeading(binding.subtitleView, true);
  }
}
