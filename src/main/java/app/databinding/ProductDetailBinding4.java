/*
 * Abstract base binding for the comparison card layout. It keeps final references to every mapped
 * text, image and button view, plus a nested footer binding and a ComparisonCardViewModel field.
 * Generated subclasses pass the views in from layout mapping and implement setProduct, and inflate
 * returns the subclass built for comparison_card_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;

import belvaren.ComparisonCardViewModel;

public abstract class ProductDetailBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView priceText;
  public final TextView originalPriceText;
  public final TextView discountText;
  public final ImageView logoImage;
  public final TextView couponText;

  public final UnderlinedButton copyButton;

  public final TextView expiryText;

  public final TextView detailText;

  public final TextView statusText;

  public final ImageView badgeImage;

  public final TextView footerText;

  public final Button actionButton;

  public final TextView labelText;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ImageView iconImage;

  public final TextView captionText;

  /**
   * A nested binding rather than a view; in this package an outer binding forwards the lifecycle
   * owner, invalidation and execution to such nested bindings itself, as
   * FollowingButtonsBindingImpl does.
   */
  public final ProductFooterBinding footerBinding;

  /**
   * Not final, so it can change after construction while the view references stay fixed.
   */
  public ComparisonCardViewModel productModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProductDetailBinding4(
      Object _bindingComponent,
      View _root,
      TextView titleText,
      TextView subtitleText,
      TextView priceText,
      TextView originalPriceText,
      TextView discountText,
      ImageView logoImage,
      TextView couponText,
      UnderlinedButton copyButton,
      TextView expiryText,
      TextView detailText,
      TextView statusText,
      ImageView badgeImage,
      TextView footerText,
      Button actionButton,
      TextView labelText,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      ImageView iconImage,
      TextView captionText,
      ProductFooterBinding footerBinding) {
    super(2, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.logoImage = logoImage;
    this.couponText = couponText;
    this.copyButton = copyButton;
    this.expiryText = expiryText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.footerBinding = footerBinding;
  }

  /**
   * Implemented by the generated subclass; the base only declares it so callers can bind a product
   * without knowing that class.
   */
  public abstract void setProduct(ComparisonCardViewModel product);

    public static ProductDetailBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes no DataBindingComponent; attachToParent decides whether the inflated root is
        // added to parent.
        return (ProductDetailBinding4) inflateInternal(inflater, R.layout.comparison_card_view, parent, attachToParent, null);
    }
}
