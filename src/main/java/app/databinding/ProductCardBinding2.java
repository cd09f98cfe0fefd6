/*
 * Abstract binding that exposes the views of a store directory card, with a nullable
 * StoreDirectoryItem as bound state. The views are two MaterialButtons, title, price and status
 * texts, an image inside a FrameLayout, and a badge image. It declares no setter for cardState,
 * and inflate builds it from the store directory list item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ralmeto.StoreDirectoryItem;

import com.google.android.material.button.MaterialButton;

public abstract class ProductCardBinding2 extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final MaterialButton buyButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton wishlistButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView statusText;
    @Nullable
    public StoreDirectoryItem cardState;
    
    static {
        layoutId = 0;
    }
    
    public ProductCardBinding2(@NonNull final Object o, @NonNull final View view, @NonNull final MaterialButton buyButton, @NonNull final TextView titleText, @NonNull final MaterialButton wishlistButton, @NonNull final ImageView imageView, @NonNull final FrameLayout imageContainer, @NonNull final TextView priceText, @NonNull final ImageView badgeImage, @NonNull final TextView statusText) {
        // Passes 4 to the base constructor with the root view and the object o, then keeps the
        // eight view references as given.
        super(4, view, o);
        this.buyButton = buyButton;
        this.titleText = titleText;
        this.wishlistButton = wishlistButton;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.priceText = priceText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
    }

    public static ProductCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses no binding component, and attachToParent decides whether the root is added to
        // parent. The cast assumes the layout's binding is a ProductCardBinding2.
        return (ProductCardBinding2) inflateInternal(inflater, R.layout.store_directory_list_item, parent, attachToParent, null);
    }
}
