/*
 * Holds the dialog layout's views, passed in through the constructor, with the shared how-it-works
 * section reached through the nested content binding.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** The views of iab_how_it_works_dialog: a close button over the how-it-works content. */
public final class HowItWorksDialogBinding {
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final FrameLayout close;
    public final HowItWorksBinding content;

    public HowItWorksDialogBinding(LinearLayout root, LinearLayout rootView, FrameLayout close, HowItWorksBinding content) {
        this.root = root;
        this.rootView = rootView;
        this.close = close;
        this.content = content;
    }
}
