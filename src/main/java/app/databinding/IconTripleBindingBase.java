package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of password_strength_meter: its three strength icons.
 */
public abstract class IconTripleBindingBase extends ViewDataBinding {
    public final AppCompatImageView firstIconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatImageView thirdIconView;

    protected IconTripleBindingBase(Object bindingComponent, View root, AppCompatImageView firstIconView, AppCompatImageView secondIconView, AppCompatImageView thirdIconView) {
        super(bindingComponent, root, 0);
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
    }
}
