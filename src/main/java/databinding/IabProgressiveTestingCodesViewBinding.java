/*
 * Holds the views of the progressive coupon testing layout, passed in by the inflating code, and
 * returns the root ConstraintLayout from getRoot. It binds and observes nothing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of iab_progressive_testing_codes_view: the views of the coupon testing graph, found
 * by ProgressiveWelvaLiaView.
 */
public final class IabProgressiveTestingCodesViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView applyCoupons;
    /**
     * A second ConstraintLayout inside the layout, kept apart from rootView.
     */
    public final ConstraintLayout graphBackground;
    public final View graphForeground;
    public final ImageView playButton;
    public final CardView testingGraphLayout;

    /**
     * rootView and graphBackground share a type, so the compiler does not check their argument
     * order.
     */
    public IabProgressiveTestingCodesViewBinding(ConstraintLayout rootView, TextView applyCoupons,
            ConstraintLayout graphBackground, View graphForeground, ImageView playButton, CardView testingGraphLayout) {
        this.rootView = rootView;
        this.applyCoupons = applyCoupons;
        this.graphBackground = graphBackground;
        this.graphForeground = graphForeground;
        this.playButton = playButton;
        this.testingGraphLayout = testingGraphLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
