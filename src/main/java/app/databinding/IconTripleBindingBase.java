/*
 * Holds the three icons of the password strength meter with no observed local fields; inflate
 * builds it from password_strength_meter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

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
    /**
     * first, second and third are second names for the same three views, assigned from the same
     * constructor arguments, so firstIconView == first holds and either name reaches one icon.
     */
    public final AppCompatImageView first;
    public final AppCompatImageView second;
    public final AppCompatImageView third;

    protected IconTripleBindingBase(Object bindingComponent, View root, AppCompatImageView firstIconView, AppCompatImageView secondIconView, AppCompatImageView thirdIconView) {
        super(bindingComponent, root, 0);
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        // Assigned after the icon-view fields from the same parameters; since all six are final,
        // both sets stay identical for the object's life.
        this.first = firstIconView;
        this.second = secondIconView;
        this.third = thirdIconView;
    }

    public static IconTripleBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (IconTripleBindingBase) inflateInternal(inflater, R.layout.password_strength_meter, parent, attachToParent, null);
    }
}
