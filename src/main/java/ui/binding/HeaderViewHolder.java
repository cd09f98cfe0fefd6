/*
 * Exposes a header layout's title text view as a final field. It is taken from the constructor's
 * second argument.
 */
package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderViewHolder {
    public final TextView titleText;

    public HeaderViewHolder(ConstraintLayout constraintLayout, TextView titleText) {
        this.titleText = titleText;
    }
}
