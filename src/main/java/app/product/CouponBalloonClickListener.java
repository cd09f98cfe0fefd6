/*
 * Handles clicks for two product-page actions chosen by a kind code fixed at construction. Kind 0
 * shows a tooltip balloon under the store coupon count, giving the number of coupons and the store
 * name from the fragment's view model, and any other kind opens the store. The balloon is anchored
 * to the coupon count text in the fragment's binding, and a click on the balloon is handed to a
 * BalloonDismissClickListener built around the same balloon.
 */
package app.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;
import com.skydoves.balloon.Balloon;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonAnimation;
import app.databinding.CarouselBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CouponBalloonClickListener implements View.OnClickListener {
    public final int kind;

    public final ProductFragment fragment;

    public CouponBalloonClickListener(final ProductFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final ProductFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Context context = fragment.getContext();
                // Without a context, such as when the fragment is detached, the click does
                // nothing.
                if (context != null) {
                    final Integer count = (Integer) fragment.getViewModel().getStoreCouponCount().getValue();
                    // A missing count counts as 0, which picks the locale's quantity
                    // form for zero.
                    final int intValue = count == null ? 0 : count.intValue();
                    // The store can still be null before it loads, and the name argument is then
                    // null.
                    final Store store = (Store) fragment.getViewModel().getStore().getValue();
                    // The count both chooses the plural form and is the first format argument,
                    // with the store name second.
                    final String quantityString = context.getResources().getQuantityString(R.plurals.store_coupons, intValue, new Object[] {intValue, (store == null) ? null : store.getName()});
                    Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua\u2026ount, storeName\n        )");
                    // Sizes are given in dp; the builder converts them with this context's density.
                    final Balloon balloon = new Balloon.Builder(context)
                            .setArrowSize(10)
                            .setArrowOrientation(ArrowOrientation.TOP)
                            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            .setArrowPosition(0.5f)
                            .setIsVisibleArrow(true)
                            .setCornerRadius(4.0f)
                            .setWidthRatio(0.9f)
                            .setTextSize(12.0f)
                            .setPaddingLeft(12)
                            .setPaddingRight(12)
                            .setPaddingTop(8)
                            .setPaddingBottom(8)
                            .setText(quantityString)
                            .setTextColor(ContextCompat.getColor(context, R.color.grey000))
                            .setTextTypeface(ResourcesCompat.getFont(context, R.font.suisse_medium))
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.grey999))
                            .setBalloonAnimation(BalloonAnimation.FADE)
                            .build();
                    // A null binding means the view is not set up; the Kotlin lateinit check below
                    // then throws instead of showing the balloon.
                    final CarouselBinding binding = fragment.binding;
                    if (binding != null) {
                        final TextView textCouponCount = binding.getLayoutProduct().textCouponCount;
                        Intrinsics.checkNotNullExpressionValue(textCouponCount, "binding.layoutProduct.textCouponCount");
                        // The arrow is placed on the top edge and aligned to the anchor, so it
                        // points up at the count text the balloon sits beneath.
                        balloon.showAlignBottom(textCouponCount);
                        // The click listener is attached after the balloon is shown, and its
                        // invoke runs on each balloon click.
                        balloon.setOnBalloonClickListener(new BalloonDismissClickListener(balloon)::invoke);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Not reached, since the previous call always throws.
                    throw null;
                }
                break;
            }
            // Any kind other than 0 lands here.
            default: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openStore();
                break;
            }
        }
    }
}
