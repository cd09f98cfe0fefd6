/*
 * Holds the dropdown and three MaterialButtons of a filter form for a concrete binding to fill. It
 * declares no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FilterFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AutoCompleteTextView dropdown;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public FilterFormBinding(Object bindingComponent, View root, AutoCompleteTextView dropdown,
            MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton) {
        // Zero local field slots, so nothing on this binding is observed for changes.
        super(bindingComponent, root, 0);
        this.dropdown = dropdown;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
