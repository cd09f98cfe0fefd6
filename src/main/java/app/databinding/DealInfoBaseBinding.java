/*
 * Exposes the views of a deal tile and declares setters for its accessibility text and image URL,
 * which concrete subclasses implement; inflate creates the matching binding from the
 * store_sale_item_view layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.R;

/**
 * Binding of store_sale_item_view: a deal image with its store name and description.
 */
public abstract class DealInfoBaseBinding extends ViewDataBinding {
    public final TextView dealDescription;
    public final TextView dealStoreName;
    public final ImageView dealImage;
    public final ConstraintLayout dealLayout;
    public String accessibilityText;
    public String imageUrl;

    protected DealInfoBaseBinding(Object bindingComponent, View root, TextView dealDescription, TextView dealStoreName, ImageView dealImage, ConstraintLayout dealLayout) {
        // The 1 tells ViewDataBinding to reserve one slot for an observed local field.
        super(bindingComponent, root, 1);
        this.dealDescription = dealDescription;
        this.dealStoreName = dealStoreName;
        this.dealImage = dealImage;
        this.dealLayout = dealLayout;
    }

    public abstract void setAccessibilityText(String accessibilityText);

    public abstract void setImageUrl(String imageUrl);

    public static DealInfoBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout through data binding with the default component
        // (null); the cast throws ClassCastException if that layout yields some other binding
        // class.
        return (DealInfoBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_sale_item_view, parent, attachToParent, null);
    }
}
