/*
 * Abstract binding for the store directory sort bottom sheet. It holds a RadioGroup and two radio
 * buttons and is inflated from store_directory_sort_bottom_sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioPairBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final RadioButton firstRadioButton;

  public final RadioGroup radioGroup;

  public final RadioButton secondRadioButton;

  public RadioPairBinding(Object _bindingComponent, View _root, RadioButton firstRadioButton,
      RadioButton secondRadioButton, RadioGroup radioGroup) {
    super(0, _root, _bindingComponent);
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
  }

    /**
     * The result is cast to RadioPairBinding, which throws ClassCastException if that layout
     * yields a different binding class.
     */
    public static RadioPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RadioPairBinding) inflateInternal(inflater, R.layout.store_directory_sort_bottom_sheet, parent, attachToParent, null);
    }
}
