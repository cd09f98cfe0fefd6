/*
 * Click listener that runs a stored no-argument Kotlin function each time its view is clicked.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;
import ui.filter.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * A value of 0 selects the first case, and any other value takes the default path.
   */
  public final int kind;
  public final Function0 action;

  public ActionClickListener(Function0 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    // Both branches null-check and then invoke the same action. The kind only changes which
    // parameter name the check reports if the action is null.
    switch (this.kind) {
      case 0:
        Function0 callback = this.action;
        Intrinsics.checkNotNullParameter(callback, "$action");
        callback.invoke();
        break;
      default:
        int viewType = FilterAdapter.OtherButtonHolder.VIEW_TYPE;
        Function0 listener = this.action;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke();
        break;
    }
  }
}
