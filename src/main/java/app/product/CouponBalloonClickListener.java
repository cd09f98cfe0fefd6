package app.product;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;
import com.skydoves.balloon.Balloon;

import app.analytics.AnalyticsTracker;
import app.databinding.CarouselBinding;

/**
 * Kind 0 shows a tooltip with the store's coupon count over the coupon counter. Any other kind
 * opens the store.
 */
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
                fn.k_2.h(fragment, "this$0");
                final Context context = fragment.getContext();
                // When the fragment has no context, the click does nothing.
                if (context != null) {
                    final Integer count = (Integer) fragment.getViewModel().productPrice.getValue();
                    // A missing productPrice value counts as 0, which picks the locale's quantity
                    // form for zero.
                    final int intValue = count == null ? 0 : count.intValue();
                    final Store store = (Store) fragment.getViewModel().productStore.getValue();
                    // The count both selects the plural form and is the first format argument. A
                    // null store passes null as the store name.
                    final String quantityString = context.getResources().getQuantityString(R.plurals.store_coupons, intValue, new Object[] {intValue, (store == null) ? null : store.name});
                    fn.k_2.g(quantityString, "context.resources.getQua\u2026ount, storeName\n        )");
                    final Balloon.a_2 builder = new Balloon.a_2(context);
                    // Pixel sizes come from dpToPx with this context, so they follow screen
                    // density.
                    builder.k = AnalyticsTracker.dpToPx(context, 10);
                    final zl.b_2 top = zl.b_2.TOP;
                    fn.k_2.h(top, "value");
                    builder.n = top;
                    final zl.a_2 anchor = zl.a_2.ALIGN_ANCHOR;
                    fn.k_2.h(anchor, "value");
                    builder.m = anchor;
                    builder.l = 0.5f;
                    builder.i = true;
                    builder.q = AnalyticsTracker.dpToPxFloat(4.0f, context);
                    builder.x = 0.9f;
                    builder.t = 12.0f;
                    builder.c = AnalyticsTracker.dpToPx(context, 12);
                    builder.e = AnalyticsTracker.dpToPx(context, 12);
                    builder.d = AnalyticsTracker.dpToPx(context, 8);
                    builder.f = AnalyticsTracker.dpToPx(context, 8);
                    builder.r = quantityString;
                    final Object colorLock = c0.a_2.a;
                    builder.s = c0.a_2.d_2.a(context, R.color.grey000);
                    final Typeface font = e0.d_2.a(context, R.font.suisse_medium);
                    fn.k_2.e(font);
                    builder.u = font;
                    builder.p = c0.a_2.d_2.a(context, R.color.grey999);
                    final zl.k_2 fade = zl.k_2.FADE;
                    fn.k_2.h(fade, "value");
                    builder.G = fade;
                    if (builder.G == zl.k_2.CIRCULAR) {
                        builder.K = false;
                    }
                    builder.D = builder.D;
                    final Balloon balloon = new Balloon(context, builder);
                    final CarouselBinding binding = fragment.binding;
                    if (binding != null) {
                        final TextView textCouponCount = binding.header.textCouponCount;
                        fn.k_2.g(textCouponCount, "binding.layoutProduct.textCouponCount");
                        // The tooltip is anchored to the coupon count text, not to the view that
                        // was clicked.
                        Balloon.o(balloon, textCouponCount);
                        balloon.n(new BalloonDismissClickListener(balloon));
                        return;
                    }
                    // A null binding ends in an exception after the tooltip was built, so nothing
                    // is shown.
                    fn.k_2.o("binding");
                    throw null;
                }
                break;
            }
            default: {
                final int defaultIndex = ProductFragment.DEFAULT_INDEX;
                fn.k_2.h(fragment, "this$0");
                fragment.openStore();
                break;
            }
        }
    }
}
