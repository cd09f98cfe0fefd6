/*
 * Holds a MaterialCardView with title, subtitle, image and icon views, bound to an
 * ExploreCollectionItem through the abstract setViewModel. The static inflate inflates the
 * collections_hero layout through data binding with no binding component and casts the result. The
 * cast therefore fails if that layout maps to some other binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.collections.ExploreCollectionItem;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
    public ExploreCollectionItem viewModel;
    public final MaterialCardView card;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public CardBinding(Object bindingComponent, View root, MaterialCardView card, TextView titleView, ImageView imageView, TextView subtitleView, ImageView iconView) {
        super(5, root, bindingComponent);
        this.card = card;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(ExploreCollectionItem ViewModel);

    /**
     * When attachToParent is false, the root is not added to parent, and parent is used only to
     * build its layout params.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CardBinding) inflateInternal(inflater, R.layout.collections_hero, parent, attachToParent, null);
    }
}
