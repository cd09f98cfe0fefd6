/*
 * Declares the binding for the carousel product tile layout, holding its LinearLayout container
 * and the ProductTileView inside it, and inflates that layout through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;

public abstract class ProductTileBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout container;
    public final ProductTileView productTile;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductTileBinding2(Object obj, View view, LinearLayout linearLayout, ProductTileView productTileView) {
        super(1, view, obj);
        this.container = linearLayout;
        this.productTile = productTileView;
    }

    public static ProductTileBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent right away. The
        // binding component is null, and the result is cast, so the layout must yield a
        // ProductTileBinding2.
        return (ProductTileBinding2) inflateInternal(inflater, R.layout.carousel_product_tile_view, parent, attachToParent, null);
    }
}
