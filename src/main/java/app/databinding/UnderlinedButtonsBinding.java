/*
 * Holds the cancel and close buttons, three underlined links and two checkboxes of a legal
 * agreement layout. It also holds the LegalAgreementViewModel that subclasses receive through
 * setViewModel, and reserves two observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.UnderlinedButton;

import app.ui.legal.LegalAgreementViewModel;

public abstract class UnderlinedButtonsBinding extends ViewDataBinding {
  public static final int DEFAULT;
  public LegalAgreementViewModel mViewModel;
  public final Button cancelButton;
  public final UnderlinedButton firstLink;
  public final CheckBox checkBox;
  public final UnderlinedButton secondLink;
  public final ImageButton closeButton;
  public final UnderlinedButton thirdLink;
  public final CheckBox secondCheckBox;
  /**
   * Neither final nor set by the constructor, so this stays null until assigned elsewhere.
   */
  public UnderlinedButton openUsePolicy;

  static {
    DEFAULT = 0;
  }

  public UnderlinedButtonsBinding(Object bindingComponent, View root,
      Button cancelButton, UnderlinedButton firstLink, CheckBox checkBox,
      UnderlinedButton secondLink, ImageButton closeButton, UnderlinedButton thirdLink,
      CheckBox secondCheckBox) {
    super(bindingComponent, root, 2);
    this.cancelButton = cancelButton;
    this.firstLink = firstLink;
    this.checkBox = checkBox;
    this.secondLink = secondLink;
    this.closeButton = closeButton;
    this.thirdLink = thirdLink;
    this.secondCheckBox = secondCheckBox;
  }

  public abstract void setViewModel(LegalAgreementViewModel viewModel);
}
