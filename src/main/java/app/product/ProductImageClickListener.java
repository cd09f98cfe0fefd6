/*
 * Opens an image viewer when a product image is tapped. The click inflates a close-button layout
 * and takes the image list from the product's price history via ProductMapper. It builds the
 * viewer with a ViewerImageLoader bound to the holder, passing it the tapped image view, this
 * listener's position and the close layout's root. The viewer is shown only when the list is
 * non-empty, and the close button calls the viewer's close.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.product.ProductImageView;

import java.util.List;

import app.databinding.MaterialButtonBinding;
import app.databinding.ProductImageBinding;
import app.deals.mapping.ProductMapper;
import app.image.ViewerImageLoader;
import app.clicks3.ClickHandler;
import app.store2.ProductFragment;

public final class ProductImageClickListener implements View.OnClickListener {
    public final LayoutInflater inflater;

    public final ProductImageAdapter.ProductImageViewHolder owner;

    public final ProductFragment product;

    /**
     * Position handed to the viewer data on each click.
     */
    public final int position;

    public ProductImageClickListener(final LayoutInflater inflater, final ProductImageAdapter.ProductImageViewHolder owner, final ProductFragment product, final int position) {
        this.inflater = inflater;
        this.owner = owner;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final ProductImageAdapter.ProductImageViewHolder holder = owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        final int bindingFlag = MaterialButtonBinding.NONE;
        final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        final MaterialButtonBinding dialogBinding = (MaterialButtonBinding) DataBindingUtil.inflate(this.inflater, R.layout.product_image_viewer_close, null, false, null);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(layoutInflater, null, false)");
        final ProductImageBinding binding = holder.getBinding();
        final Context context = binding.imageView.getContext();
        // A null product gives an empty list, which leads to the warning path instead of the
        // viewer.
        final List list = this.product != null ? ProductMapper.getPriceHistory(this.product) : java.util.Collections.emptyList();
        final ViewerImageLoader imageLoader = new ViewerImageLoader(2, holder);
        om.a_2 builderData = new om.a_2<>(list, imageLoader);
        final ProductImageView imageView = binding.imageView;
        builderData.h = imageView;
        builderData.b = this.position;
        builderData.c = dialogBinding.getRoot();
        final hm.a_2 viewer = new hm.a_2<>(context, builderData);
        if (!list.isEmpty()) {
            final pm.a_2 dialog = viewer.a;
            dialog.c = true;
            dialog.a.show();
        } else {
            // Logged with the library name string as tag; nothing is shown.
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
        // Recomputes the list size; with more than one image, the multi-image accessibility
        // message is announced from the tapped view.
        if ((this.product != null ? ProductMapper.getPriceHistory(this.product).size() : 0) > 1) {
            imageView.announceForAccessibility(imageView.getContext().getString(R.string.product_multi_images_swip_accessibility));
        }
        // The close listener is set after the viewer is shown, on the button inside the layout
        // passed to the viewer.
        dialogBinding.button.setOnClickListener(v -> viewer.close());
    }
}
