/*
 * Abstract binding for the product sort bottom sheet, inflated from product_sort_bottom_sheet. It
 * holds a RadioGroup and four radio buttons, and each button is also exposed under a sort-type
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final RadioButton firstRadioButton;

  public final RadioGroup radioGroup;

  public final RadioButton secondRadioButton;

  public final RadioButton thirdRadioButton;

  public final RadioButton fourthRadioButton;

  public final RadioButton sortTypePopularity;
  public final RadioButton sortTypePriceHighLow;
  public final RadioButton sortTypePriceLowHigh;
  public final RadioButton sortTypeRelevance;

  public RadioGroupBinding(Object _bindingComponent, View _root, RadioGroup radioGroup,
      RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton,
      RadioButton fourthRadioButton) {
    super(0, _root, _bindingComponent);
    this.radioGroup = radioGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    // The sortType fields alias the same four buttons in order: popularity first, price high to
    // low second, price low to high third, relevance fourth. Swapping constructor arguments
    // changes which sort each alias names.
    this.sortTypePopularity = firstRadioButton;
    this.sortTypePriceHighLow = secondRadioButton;
    this.sortTypePriceLowHigh = thirdRadioButton;
    this.sortTypeRelevance = fourthRadioButton;
  }

    /**
     * The cast throws ClassCastException if that layout's generated binding is not a
     * RadioGroupBinding; no binding component is passed.
     */
    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RadioGroupBinding) inflateInternal(inflater, R.layout.product_sort_bottom_sheet, parent, attachToParent, null);
    }
}
