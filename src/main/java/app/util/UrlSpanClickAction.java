package app.util;

import android.text.style.URLSpan;
import android.view.View;

/** Passes the URL of the anchor a LinkSpan replaced to the listener. */
public final class UrlSpanClickAction implements LinkSpan.ClickAction {
    private final LinkSpan.LinkClickListener callback;
    private final URLSpan span;

    public UrlSpanClickAction(LinkSpan.LinkClickListener callback, URLSpan span) {
        this.callback = callback;
        this.span = span;
    }

    @Override
    public void onClick(View view) {
        callback.onLinkClick(view, span.getURL());
    }
}
