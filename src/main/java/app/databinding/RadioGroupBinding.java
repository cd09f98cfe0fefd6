package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a radio group and its four buttons. No variable is bound here.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final RadioButton firstRadioButton;

  public final RadioGroup radioGroup;

  public final RadioButton secondRadioButton;

  public final RadioButton thirdRadioButton;

  public final RadioButton fourthRadioButton;

  public RadioGroupBinding(Object _bindingComponent, View _root, RadioGroup radioGroup,
      RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton,
      RadioButton fourthRadioButton) {
    // There are zero local field slots, so this binding never registers an observable value of its
    // own.
    super(0, _root, _bindingComponent);
    this.radioGroup = radioGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
  }
}
