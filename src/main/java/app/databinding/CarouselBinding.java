/*
 * Abstract binding for the product_fragment layout. It holds an included ProductDetailBinding as
 * header and a TextBinding as footer, plus a ProductViewModel item whose setter is left to
 * subclasses. The static inflate builds the layout through inflateInternal and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.product.ProductViewModel;

public abstract class CarouselBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final ProductDetailBinding header;

    public final TextBinding footer;

    public ProductViewModel item;

    static {
        DEFAULT_ID = 0;
    }

    public CarouselBinding(
        Object _bindingComponent,
        View _root,
        ProductDetailBinding header,
        TextBinding footer
    ) {
        super(5, _root, _bindingComponent);
        this.header = header;
        this.footer = footer;
    }

    /** The included product_layout, which the screen reads as layoutProduct. */
    public ProductDetailBinding getLayoutProduct() {
        return header;
    }

    /**
     * Declared only here; this class never writes the item field itself.
     */
    public abstract void setItem(ProductViewModel item);

    public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if product_fragment does not produce a
        // CarouselBinding.
        return (CarouselBinding) inflateInternal(inflater, R.layout.product_fragment, parent, attachToParent, null);
    }
}
