/*
 * Holds the two badge views of a product offer layout and the ProductOfferViewModel that
 * subclasses bind through setViewModel. The DEFAULT constant is fixed at zero in the static block.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.product.dorbeToBadge.DorbeToBadgeView;
import com.ixdabex.honeyandroid.ui.components.product.offer.offerBadge.OfferBadgeView;

import app.product.offer.ProductOfferViewModel;

public abstract class BadgeBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public ProductOfferViewModel mViewModel;
  public final DorbeToBadgeView dorbeToBadge;
  public final OfferBadgeView offerBadge;

  static {
    DEFAULT = 0;
  }

  public BadgeBinding(Object bindingComponent, View root,
      DorbeToBadgeView dorbeToBadge, OfferBadgeView offerBadge) {
    // The count 2 reserves two observable-field slots in ViewDataBinding for subclass
    // registrations.
    super(bindingComponent, root, 2);
    this.dorbeToBadge = dorbeToBadge;
    this.offerBadge = offerBadge;
  }

  public abstract void setViewModel(ProductOfferViewModel viewModel);
}
