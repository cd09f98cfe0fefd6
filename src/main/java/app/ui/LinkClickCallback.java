/*
 * Adapter that receives a link span click and passes the clicked url to the owning link view's
 * listener. The view argument is dropped, and nothing happens while no listener is set.
 */
package app.ui;

import android.view.View;

import app.util.LinkSpan;

public final class LinkClickCallback implements LinkSpan.LinkClickListener {
    public final LinkTextView linkView;

    public LinkClickCallback(LinkTextView linkView) {
        this.linkView = linkView;
    }

    @Override
    public final void onLinkClick(View view, String url) {
        if(this.linkView.clickListener != null) {
            this.linkView.clickListener.onLinkClick(url);
        }
    }
}
