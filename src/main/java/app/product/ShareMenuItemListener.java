/*
 * Shares the product shown on the detail screen when its menu item is tapped. It reads the current
 * product from the view model, picks the store label or else the store name, and builds a share
 * link. The link wraps an app deep link and a web link as query parameters. A chooser is launched
 * whose result is broadcast to ShareBroadcastReceiver along with the product serialized as JSON,
 * and a share analytics event is sent. Missing product id, store name or context end the click
 * silently.
 */
package app.product;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.Product;
import com.ixdabex.honeyandroid.api.honey.model.Store;
import com.ixdabex.honeyandroid.sdata.SdataProduct;
import com.ixdabex.honeyandroid.sdata.events.ProductDetailShareProduct;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;
import com.ixdabex.honeyandroid.util.broadcastReceivers.ShareBroadcastReceiver;

import analytics.SdataTracker;
import app.deals.mapping.ProductMapper;
import app.store2.UserFragment;
import app.sdata.json.MoshiProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fragment and the membership flag used for the analytics product.
 */
public final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final boolean isMember;
    public final ProductFragment productFragment;

    public ShareMenuItemListener(ProductFragment productFragment, boolean isMember) {
        this.productFragment = productFragment;
        this.isMember = isMember;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = ProductFragment.DEFAULT_INDEX;
        ProductFragment productFragment = this.productFragment;
        // The view model's product value is read again at each step; each read is null-checked on
        // its own.
        Product product = (Product) productFragment.getViewModel().getProduct().getValue();
        if (product != null) {
            Product product2 = (Product) productFragment.getViewModel().getProduct().getValue();
            String str = product2 != null ? product2.getProductId() : null;
            if (str != null) {
                Product product3 = (Product) productFragment.getViewModel().getProduct().getValue();
                // The store label is preferred; without it the store name is used, and with
                // neither the click ends without sharing or an event.
                String str2 = (product3 == null || product3.getStore() == null) ? null : product3.getStore().getLabel();
                if (str2 == null) {
                    Product product4 = (Product) productFragment.getViewModel().getProduct().getValue();
                    if (product4 == null) {
                        return true;
                    }
                    Store store = product4.getStore();
                    if (store == null) {
                        return true;
                    }
                    str2 = store.getName();
                }
                // A fragment with no context skips the whole share, including the analytics event.
                Context context = productFragment.getContext();
                if (context != null) {
                    UserFragment user = (UserFragment) productFragment.getViewModel().getUserRepository().observeUserState().getValue();
                    String refToken;
                    // A missing user or referral token still shares, with an empty ref_token
                    // parameter.
                    if (user == null || (refToken = user.getReferralToken()) == null) {
                        refToken = "";
                    }
                    app.store2.ProductFragment productPayload = ProductMapper.toProductPayload(product);
                    SdataProduct sdataProduct = productPayload != null ? new SdataProduct(productPayload, this.isMember) : null;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    Intrinsics.checkNotNullParameter(str2, "storeName");
                    // The builder starts with fixed parameters; appendQueryParameter
                    // percent-encodes each value, so the nested links added below arrive as single
                    // parameter values.
                    Uri.Builder builder = new Uri.Builder().scheme("https").authority("share.onelink.example")
                            .appendPath("ONELINK_TEMPLATE_ID").appendQueryParameter("pid", "Android")
                            .appendQueryParameter("c", "pdp-share").appendQueryParameter("ref_token", refToken);
                    String uri1 = new Uri.Builder().scheme("shopapp").authority("product").appendPath(str).build().toString();
                    Intrinsics.checkNotNullExpressionValue(uri1, "Builder()\n            .s\u2026)\n            .toString()");
                    // Uri.Builder is mutable, so appLink is the same builder with the deep link
                    // appended.
                    Uri.Builder appLink = builder.appendQueryParameter("af_dp", uri1);
                    // Web link path is shop/<store>/p/<productId>; appendPath encodes each
                    // segment, for example a store named "A B" becomes "A%20B".
                    String webLink = new Uri.Builder().scheme("https").authority("shop.example").appendPath("shop")
                            .appendPath(str2).appendPath("p").appendPath(str).build().toString();
                    Intrinsics.checkNotNullExpressionValue(webLink, "Builder()\n            .s\u2026)\n            .toString()");
                    String shareLink = appLink.appendQueryParameter("af_web_dp", webLink).build().toString();
                    Intrinsics.checkNotNullExpressionValue(shareLink, "Builder()\n            .s\u2026)\n            .toString()");
                    intent.putExtra("android.intent.extra.TEXT", shareLink);
                    intent.setType("text/plain");
                    // Explicit broadcast intent to ShareBroadcastReceiver; it carries the product
                    // JSON, or null when no payload could be mapped.
                    Intent intent2 = new Intent(context, ShareBroadcastReceiver.class);
                    String str3 = null;
                    if (sdataProduct != null) {
                        // Serialized with the shared Moshi instance's adapter for SdataProduct.
                        str3 = MoshiProvider.moshi.adapter(SdataProduct.class).toJson(sdataProduct);
                        Intrinsics.checkNotNullExpressionValue(str3, "moshi.adapter(T::class.java).toJson(this)");
                    }
                    intent2.putExtra("sData_product", str3);
                    // Mutable, so the chooser can fill in the chosen component; updated, so each share
                    // carries its own product.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    Resources resources = context.getResources();
                    // Without resources the chooser is not shown, but the analytics event below is
                    // still sent.
                    if (resources != null) {
                        // Passing the broadcast's IntentSender makes the system notify
                        // ShareBroadcastReceiver with the target the user picked.
                        Intent chooser = Intent.createChooser(intent, resources.getString(R.string.share), broadcast.getIntentSender());
                        productFragment.startActivity(chooser);
                    }
                    // Sent after launching the chooser, whether or not the user goes on to share.
                    SdataTracker.fillAndSend(new ProductDetailShareProduct("pdp_share", sdataProduct));
                }
            }
        }
        return true;
    }
}
