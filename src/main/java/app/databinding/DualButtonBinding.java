/*
 * Holds two plain views and two AppCompatButtons of a layout for subclasses to bind. It reserves
 * one observable-field slot in ViewDataBinding and, unlike most bindings here, declares no DEFAULT
 * constant.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
  public final View firstView;
  public final View secondView;
  public final AppCompatButton firstButton;
  public final AppCompatButton secondButton;

  public DualButtonBinding(Object bindingComponent, View root,
      View firstView, View secondView, AppCompatButton firstButton, AppCompatButton secondButton) {
    super(bindingComponent, root, 1);
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
