/*
 * Adapter from a link span click to the link view's listener, used by the link-string branch of
 * applyLinks.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import app.util.LinkSpan;

public final class TagLinkClickCallback implements LinkSpan.LinkClickListener {
    public final LinkTextView linkView;

    public TagLinkClickCallback(LinkTextView linkView) {
        this.linkView = linkView;
    }

    @Override
    public final void onLinkClick(View view, String url) {
        if(this.linkView.clickListener != null) {
            // A non-empty tag on the link view is reported instead of the url; with a null or
            // empty tag, the span's url goes through.
            if(TextUtils.isEmpty(this.linkView.getTag())) {
                this.linkView.clickListener.onLinkClick(url);
            }
            else {
                this.linkView.clickListener.onLinkClick(this.linkView.getTag());
            }
        }
    }
}
