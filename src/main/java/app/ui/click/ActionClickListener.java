package app.ui.click;

import android.view.View;

import en.a_2;
import ui.filter.FilterAdapter;
import app.support.k_2;

public final class ActionClickListener implements View.OnClickListener {

  public final int kind;
  public final a_2 action;

  public ActionClickListener(a_2 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    // Both branches invoke the same action. Only 0 picks the first branch; any other kind takes
    // the default one.
    switch (this.kind) {
      case 0:
        a_2 callback = this.action;
        k_2.h(callback, "$action");
        callback.invoke();
        break;
      default:
        int viewType = FilterAdapter.OtherButtonHolder.VIEW_TYPE;
        a_2 listener = this.action;
        k_2.h(listener, "$listener");
        listener.invoke();
        break;
    }
  }
}
