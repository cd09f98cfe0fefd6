/*
 * A ClickAction that answers a click on a LinkSpan by giving the listener the view and the fixed
 * string stored at construction.
 */
package app.util;

import android.view.View;

/** Passes the linked text itself to the listener. */
public final class LinkStringClickAction implements LinkSpan.ClickAction {
    private final LinkSpan.LinkClickListener callback;
    private final String linkString;

    public LinkStringClickAction(LinkSpan.LinkClickListener callback, String linkString) {
        this.callback = callback;
        this.linkString = linkString;
    }

    @Override
    public void onClick(View view) {
        callback.onLinkClick(view, linkString);
    }
}
