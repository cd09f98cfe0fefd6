/*
 * Abstract binding that exposes a legal footer: primary and secondary MaterialButtons, a footer
 * TextView and a TermsMenuButtonView, with no variables and no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;

public abstract class TermsFooterBinding extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TermsMenuButtonView termsButton;
    
    static {
        layoutId = 0;
    }
    
    public TermsFooterBinding(@NonNull final Object o, @NonNull final View view, @NonNull final MaterialButton primaryButton, @NonNull final MaterialButton secondaryButton, @NonNull final TextView footerText, @NonNull final TermsMenuButtonView termsButton) {
        // Passes 0 to the base constructor with the root view and the object o, then keeps the
        // four view references.
        super(0, view, o);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.termsButton = termsButton;
    }
}
