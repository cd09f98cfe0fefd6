/*
 * Abstract binding for the recently_viewed_item_view layout with no bound variables. The static
 * inflate builds it through inflateInternal and casts the result to this type, so the layout must
 * produce a subclass of this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;

/**
 * Holds a product tile and a click box. The content field is a ConstraintLayout, separate from
 * the _root View passed to the base constructor.
 */
public abstract class ProductTileBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final ConstraintLayout content;

    public final FrameLayout clickBox;

    public final ProductTileView productContainer;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Arguments come in content, click box, tile order after the component and root, and the
     * constructor only stores them.
     */
    public ProductTileBinding(
        Object _bindingComponent,
        View _root,
        ConstraintLayout content,
        FrameLayout clickBox,
        ProductTileView productContainer
    ) {
        // Passes 0, the root and the component; only the view fields below are set here.
        super(0, _root, _bindingComponent);
        this.content = content;
        this.clickBox = clickBox;
        this.productContainer = productContainer;
    }

    public static ProductTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if recently_viewed_item_view does not produce a
        // ProductTileBinding.
        return (ProductTileBinding) inflateInternal(inflater, R.layout.recently_viewed_item_view, parent, attachToParent, null);
    }
}
