/*
 * Binds the daily-deals collage header once its ViewStub inflates. It feeds the header the primary
 * image URLs of the products captured at construction and ties the binding to the fragment's view
 * lifecycle.
 */
package app.ui.explore;

import android.view.View;
import android.view.ViewStub;

import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.ViewModelBindingBase;
import kotlin.jvm.internal.Intrinsics;
import app.listitems.TimedListItem;

public final class DailyDealsHeaderInflater
  implements ViewStub.OnInflateListener {

  /**
   * May be null, in which case the collage gets an empty URL list.
   */
  public final List products;

  public final ProductGridCollectionFragment fragment;

  public DailyDealsHeaderInflater(List products, ProductGridCollectionFragment fragment) {
    this.products = products;
    this.fragment = fragment;
  }

  @Override
  public final void onInflate(ViewStub stub, View view) {
    int initialState = ProductGridCollectionFragment.INITIAL_STATE;
    ProductGridCollectionFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // bind returns null when the inflated view has no generated data-binding class, so each step
    // below checks the result.
    ViewModelBindingBase binding = (ViewModelBindingBase)androidx.databinding.DataBindingUtil.bind(view);
    ArrayList imageUrls = new ArrayList();
    List products = this.products;
    if (products != null) {
      ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
      Iterator iterator = products.iterator();

      while (iterator.hasNext()) {
        Product product = (Product)iterator.next();
        String imageUrl = product.getImageUrlPrimary();
        Boolean added;
        // Products without a primary image URL are skipped, so the URLs keep product order but the
        // list may be shorter. For example, three products with one missing URL give two URLs.
        if (imageUrl != null) {
          added = imageUrls.add(imageUrl);
        } else {
          added = null;
        }

        results.add(added);
      }
    }

    // If the inflated view has no binding, nothing is set on it.
    if (binding != null) {
      binding.setViewModel(new TimedListItem(imageUrls));
    }

    if (binding != null) {
      // Using the view lifecycle owner lets bound LiveData update only while the fragment's view
      // exists.
      binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
    }

    if (binding != null) androidx.core.view.ViewCompat.setAccessibilityHeading(binding.subtitleView, true);
  }
}
