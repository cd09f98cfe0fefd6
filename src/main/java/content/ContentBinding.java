/*
 * Looks up the four views of the savings drawer's empty state under a given root view and holds
 * them in final fields.
 */
package content;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.honeyandroid.R;

/** Views of the savings drawer's empty state (no coupons). */
public final class ContentBinding {
    public final View root;
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView emptyBody;
    public final Button emptyButton;

    private ContentBinding(View root) {
        this.root = root;
        emptyImage = root.findViewById(R.id.empty_image);
        emptyTitle = root.findViewById(R.id.empty_title);
        emptyBody = root.findViewById(R.id.empty_body);
        emptyButton = root.findViewById(R.id.empty_button);
    }

    /**
     * Each view is looked up by id under root; an id absent from that layout leaves its field
     * null.
     */
    public static ContentBinding bind(View root) {
        return new ContentBinding(root);
    }
}
