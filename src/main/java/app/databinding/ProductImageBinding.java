/*
 * Wraps a single ProductImageView for a product image item, with title and subtitle fields that
 * subclasses fill through the abstract setters. inflate loads product_image_item through data
 * binding with no binding component and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.product.ProductImageView;

public abstract class ProductImageBinding extends ViewDataBinding {
    public final ProductImageView imageView;

    public String mTitle;

    public String mSubtitle;

    public ProductImageBinding(Object _bindingComponent, View _root, ProductImageView imageView) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    public static ProductImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ProductImageBinding) inflateInternal(inflater, R.layout.product_image_item, parent, attachToParent, null);
    }
}
