/*
 * Holds the views of the coupon exclusions sheet as a plain ViewBinding: a constraint layout root,
 * close button, grabber, scrolling terms area and four title and body texts. Nothing is observed
 * or inflated here; callers construct it with views they already found, and getRoot hands back the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.paypal.uicomponents.UiButton;

/** The views of iab_exclusions_dialog, the coupon exclusions bottom sheet. */
public final class ExclusionsDialogBinding implements ViewBinding {
    /**
     * Kept private so the root is read through getRoot, which ViewBinding requires.
     */
    private final ConstraintLayout rootView;
    public final UiButton closeButton;
    public final TextView exclusionsBody;
    public final TextView exclusionsSubtitle;
    public final LinearLayout grabberLayout;
    public final TextView merchantExclusionsBody;
    public final TextView merchantExclusionsSubtitle;
    public final NestedScrollView termsContent;
    public final TextView title;

    public ExclusionsDialogBinding(ConstraintLayout rootView, UiButton closeButton, TextView exclusionsBody,
            TextView exclusionsSubtitle, LinearLayout grabberLayout, TextView merchantExclusionsBody,
            TextView merchantExclusionsSubtitle, NestedScrollView termsContent, TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.exclusionsBody = exclusionsBody;
        this.exclusionsSubtitle = exclusionsSubtitle;
        this.grabberLayout = grabberLayout;
        this.merchantExclusionsBody = merchantExclusionsBody;
        this.merchantExclusionsSubtitle = merchantExclusionsSubtitle;
        this.termsContent = termsContent;
        this.title = title;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
