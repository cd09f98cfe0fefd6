package app.product;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;

import androidx.fragment.app.r0_2;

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
import app.databinding.FragmentProductBinding;
import app.deals.mapping.ProductMapper;
import app.dialog.ExclusionsTextItem;
import app.offers.PointsEarnedOfferItem;
import app.util.ViewUtils;
import clicklisteners.ClickableTextItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Observes the product LiveData and rebinds the whole product screen on every non-null emission.
 * The landing analytics event is sent at most once per view model, and every other view update
 * repeats on each emission.
 */
public final class ProductObserver implements androidx.lifecycle.Observer<Product> {
    public final boolean isMember;
    public final ProductFragment productFragment;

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
        if (product2 != null) {
            // The landing flag is read from and written to the view model, not this observer, so
            // later emissions to the same view model skip the landing event.
            boolean landingTracked = fragment.getViewModel().landingEventTracked;
            boolean isMember = this.isMember;
            if (!landingTracked) {
                String valueOf = String.valueOf(product2.updatedAt);
                ProductOffer offer = product2.offer;
                // The offer amount is null when the product has no offer.
                Integer num = offer != null ? Integer.valueOf(offer.amount) : null;
                // The offer id is reported only for members with an offer. Non-members get null
                // even when the product has an offer.
                String offerId = (!isMember || product2.offer == null) ? null : product2.offer.id;
                String source = fragment.getNavArgs().source;
                int position = fragment.getNavArgs().position;
                app.store2.ProductFragment productFragment2 = ProductMapper.toProductPayload(product2);
                SdataProduct sdataProduct = productFragment2 != null ? new SdataProduct(productFragment2, isMember) : null;
                List<DorbeTo> dealInsights = product2.dealInsights;
                if (dealInsights != null) {
                    // The list is presized to the insight count; the 10 applies only when the
                    // input is not a Collection.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dealInsights, 10));
                    for (DorbeTo dorbeTo : dealInsights) {
                        String key = dorbeTo.key;
                        Locale locale = Locale.US;
                        // Keys are lower-cased with Locale.US so the result does not depend on the
                        // device locale. For example, "PRICE_DROP" becomes "price_drop" even under
                        // a Turkish locale.
                        String lowerCaseKey = com.appsflyer.a_2.c(locale, "US", key, locale,
                                "this as java.lang.String).toLowerCase(locale)");
                        arrayList.add(new SDataDorbeTo(lowerCaseKey));
                    }
                    dorbeToList = arrayList;
                } else {
                    // Null here, rather than an empty list, means the product had no insight list
                    // at all. An empty input list still gives an empty list.
                    dorbeToList = null;
                }
                SdataTracker.Companion.fillAndSend(new ProductDetailScreenLanding(null, valueOf, num, offerId, source, null, null, position, sdataProduct, dorbeToList, product2.storeId, null, 2048, null));
                // The flag is set only after the event is handed to the tracker. If sending
                // throws, the flag stays false and the next emission tries again.
                fragment.getViewModel().landingEventTracked = true;
            }
            // The image count is read once so the indicator count and the page listener are given
            // the same value.
            int size = product2.images.size();
            FragmentProductBinding binding = fragment.binding;
            if (binding == null) {
                // Each binding access throws if the binding was never assigned. The same check
                // repeats before every use below.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A new adapter is built on every emission and replaces the previous one.
            binding.layoutProduct.productImagesPager.setAdapter(new ProductImageAdapter(ProductMapper.toProductPayload(product2)));
            FragmentProductBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.layoutProduct.productImagesPager.setOffscreenPageLimit(3);
            FragmentProductBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.layoutProduct.pageIndicator.setCount(size);
            FragmentProductBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            PageIndicatorView pageIndicatorView = binding4.layoutProduct.pageIndicator;
            // The indicator is held weakly so the listener attached to the pager does not keep the
            // indicator view reachable on its own.
            WeakReference weakReference = new WeakReference(pageIndicatorView);
            FragmentProductBinding binding5 = fragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.layoutProduct.productImagesPager.a(new PageIndicatorListener(size, weakReference));
            Long updatedAt = product2.updatedAt;
            if (updatedAt != null) {
                // updatedAt is in epoch milliseconds and is shown relative to now. A value three
                // hours old gives "3 hours ago". A missing value falls back to "", which hides the
                // label below.
                lastUpdated = DateUtils.getRelativeTimeSpanString(updatedAt.longValue());
            } else {
                lastUpdated = "";
            }
            // 0 when there is a non-blank "last updated" text to show
            int hideLastUpdated = ((Intrinsics.areEqual(lastUpdated, null) ^ true) && (StringsKt.isBlank(lastUpdated) ^ true)) ? 0 : 1;
            if (hideLastUpdated == 0) {
                FragmentProductBinding binding6 = fragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding6.layoutProduct.lastUpdatedTime;
                Intrinsics.checkNotNullExpressionValue(view, "binding.layoutProduct.lastUpdatedTime");
                view.setVisibility(0);
                FragmentProductBinding binding7 = fragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.layoutProduct.lastUpdatedTime.setText(fragment.l0().getString(R.string.product_last_updated_label, lastUpdated));
            } else {
                FragmentProductBinding binding8 = fragment.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = binding8.layoutProduct.lastUpdatedTime;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.layoutProduct.lastUpdatedTime");
                view2.setVisibility(8);
            }
            // The description comes from the view model's current product, not the emitted one.
            // When that value or its description is null, the description view keeps whatever it
            // showed before.
            Product product3 = (Product) fragment.getViewModel().product.d();
            String str = product3 != null ? product3.description : null;
            if (str != null) {
                ProductDescriptionExpandHandler productDescriptionExpandHandler = new ProductDescriptionExpandHandler(fragment, product3);
                ClickableTextItem clickableTextItem = new ClickableTextItem(str, productDescriptionExpandHandler);
                FragmentProductBinding binding9 = fragment.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.layoutProduct.productDescription.bind(clickableTextItem, fragment.n0());
            }
            FragmentProductBinding binding10 = fragment.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The expand handler is replaced on each emission, so only the latest one is attached.
            binding10.layoutProduct.storePolicyHeader.onExpandHandler = new ProductStorePolicyExpandHandler(fragment);
            FragmentProductBinding binding11 = fragment.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 = underlined text
            binding11.layoutProduct.couponLink.setPaintFlags(8);
            FragmentProductBinding binding12 = fragment.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding12.layoutProduct.couponLink.setOnClickListener(new CouponBalloonClickListener(fragment, 1));
            FragmentProductBinding binding13 = fragment.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding13.layoutProduct.detailsButton.setOnClickListener(new ProductFragmentClickListener(fragment, 1));
            FragmentProductBinding binding14 = fragment.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding14.layoutProduct.actionButton.setOnClickListener(new ProductActionClickListener(fragment, isMember, 1));
            FragmentProductBinding binding15 = fragment.binding;
            if (binding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding15.layoutProduct.compareButton.setOnClickListener(new ProductCompareClickListener(fragment, 1));
            // The exclusive-offer layout is used only for members whose product has an exclusive
            // offer. Everyone else gets the add-to-cart layout. Both branches set the same four
            // views, so switching between the states leaves nothing visible from the other one.
            if (ViewUtils.hasExclusiveOffer(product) && isMember) {
                if (product2.offer != null) {
                    FragmentProductBinding binding16 = fragment.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ExclusiveOfferView exclusiveOfferView = binding16.layoutProduct.exclusiveOffer;
                    ProductOffer productOffer = product2.offer;
                    PointsEarnedOfferItem pointsEarnedOfferItem = new PointsEarnedOfferItem(productOffer);
                    r0_2 childFragmentManager = fragment.n0();
                    exclusiveOfferView.getBinding().setOffer(pointsEarnedOfferItem);
                    exclusiveOfferView.getBinding().A(childFragmentManager);
                }
                FragmentProductBinding binding17 = fragment.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.layoutProduct.pdpOfferTermsButton.bind(new ExclusionsTextItem(R.string.product_offer_terms, null), fragment.n0());
                FragmentProductBinding binding18 = fragment.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding18.layoutProduct.exclusiveOffer;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.layoutProduct.exclusiveOffer");
                view3.setVisibility(0);
                FragmentProductBinding binding19 = fragment.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = binding19.layoutProduct.buttonAddToCart;
                Intrinsics.checkNotNullExpressionValue(view4, "binding.layoutProduct.buttonAddToCart");
                view4.setVisibility(8);
                FragmentProductBinding binding20 = fragment.binding;
                if (binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = binding20.layoutProduct.buttonActivateOfferAndShop;
                Intrinsics.checkNotNullExpressionValue(view5, "binding.layoutProduct.buttonActivateOfferAndShop");
                view5.setVisibility(0);
                FragmentProductBinding binding21 = fragment.binding;
                if (binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view6 = binding21.layoutProduct.pdpOfferTermsButton;
                Intrinsics.checkNotNullExpressionValue(view6, "binding.layoutProduct.pdpOfferTermsButton");
                view6.setVisibility(0);
            } else {
                FragmentProductBinding binding22 = fragment.binding;
                if (binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view7 = binding22.layoutProduct.exclusiveOffer;
                Intrinsics.checkNotNullExpressionValue(view7, "binding.layoutProduct.exclusiveOffer");
                view7.setVisibility(8);
                FragmentProductBinding binding23 = fragment.binding;
                if (binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view8 = binding23.layoutProduct.buttonAddToCart;
                Intrinsics.checkNotNullExpressionValue(view8, "binding.layoutProduct.buttonAddToCart");
                view8.setVisibility(0);
                FragmentProductBinding binding24 = fragment.binding;
                if (binding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view9 = binding24.layoutProduct.buttonActivateOfferAndShop;
                Intrinsics.checkNotNullExpressionValue(view9, "binding.layoutProduct.buttonActivateOfferAndShop");
                view9.setVisibility(8);
                FragmentProductBinding binding25 = fragment.binding;
                if (binding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view10 = binding25.layoutProduct.pdpOfferTermsButton;
                Intrinsics.checkNotNullExpressionValue(view10, "binding.layoutProduct.pdpOfferTermsButton");
                view10.setVisibility(8);
            }
            // This event is not guarded by the landing flag. It is sent again on every emission
            // while showCompareCta is TRUE, and nothing is sent when the value is null or false.
            if (Intrinsics.areEqual(fragment.getViewModel().showCompareCta.d(), Boolean.TRUE)) {
                SdataTracker.Companion.fillAndSend(new AppProductInteraction("view", "app_merchant_pdp_compare_cta", product2.storeId, null, null, null, 56, null));
            }
            Activity activity = fragment.g0();
            // The options menu is rebuilt from the new product data. The null check skips this
            // when no activity is returned.
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }
}
