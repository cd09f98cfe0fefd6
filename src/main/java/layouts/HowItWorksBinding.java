/*
 * Looks up the how-it-works views in an inflated layout and keeps them; bind is the only way to
 * build one, since the constructor is private.
 */
package layouts;

import android.view.View;
import android.widget.LinearLayout;
import com.ixdabex.honeyandroid.R;
import com.paypal.uicomponents.UiButton;

/** The views of iab_how_it_works_fragment (also the content of the how-it-works dialog). */
public final class HowItWorksBinding {
    public final LinearLayout root;
    public final UiButton button;

    private HowItWorksBinding(LinearLayout root, UiButton button) {
        this.root = root;
        this.button = button;
    }

    /**
     * Throws with the resource name when the button id is missing; the root is cast unchecked, so
     * the view passed must be a LinearLayout.
     */
    public static HowItWorksBinding bind(View view) {
        UiButton button = view.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button));
        }
        return new HowItWorksBinding((LinearLayout) view, button);
    }
}
