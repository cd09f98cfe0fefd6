/*
 * Abstract data-binding holder for a store info card. It keeps the card's header binding, text
 * views, icon and action button, which a generated subclass supplies. It also has a view-model
 * slot that it does not fill itself. The static inflate builds the concrete binding from the card
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import storefront.sale.StoreCardViewModel;

public abstract class CouponItemBaseBinding extends ViewDataBinding
{
    public static final int INDEX_NONE = 0;
    public final MaterialButton actionButton;
    public final AbstractPairedTextBinding headerView;
    public final ImageView iconImage;
    /**
     * This field is not final and is never assigned in this class, so it stays null until it is
     * set from outside.
     */
    public StoreCardViewModel mViewModel;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    
    public CouponItemBaseBinding(final Object o, final View view, final AbstractPairedTextBinding headerView, final TextView titleText, final TextView subtitleText, final MaterialButton actionButton, final TextView priceText, final ImageView iconImage, final TextView noteText) {
        // The 2 is the number of observable field slots that the binding tracks.
        super(o, view, 2);
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.noteText = noteText;
    }

    public static CouponItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CouponItemBaseBinding) inflateInternal(inflater, R.layout.store_info_card_view, parent, attachToParent, null);
    }
}
