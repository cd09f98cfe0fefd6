/*
 * Groups the views of a card layout as final fields: root and content constraint layouts, title
 * text, divider, logo image and card view. Callers can then reach each view directly.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardViewHolder {
    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final ImageView logoImage;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * The argument order (root, title, content, divider, logo, card) differs from the field
     * declaration order. Call sites must follow this signature.
     */
    public CardViewHolder(ConstraintLayout rootLayout, TextView titleText, ConstraintLayout contentLayout, View divider, ImageView logoImage, CardView cardView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.logoImage = logoImage;
        this.cardView = cardView;
    }
}
