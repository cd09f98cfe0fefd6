/*
 * Abstract binding that pairs a title text with a product image view and holds a comparison-header
 * model for a subclass to fill; the constructor only stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belvaren.ComparisonHeaderItem;

import com.ixdabex.honeyandroid.ui.product.ProductImageView;

public abstract class ProductImageBinding3 extends ViewDataBinding {
    public static final int layoutId = 0;
    public ComparisonHeaderItem viewModel;
    public final TextView titleText;
    public final ProductImageView productImage;

    public ProductImageBinding3(Object bindingComponent, View root, TextView titleText, ProductImageView productImage) {
        super(1, root, bindingComponent);
        this.titleText = titleText;
        this.productImage = productImage;
    }
}
