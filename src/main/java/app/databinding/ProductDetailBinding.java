/*
 * Holds the views of the product detail page for data binding. Views that the layout binds are
 * passed into the constructor. The rest are found by id under the root after those assignments,
 * and every field is final, so each is set once. A ProductViewModel reaches the page through the
 * abstract setViewModel, which the concrete binding implements, alongside a public mViewModel
 * field. Several similar pairs, such as imagePager and productImagesPager or exclusiveOfferView
 * and exclusiveOffer, come from separate sources: one from a constructor argument, the other from
 * an id lookup.
 */
package app.databinding;

import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.product.ProductViewModel;
import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;
import com.ixdabex.honeyandroid.ui.components.headers.ExpandableTextView;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;
import com.ixdabex.honeyandroid.ui.components.product.dorbeToBadge.DorbeToBadgeView;
import com.ixdabex.honeyandroid.ui.product.exclusiveOffer.ExclusiveOfferView;
import com.ixdabex.honeyandroid.ui.product.recentlyViewedCarousel.RecentlyViewedCarouselView;
import com.rd.PageIndicatorView;

public abstract class ProductDetailBinding extends ViewDataBinding {
  public final MaterialButton addToCartButton;

  public final TextView brandText;

  public final MaterialButton buyButton;

  public final AppCompatButton compareButton;

  public final DorbeToBadgeView dorbeToBadge;

  public final DorbeToBadgeView bottomDorbeToBadge;

  public final CollapsibleHeader descriptionHeader;

  public final View dividerBottom;

  public final View dividerMiddle;

  public final View dividerTop;

  public final TextView offerCountView;

  public final TextView priceView;

  public final Button retryButton;

  public final RecentlyViewedCarouselView recentlyViewedCarousel;

  public final PageIndicatorView pageIndicator;

  public final CollapsibleHeader detailsHeader;

  public final ViewPager2 imagePager;

  public final TextView storeNameText;

  public final TextView shippingText;

  public final MaterialButton shareButton;

  public final MaterialButton saveButton;

  public final ExclusiveOfferView exclusiveOfferView;

  public final ScrollView scrollView;

  public final LinearLayout actionsLayout;

  public final TermsMenuButtonView termsMenuButton;

  public final DorbeToBadgeView priceDropBadge;

  public final RecyclerView recyclerView;

  public final TextView sellerText;

  public final ExpandableTextView expandableDescription;

  public final ImageView productImageView;

  /** The product page's views, by their ids in product_layout. */
  public final MaterialButton buttonAddToDroplist;
  public final MaterialButton buttonProductDetailCheckout;
  public final MaterialButton buttonShopNow;
  public final MaterialButton buttonAddToCart;
  public final MaterialButton buttonActivateOfferAndShop;
  public final LinearLayout layoutStore;
  public final TextView weekLowPrice;
  public final TextView textProductDetailAvgPriceTitle;
  public final CollapsibleHeader layoutPriceHistoryCard;
  public final LinearLayout layoutPriceHistoryCardHeader;
  public final RecyclerView recyclerNgDealInsights;
  public final CollapsibleHeader collapsibleHeader;
  public final CollapsibleHeader storePolicyHeader;
  public final TextView textCouponCount;
  public final ExclusiveOfferView exclusiveOffer;
  public final TextView lastUpdatedTime;
  public final TermsMenuButtonView pdpOfferTermsButton;
  public final ViewPager2 productImagesPager;
  public final ExpandableTextView productDescription;
  public final TextView couponLink;
  public final MaterialButton detailsButton;
  public final AppCompatButton actionButton;
  public final ImageView storeLogo;
  public final TextView returnPolicyText;

  /**
   * Not assigned anywhere in this class, so it stays null unless the concrete binding or other
   * code sets it.
   */
  public ProductViewModel mViewModel;

  public ProductDetailBinding(Object _bindingComponent, View _root, MaterialButton addToCartButton,
      MaterialButton saveButton, MaterialButton shareButton, MaterialButton buyButton,
      DorbeToBadgeView dorbeToBadge, RecyclerView recyclerView,
      ExpandableTextView expandableDescription, View dividerTop, View dividerMiddle,
      View dividerBottom, ExclusiveOfferView exclusiveOfferView, CollapsibleHeader detailsHeader,
      TextView brandText, TermsMenuButtonView termsMenuButton, ScrollView scrollView,
      CollapsibleHeader descriptionHeader, TextView priceView, TextView offerCountView,
      TextView sellerText, RecentlyViewedCarouselView recentlyViewedCarousel,
      AppCompatButton compareButton, DorbeToBadgeView priceDropBadge, ImageView productImageView,
      Button retryButton, TextView storeNameText, TextView shippingText,
      DorbeToBadgeView bottomDorbeToBadge, LinearLayout actionsLayout,
      PageIndicatorView pagerIndicatorLayout, ViewPager2 imagePager) {
    // Passes 14 as the count of local observable slots. That count sizes the slot storage, so the
    // concrete binding can only register observables at ids below 14.
    super(_bindingComponent, _root, 14);
    this.addToCartButton = addToCartButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.buyButton = buyButton;
    this.dorbeToBadge = dorbeToBadge;
    this.recyclerView = recyclerView;
    this.expandableDescription = expandableDescription;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.exclusiveOfferView = exclusiveOfferView;
    this.detailsHeader = detailsHeader;
    this.brandText = brandText;
    this.termsMenuButton = termsMenuButton;
    this.scrollView = scrollView;
    this.descriptionHeader = descriptionHeader;
    this.priceView = priceView;
    this.offerCountView = offerCountView;
    this.sellerText = sellerText;
    this.recentlyViewedCarousel = recentlyViewedCarousel;
    this.compareButton = compareButton;
    this.priceDropBadge = priceDropBadge;
    this.productImageView = productImageView;
    this.retryButton = retryButton;
    this.storeNameText = storeNameText;
    this.shippingText = shippingText;
    this.bottomDorbeToBadge = bottomDorbeToBadge;
    this.actionsLayout = actionsLayout;
    // The pagerIndicatorLayout argument is stored in the field named pageIndicator.
    this.pageIndicator = pagerIndicatorLayout;
    this.imagePager = imagePager;
    // Each lookup below searches _root and its descendants by id. findViewById returns null when
    // the id is not in that tree, so any of these fields can be null and callers must check before
    // use. The generic result is cast to the field's type at assignment, so a view of another
    // class under the same id throws ClassCastException here, inside the constructor.
    this.buttonAddToDroplist = _root.findViewById(R.id.button_add_to_droplist);
    this.buttonProductDetailCheckout = _root.findViewById(R.id.button_product_detail_checkout);
    this.buttonShopNow = _root.findViewById(R.id.button_shop_now);
    this.buttonAddToCart = _root.findViewById(R.id.button_add_to_cart);
    this.buttonActivateOfferAndShop = _root.findViewById(R.id.button_activate_offer_and_shop);
    this.layoutStore = _root.findViewById(R.id.layout_store);
    this.weekLowPrice = _root.findViewById(R.id.week_low_price);
    this.textProductDetailAvgPriceTitle = _root.findViewById(R.id.text_product_detail_avg_price_title);
    this.layoutPriceHistoryCard = _root.findViewById(R.id.layout_price_history_card);
    this.layoutPriceHistoryCardHeader = _root.findViewById(R.id.layout_price_history_card_header);
    // The field recyclerNgDealInsights reads the view with id deal_insights_recycler_view, so
    // search the layout by that id when tracing it.
    this.recyclerNgDealInsights = _root.findViewById(R.id.deal_insights_recycler_view);
    this.collapsibleHeader = _root.findViewById(R.id.collapsible_header);
    this.storePolicyHeader = _root.findViewById(R.id.store_policy_header);
    this.textCouponCount = _root.findViewById(R.id.text_coupon_count);
    this.exclusiveOffer = _root.findViewById(R.id.exclusive_offer);
    this.lastUpdatedTime = _root.findViewById(R.id.last_updated_time);
    this.pdpOfferTermsButton = _root.findViewById(R.id.pdp_offer_terms_button);
    // Found by id viewpager_product_images, independently of the imagePager argument. If both
    // refer to the same view, an adapter set through either one is seen through the other.
    this.productImagesPager = _root.findViewById(R.id.viewpager_product_images);
    // productDescription reads description_text and is a different field from the
    // expandableDescription argument, although both hold an ExpandableTextView.
    this.productDescription = _root.findViewById(R.id.description_text);
    this.couponLink = _root.findViewById(R.id.coupon_link);
    this.detailsButton = _root.findViewById(R.id.details_button);
    this.actionButton = _root.findViewById(R.id.report_product_button);
    this.storeLogo = _root.findViewById(R.id.store_logo);
    this.returnPolicyText = _root.findViewById(R.id.return_policy_text);
  }

  /**
   * Has no body here; the concrete binding decides how the view model is kept and applied to the
   * views above.
   */
  public abstract void setViewModel(ProductViewModel viewModel);
}
