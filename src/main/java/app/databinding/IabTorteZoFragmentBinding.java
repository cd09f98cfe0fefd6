/*
 * Holds the views of the pay-later sheet: a frame root, a close frame, a confirm button and the
 * title and body texts. It neither extends ViewDataBinding nor implements ViewBinding; callers
 * construct it from views already found.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.paypal.uicomponents.UiButton;

/** Views of iab_pay_in_four_fragment (the pay-later sheet). */
public final class IabTorteZoFragmentBinding {
    public final FrameLayout root;
    public final FrameLayout close;
    public final UiButton confirm;
    public final TextView torteZoBody;
    public final TextView torteZoTitle;

    public IabTorteZoFragmentBinding(FrameLayout root, FrameLayout close, UiButton confirm, TextView torteZoBody, TextView torteZoTitle) {
        this.root = root;
        this.close = close;
        this.confirm = confirm;
        this.torteZoBody = torteZoBody;
        this.torteZoTitle = torteZoTitle;
    }
}
