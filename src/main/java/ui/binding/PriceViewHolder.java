/*
 * Exposes a price row's price text, icon image and title text as final fields. They are taken from
 * the constructor in that order.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class PriceViewHolder {
    public final ImageView iconImage;

    public final TextView priceText;

    public final TextView titleText;

    public PriceViewHolder(TextView priceText, ImageView iconImage, TextView titleText) {
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
