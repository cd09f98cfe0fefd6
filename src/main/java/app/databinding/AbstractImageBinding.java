/*
 * Base binding for a constraint layout with two images and a label, bound to a StoreItemViewModel
 * held in mItem. It declares no setter, so that field is its only variable slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.onboarding.store.StoreItemViewModel;

public abstract class AbstractImageBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView leftImage;
    public StoreItemViewModel mItem;
    public final ImageView rightImage;
    public final TextView labelView;
    public final ConstraintLayout rootLayout;

    /**
     * Views come first, then the root, with the binding component last; the root is stored as
     * rootLayout.
     */
    public AbstractImageBinding(View view, ImageView imageView, ImageView imageView2, TextView textView, ConstraintLayout root, Object obj) {
        super(1, view, obj);
        this.rootLayout = root;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.labelView = textView;
    }
}
