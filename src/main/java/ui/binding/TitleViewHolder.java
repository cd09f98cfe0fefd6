/*
 * Both label and learnMore hold the first argument's view, and termsApply holds the second
 * argument's view.
 */
package ui.binding;

import android.widget.TextView;

public final class TitleViewHolder {
    public final TextView label;
    public final TextView learnMore;
    public final TextView termsApply;

    public TitleViewHolder(TextView label, TextView title) {
        this.label = label;
        this.learnMore = label;
        this.termsApply = title;
    }
}
