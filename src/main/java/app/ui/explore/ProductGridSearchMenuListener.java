/*
 * Menu-item listener on the product-grid collection screen that opens global search through the
 * fragment's NavController, using the same action id as the explore screen's listener.
 */
package app.ui.explore;

import android.view.MenuItem;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ProductGridSearchMenuListener
implements MenuItem.OnMenuItemClickListener {

  public final ProductGridCollectionFragment fragment;

  public ProductGridSearchMenuListener(ProductGridCollectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem it_) {
    ProductGridCollectionFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(it_, "it");
    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_global_to_global_search);
    // findNavController throws IllegalStateException if the fragment is not inside a navigation
    // host.
    NavHostFragment.findNavController(fragment).navigate(directions);
    // Returning true marks the click as consumed, so the menu does not handle it any further.
    return true;
  }
}
