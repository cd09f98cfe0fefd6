/*
 * Holds the primary and secondary buttons of the updates alerts screen, with no observed local
 * fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of updates_alerts: the enable and maybe-later buttons.
 */
public abstract class OnboardingBaseBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    /**
     * Takes the binding component last, after root and both buttons.
     */
    protected OnboardingBaseBinding(View root, MaterialButton primaryButton, MaterialButton secondaryButton, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
