/*
 * Listens for Product updates on the product detail screen and redraws the screen for each
 * non-null value. On the first value per view model, it sends one landing analytics event, guarded
 * by the view model's landingEventTracked flag. It then rebinds the image pager and page
 * indicator, the last-updated text, the description, the click handlers and the exclusive-offer or
 * add-to-cart controls. The pager callback is kept in a field so each update replaces the previous
 * one. Finally it may send a compare-CTA view event and asks the activity to rebuild its options
 * menu.
 */
package app.product;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;


import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.DorbeTo;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.ProductOffer;
import com.ixdabex.honeyandroid.sdata.SDataDorbeTo;
import com.ixdabex.honeyandroid.sdata.SdataProduct;
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction;
import com.ixdabex.honeyandroid.sdata.events.ProductDetailScreenLanding;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;
import com.ixdabex.honeyandroid.ui.product.exclusiveOffer.ExclusiveOfferView;
import com.rd.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import analytics.SdataTracker;
import app.databinding.CarouselBinding;
import app.deals.mapping.ProductMapper;
import app.dialog.ExclusionsTextItem;
import app.offers.PointsEarnedOfferItem;
import app.util.ViewUtils;
import clicklisteners.ClickableTextItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance is tied to one fragment and a fixed membership flag; every emission rebinds the
 * same fragment's views, so calls must arrive while the fragment's binding is set.
 */
public final class ProductObserver implements androidx.lifecycle.Observer<Product> {
    /**
     * Membership decides whether the landing event reports an offer id and whether the
     * exclusive-offer controls can appear; it is also passed to SdataProduct and to
     * ProductActionClickListener.
     */
    public final boolean isMember;
    public final ProductFragment productFragment;
    /**
     * The pager callback registered by the latest emission; kept so the next emission can
     * unregister it first, otherwise one callback per update would pile up on the pager.
     */
    private PageIndicatorListener pageIndicatorListener;

    public ProductObserver(ProductFragment productFragment, boolean isMember) {
        this.productFragment = productFragment;
        this.isMember = isMember;
    }

    @Override
    public final void onChanged(Product product) {
        CharSequence lastUpdated;
        ArrayList dorbeToList;
        Product product2 = product;
        int i = ProductFragment.DEFAULT_INDEX;
        ProductFragment fragment = this.productFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null product skips everything: no event is sent and the views keep whatever the
        // previous emission bound.
        if (product2 != null) {
            // The flag lives on the view model rather than on this observer, so repeated
            // emissions, or a new observer on the same view model, send the landing event at most
            // once.
            boolean landingTracked = fragment.getViewModel().landingEventTracked;
            boolean isMember = this.isMember;
            if (!landingTracked) {
                // String.valueOf on the boxed timestamp gives the text "null" when the product has
                // no update time.
                String valueOf = String.valueOf(product2.getUpdated());
                ProductOffer offer = product2.getOffer();
                // Offer value is reported boxed, and is null when the product has no offer.
                Integer num = offer != null ? Integer.valueOf(offer.getOfferValue()) : null;
                // The offer id is only reported for members; for non-members or products without
                // an offer it is null.
                String offerId = (!isMember || product2.getOffer() == null) ? null : product2.getOffer().getOfferId();
                String source = fragment.getNavArgs().getSourceSearchTerm();
                int position = fragment.getNavArgs().getSourceSearchPosition();
                // The mapped payload may be null, and then the event carries no SdataProduct.
                app.store2.ProductFragment productFragment2 = ProductMapper.toProductPayload(product2);
                SdataProduct sdataProduct = productFragment2 != null ? new SdataProduct(productFragment2, isMember) : null;
                List<DorbeTo> dealInsights = product2.getDealInsights();
                if (dealInsights != null) {
                    // The list is pre-sized to dealInsights.size(), since a List is a Collection
                    // and the default of 10 is not used; a null insight list sends null rather
                    // than an empty list.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dealInsights, 10));
                    for (DorbeTo dorbeTo : dealInsights) {
                        String key = dorbeTo.getType();
                        Locale locale = Locale.US;
                        // Lower-casing with Locale.US keeps the key the same on every device
                        // locale, for example "ABC" becomes "abc" even where locale rules would
                        // change the letter I.
                        String lowerCaseKey = key.toLowerCase(locale);
                        arrayList.add(new SDataDorbeTo(lowerCaseKey));
                    }
                    dorbeToList = arrayList;
                } else {
                    dorbeToList = null;
                }
                SdataTracker.fillAndSend(new ProductDetailScreenLanding(null, valueOf, num, offerId, source, null, null, position, sdataProduct, dorbeToList, product2.getCanonicalClusterId()));
                // Set only after the send, so an exception while building the event leaves the
                // flag false and a later emission retries.
                fragment.getViewModel().landingEventTracked = true;
            }
            // The number of limited default tags is used as the page count for both the indicator
            // and its pager callback; the same number must feed both so the indicator's positions
            // line up with its count.
            int size = product2.getLimitedDefaultTags().size();
            CarouselBinding binding = fragment.binding;
            // Kotlin lateinit check: if the fragment's binding has not been set, this throws
            // UninitializedPropertyAccessException; the same guard precedes every binding read
            // below.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A fresh adapter is built from the mapped payload on every emission, replacing the
            // images of the previous product.
            binding.getLayoutProduct().productImagesPager.setAdapter(new ProductImageAdapter(ProductMapper.toProductPayload(product2)));
            CarouselBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // ViewPager2 keeps up to three pages on each side of the current one built offscreen.
            binding2.getLayoutProduct().productImagesPager.setOffscreenPageLimit(3);
            CarouselBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.getLayoutProduct().pageIndicator.setCount(size);
            CarouselBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            PageIndicatorView pageIndicatorView = binding4.getLayoutProduct().pageIndicator;
            // The callback holds the indicator only through a weak reference, so a callback still
            // registered on the pager does not by itself keep the indicator view alive.
            WeakReference weakReference = new WeakReference(pageIndicatorView);
            CarouselBinding binding5 = fragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The old callback must be removed before the new one is added; otherwise an older
            // callback with a stale page count would keep moving the indicator.
            if (pageIndicatorListener != null) {
                binding5.getLayoutProduct().productImagesPager.unregisterOnPageChangeCallback(pageIndicatorListener);
            }
            pageIndicatorListener = new PageIndicatorListener(size, weakReference);
            binding5.getLayoutProduct().productImagesPager.registerOnPageChangeCallback(pageIndicatorListener);
            Long updatedAt = product2.getUpdated();
            if (updatedAt != null) {
                // Gives text relative to now, for example a timestamp five minutes old becomes "5
                // minutes ago"; a missing timestamp leaves an empty string, which hides the label
                // below.
                lastUpdated = DateUtils.getRelativeTimeSpanString(updatedAt.longValue());
            } else {
                lastUpdated = "";
            }
            // 0 when there is a non-blank "last updated" text to show
            int hideLastUpdated = ((Intrinsics.areEqual(lastUpdated, null) ^ true) && (StringsKt.isBlank(lastUpdated) ^ true)) ? 0 : 1;
            if (hideLastUpdated == 0) {
                CarouselBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding6.getLayoutProduct().lastUpdatedTime;
                Intrinsics.checkNotNullExpressionValue(view, "binding.getLayoutProduct().lastUpdatedTime");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout this method.
                view.setVisibility(0);
                CarouselBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The relative time is inserted into the product_last_updated_label string
                // resource.
                binding7.getLayoutProduct().lastUpdatedTime.setText(fragment.requireContext().getString(R.string.product_last_updated_label, lastUpdated));
            } else {
                CarouselBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = binding8.getLayoutProduct().lastUpdatedTime;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.getLayoutProduct().lastUpdatedTime");
                view2.setVisibility(8);
            }
            // The description is read from the view model's current product value, not from the
            // emitted parameter, and the same object is handed to the expand handler.
            Product product3 = (Product) fragment.getViewModel().getProduct().getValue();
            String str = product3 != null ? product3.getDescription() : null;
            // Without a description, the description view is not rebound and keeps its earlier
            // content.
            if (str != null) {
                ProductDescriptionExpandHandler productDescriptionExpandHandler = new ProductDescriptionExpandHandler(fragment, product3);
                ClickableTextItem clickableTextItem = new ClickableTextItem(str, productDescriptionExpandHandler);
                CarouselBinding binding9 = fragment.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.getLayoutProduct().productDescription.bind(clickableTextItem, fragment.getViewLifecycleOwner());
            }
            CarouselBinding binding10 = fragment.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Click handlers are re-created and reattached on every emission, each capturing the
            // fragment.
            binding10.getLayoutProduct().storePolicyHeader.setOnExpand(new ProductStorePolicyExpandHandler(fragment));
            CarouselBinding binding11 = fragment.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 = underlined text
            binding11.getLayoutProduct().couponLink.setPaintFlags(8);
            CarouselBinding binding12 = fragment.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The trailing integer differs between uses of the same listener class: 1 for these
            // buttons, 0 for the add-to-cart and activate-and-shop buttons below.
            binding12.getLayoutProduct().couponLink.setOnClickListener(new CouponBalloonClickListener(fragment, 1));
            CarouselBinding binding13 = fragment.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding13.getLayoutProduct().detailsButton.setOnClickListener(new ProductFragmentClickListener(fragment, 1));
            CarouselBinding binding14 = fragment.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding14.getLayoutProduct().actionButton.setOnClickListener(new ProductActionClickListener(fragment, isMember, 1));
            CarouselBinding binding15 = fragment.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding15.getLayoutProduct().buyButton.setOnClickListener(new ProductCompareClickListener(fragment, 1));
            // binding15 was checked above, so these three buttons reuse it without another guard.
            binding15.getLayoutProduct().buttonAddToCart.setOnClickListener(new ProductActionClickListener(fragment, isMember, 0));
            binding15.getLayoutProduct().buttonActivateOfferAndShop.setOnClickListener(new ProductCompareClickListener(fragment, 0));
            // Members whose product has an exclusive offer get the offer card, the terms button
            // and activate-and-shop instead of add-to-cart. All other cases get the reverse, so
            // the two branches always set all four views.
            if (ViewUtils.hasExclusiveOffer(product) && isMember) {
                // The offer card is only rebound when an offer object exists, but it is made
                // visible below either way.
                if (product2.getOffer() != null) {
                    CarouselBinding binding16 = fragment.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ExclusiveOfferView exclusiveOfferView = binding16.getLayoutProduct().exclusiveOffer;
                    ProductOffer productOffer = product2.getOffer();
                    PointsEarnedOfferItem pointsEarnedOfferItem = new PointsEarnedOfferItem(productOffer);
                    exclusiveOfferView.bind(pointsEarnedOfferItem, fragment.getViewLifecycleOwner());
                }
                CarouselBinding binding17 = fragment.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The terms label is bound to the fragment's view lifecycle owner, like the offer
                // card.
                binding17.getLayoutProduct().pdpOfferTermsButton.bind(new ExclusionsTextItem(R.string.product_offer_terms, s -> kotlin.Unit.INSTANCE), fragment.getViewLifecycleOwner());
                CarouselBinding binding18 = fragment.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding18.getLayoutProduct().exclusiveOffer;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.getLayoutProduct().exclusiveOffer");
                view3.setVisibility(0);
                CarouselBinding binding19 = fragment.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = binding19.getLayoutProduct().buttonAddToCart;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.getLayoutProduct().buttonAddToCart");
                view4.setVisibility(8);
                CarouselBinding binding20 = fragment.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = binding20.getLayoutProduct().buttonActivateOfferAndShop;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.getLayoutProduct().buttonActivateOfferAndShop");
                view5.setVisibility(0);
                CarouselBinding binding21 = fragment.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view6 = binding21.getLayoutProduct().pdpOfferTermsButton;
                Intrinsics.checkNotNullExpressionValue(view6, "binding.getLayoutProduct().pdpOfferTermsButton");
                view6.setVisibility(0);
            } else {
                CarouselBinding binding22 = fragment.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view7 = binding22.getLayoutProduct().exclusiveOffer;
                Intrinsics.checkNotNullExpressionValue(view7, "binding.getLayoutProduct().exclusiveOffer");
                view7.setVisibility(8);
                CarouselBinding binding23 = fragment.binding;
                if (binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view8 = binding23.getLayoutProduct().buttonAddToCart;
                Intrinsics.checkNotNullExpressionValue(view8, "binding.getLayoutProduct().buttonAddToCart");
                view8.setVisibility(0);
                CarouselBinding binding24 = fragment.binding;
                if (binding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view9 = binding24.getLayoutProduct().buttonActivateOfferAndShop;
                Intrinsics.checkNotNullExpressionValue(view9, "binding.getLayoutProduct().buttonActivateOfferAndShop");
                view9.setVisibility(8);
                CarouselBinding binding25 = fragment.binding;
                if (binding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view10 = binding25.getLayoutProduct().pdpOfferTermsButton;
                Intrinsics.checkNotNullExpressionValue(view10, "binding.getLayoutProduct().pdpOfferTermsButton");
                view10.setVisibility(8);
            }
            // Equality with Boolean.TRUE treats a null or false LiveData value as disabled; when
            // enabled, the view event is sent on every emission, not just the first.
            if (Intrinsics.areEqual(fragment.getViewModel().isClusterPageEnabled().getValue(), Boolean.TRUE)) {
                SdataTracker.fillAndSend(new AppProductInteraction("view", "app_merchant_pdp_compare_cta", product2.getCanonicalClusterId()));
            }
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Asks the activity to rebuild its options menu for the new product; a detached
                // fragment has no activity, and this step is skipped.
                activity.invalidateOptionsMenu();
            }
        }
    }
}
