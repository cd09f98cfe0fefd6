/*
 * Abstract base binding exposing the single UnderlinedButton of the profile footer layout to a
 * generated subclass; it has no model field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;

public abstract class UnderlinedButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final UnderlinedButton underlinedButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public UnderlinedButtonBinding(
      Object _bindingComponent, View _root, UnderlinedButton underlinedButton) {
    super(_bindingComponent, _root, 0);
    this.underlinedButton = underlinedButton;
  }

    public static UnderlinedButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates profile_footer into parent, attaching only if asked, and
        // returns its binding; no DataBindingComponent is passed.
        return (UnderlinedButtonBinding) inflateInternal(inflater, R.layout.profile_footer, parent, attachToParent, null);
    }
}
