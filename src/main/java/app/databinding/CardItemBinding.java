/*
 * Base binding for a Material card that shows a followed-stores summary. It has a name, a detail
 * and a value text, plus icons on each side, and keeps the summary item in mItem for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import store.followed.StoresFollowedSummaryItem;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialCardView cardView;
    public final ImageView leftIcon;
    public StoresFollowedSummaryItem mItem;
    public final TextView nameView;
    public final TextView detailView;
    public final ImageView rightIcon;
    public final TextView valueView;

    /**
     * Argument order does not follow field order: after the card come the name text, the left and
     * right icons, then the value text and finally the detail text.
     */
    public CardItemBinding(Object obj, View view, MaterialCardView materialCardView, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(obj, view, 1);
        this.cardView = materialCardView;
        this.nameView = textView;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.valueView = textView2;
        this.detailView = textView3;
    }
}
