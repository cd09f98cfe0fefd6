package app.ui.explore;

import android.view.MenuItem;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;

import androidx.navigation.a_2;
import coroutines.CoroutineUtils;
import app.support.k_2;
import theme.ThemeUtils;

/**
 * Opens global search from the product grid collection screen's menu item.
 */
public final class ProductGridSearchMenuListener
implements MenuItem.OnMenuItemClickListener {

  public final ProductGridCollectionFragment fragment;

  public ProductGridSearchMenuListener(ProductGridCollectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem it_) {
    int initialState = ProductGridCollectionFragment.INITIAL_STATE;
    ProductGridCollectionFragment fragment = this.fragment;
    k_2.h(fragment, "this$0");
    k_2.h(it_, "it");
    a_2 directions = new a_2(R.id.action_global_to_global_search);
    CoroutineUtils.navigate(ThemeUtils.navController(fragment), directions);
    // Returning true marks the menu click as consumed, so no other handler acts on this item.
    return true;
  }
}
