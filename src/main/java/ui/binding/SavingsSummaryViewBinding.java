/*
 * Holds final references to the savings summary views, each filled by the constructor. There is no
 * root field, so the caller keeps the container itself.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import com.paypal.uicomponents.UiButton;
import com.paypal.uicomponents.UiLink;

/** The views of iab_savings_summary_view: the savings line, its explanation, the icon and the two actions. */
public final class SavingsSummaryViewBinding {
    public final TextView description;
    public final UiButton goToCheckout;
    public final UiLink retry;
    public final TextView savings;
    public final ImageView savingsImage;

    /**
     * Arguments follow the alphabetical order of the fields. Description and savings are both
     * TextViews, so passing them swapped still compiles.
     */
    public SavingsSummaryViewBinding(TextView description, UiButton goToCheckout, UiLink retry, TextView savings,
            ImageView savingsImage) {
        this.description = description;
        this.goToCheckout = goToCheckout;
        this.retry = retry;
        this.savings = savings;
        this.savingsImage = savingsImage;
    }
}
