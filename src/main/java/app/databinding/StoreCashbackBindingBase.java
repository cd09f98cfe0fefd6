/*
 * Holds the views of a store carousel card: cashback, offers and name texts, the logo and the card
 * itself, plus the carousel item shown. Subclasses implement setItem; inflate builds the binding
 * from explore_store_carousel_item_intl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import ui.explore.StoreCarouselItem;

/**
 * Binding of explore_store_carousel_item_intl: a store card with logo, name, offers and cashback.
 */
public abstract class StoreCashbackBindingBase extends ViewDataBinding {
    public final TextView cashbackView;
    public final MaterialCardView cardView;
    public final TextView offersView;
    public final ImageView logoView;
    public final TextView nameView;
    /**
     * Stays null until assigned; the constructor never sets it.
     */
    public StoreCarouselItem item;

    protected StoreCashbackBindingBase(Object bindingComponent, View root, TextView cashbackView, MaterialCardView cardView, TextView offersView, ImageView logoView, TextView nameView) {
        // Reserves five observed local field slots in ViewDataBinding, so the subclass may track
        // up to five observables.
        super(bindingComponent, root, 5);
        this.cashbackView = cashbackView;
        this.cardView = cardView;
        this.offersView = offersView;
        this.logoView = logoView;
        this.nameView = nameView;
    }

    public abstract void setItem(StoreCarouselItem item);

    public static StoreCashbackBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (StoreCashbackBindingBase) inflateInternal(inflater, R.layout.explore_store_carousel_item_intl, parent, attachToParent, null);
    }
}
