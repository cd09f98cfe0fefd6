package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/** The views of the checkout screen's error view: a title, a body and a retry button. */
public final class ErrorRetryViewBinding {
    public final FrameLayout root;
    public final TextView body;
    public final TextView retry;
    public final TextView title;

    public ErrorRetryViewBinding(FrameLayout root, TextView body, TextView retry, TextView title) {
        this.root = root;
        this.body = body;
        this.retry = retry;
        this.title = title;
    }
}
