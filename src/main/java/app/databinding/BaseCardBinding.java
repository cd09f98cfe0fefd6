/*
 * Binds a card layout made of an enclosing card view, a container, an icon and a title, and keeps
 * the card's view model for subclasses to apply to those views. Callers create it through inflate,
 * which builds the card layout and casts its binding to this type. The view model is read through
 * getViewModel and changed only by the subclass's setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.carousel.CarouselCardItemViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class BaseCardBinding extends ViewDataBinding {
    public static final int NO_TAG = 0;
    public final MaterialCardView cardView;
    public final LinearLayout container;
    public final ImageView iconView;
    protected CarouselCardItemViewModel viewModel;
    public final TextView titleView;

    public BaseCardBinding(Object obj, View view, ImageView imageView, TextView textView, LinearLayout linearLayout, MaterialCardView materialCardView) {
        super(5, view, obj);
        this.iconView = imageView;
        this.titleView = textView;
        this.container = linearLayout;
        this.cardView = materialCardView;
    }

    public CarouselCardItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(CarouselCardItemViewModel carouselCardItemViewModel);

    public static BaseCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the card gets parent's layout parameters but is not added to
        // parent. No binding component is passed.
        return (BaseCardBinding) inflateInternal(inflater, R.layout.card_item_view, parent, attachToParent, null);
    }
}
