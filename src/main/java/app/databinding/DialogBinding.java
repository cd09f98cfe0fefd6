/*
 * Abstract binding base that exposes a dialog layout's title, divider, cancel and confirm buttons
 * and message text as final fields. The concrete subclass resolves these views and hands them to
 * this constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
  public final TextView titleText;
  public final View divider;
  public final Button cancelButton;
  public final Button confirmButton;
  public final TextView messageText;

  public DialogBinding(Object bindingComponent, View root
        , TextView titleText
        , View divider
        , Button cancelButton
        , Button confirmButton
        , TextView messageText
  ) {
    super(2, root, bindingComponent);
    this.titleText = titleText;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }
}
