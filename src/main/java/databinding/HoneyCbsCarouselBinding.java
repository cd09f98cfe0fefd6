/*
 * Holds the views of the cashback store carousel layout, handed in by whoever inflates it, and
 * exposes the root layout through getRoot. Nothing is bound or observed; the class only keeps
 * references.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixdabex.android.cashbackstores.internal.ui.shared.terms.TermsMenuButtonView;
import com.ixdabex.sharedui.components.UiTaskStateLayout;

/**
 * View binding of honey_cbs_carousel_honey: the cashback store carousel's texts, list, terms and
 * view-all button, found by StoreCarouselView.
 */
public final class HoneyCbsCarouselBinding implements ViewBinding {
    public final TextView honeyCbsStoreCarouselDescription;
    public final RecyclerView honeyCbsStoreCarouselScrollArea;
    public final TextView honeyCbsStoreCarouselTitle;
    private final UiTaskStateLayout rootView;
    public final TermsMenuButtonView honeyCbsStoreTerms;
    public final Button honeyCbsStoreViewAll;

    /**
     * Arguments are positional and several share a type, so swapping description and title
     * compiles but wires the wrong text views.
     */
    public HoneyCbsCarouselBinding(TextView description, RecyclerView scrollArea, TextView title,
            UiTaskStateLayout rootView, TermsMenuButtonView terms, Button viewAll) {
        this.honeyCbsStoreCarouselDescription = description;
        this.honeyCbsStoreCarouselScrollArea = scrollArea;
        this.honeyCbsStoreCarouselTitle = title;
        this.rootView = rootView;
        this.honeyCbsStoreTerms = terms;
        this.honeyCbsStoreViewAll = viewAll;
    }

    @Override
    public UiTaskStateLayout getRoot() {
        return rootView;
    }
}
