/*
 * Holds the views of the store header layout in public final fields. Callers read the logo image,
 * store name, offer badge, terms link, separator image and follow controls from these fields. The
 * constructor sets each field once, and nothing changes them afterwards.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.paypal.uicomponents.UiBadge;
import com.paypal.uicomponents.UiLink;

/** The views of iab_web_view_store_header_view: logo, name, offer badge, terms link and follow controls. */
public final class WebViewStoreHeaderBinding {
    public final LinearLayout followClickListenerLl;
    public final TextView followLabel;
    public final LinearLayout followLayout;
    public final ImageView imageView;
    public final TextView name;
    public final ImageView seperator;
    public final UiBadge storeOfferBadge;
    public final UiLink terms;
    public final TextView unfollow;

    /**
     * Arguments come in the order the fields are declared. Three of them are TextViews and two are
     * LinearLayouts, so passing two of the same type in swapped order would still compile but bind
     * the wrong views.
     */
    public WebViewStoreHeaderBinding(LinearLayout followClickListenerLl, TextView followLabel, LinearLayout followLayout,
            ImageView imageView, TextView name, ImageView seperator, UiBadge storeOfferBadge, UiLink terms,
            TextView unfollow) {
        this.followClickListenerLl = followClickListenerLl;
        this.followLabel = followLabel;
        this.followLayout = followLayout;
        this.imageView = imageView;
        this.name = name;
        this.seperator = seperator;
        this.storeOfferBadge = storeOfferBadge;
        this.terms = terms;
        this.unfollow = unfollow;
    }
}
