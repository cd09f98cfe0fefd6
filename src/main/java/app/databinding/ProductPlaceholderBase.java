/*
 * Holds the root constraint layout of the loading skeleton, passing it to ConstraintLayoutBinding
 * and also keeping it in mboundView0.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of shopping_comparison_loading_skeleton: the skeleton layout.
 */
public abstract class ProductPlaceholderBase extends ConstraintLayoutBinding {
    public final ConstraintLayout mboundView0;

    protected ProductPlaceholderBase(Object bindingComponent, View root, ConstraintLayout mboundView0) {
        super(bindingComponent, root, mboundView0);
        this.mboundView0 = mboundView0;
    }
}
