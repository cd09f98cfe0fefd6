/*
 * Exposes a coupon item's title text, frame layout and card view as final fields. They are taken
 * from the constructor in that order.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CouponViewHolder {
    public final CardView card;

    public final FrameLayout frame;

    public final TextView titleText;

    public CouponViewHolder(TextView titleText, FrameLayout frame, CardView card) {
        this.titleText = titleText;
        this.frame = frame;
        this.card = card;
    }
}
