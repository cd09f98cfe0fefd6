/*
 * Holds the child views of one coupon row, each found once by id, so callers avoid repeated
 * lookups. Instances come only from the static inflate method, which builds the row and then looks
 * up every child under its root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixdabex.honeyandroid.R;

/** Views of iab_coupon_view (one coupon row of the savings drawer). */
public final class IabCouponViewBinding {
    public final View root;
    public final CardView card;
    public final ImageView couponImage;
    public final ImageView copyImage;
    public final TextView title;
    public final TextView detail;
    public final TextView lastUsed;
    public final ImageView clock;
    public final ProgressBar progressBar;
    public final ImageView applyStatusImage;

    /**
     * Private, so inflate is the only entry point. Each field is the result of findViewById, which
     * returns null if the layout lacks that id.
     */
    private IabCouponViewBinding(View root) {
        this.root = root;
        card = root.findViewById(R.id.card);
        couponImage = root.findViewById(R.id.coupon_image);
        copyImage = root.findViewById(R.id.copy_image);
        title = root.findViewById(R.id.title);
        detail = root.findViewById(R.id.detail);
        lastUsed = root.findViewById(R.id.last_used);
        clock = root.findViewById(R.id.clock);
        progressBar = root.findViewById(R.id.progress_bar);
        applyStatusImage = root.findViewById(R.id.apply_status_image);
    }

    public static IabCouponViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching, so this call returns the row itself. It is then
        // added by hand when asked, and addView throws if parent is null in that case.
        View view = inflater.inflate(R.layout.iab_coupon_view, parent, false);
        if (attachToParent) parent.addView(view);
        return new IabCouponViewBinding(view);
    }
}
