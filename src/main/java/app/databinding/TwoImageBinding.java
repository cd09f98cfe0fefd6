/*
 * Abstract base binding for a layout with two image views, kept as final fields for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView mFirstImage;
    public final ImageView mSecondImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public TwoImageBinding(View root, ImageView firstImage, ImageView secondImage, Object component) {
        // 0 local fields: this binding registers no observed objects of its own.
        super(component, root, 0);
        this.mFirstImage = firstImage;
        this.mSecondImage = secondImage;
    }
}
