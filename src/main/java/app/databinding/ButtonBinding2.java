/*
 * Abstract data binding for a layout whose one named view is a MaterialButton, with a nullable
 * CollectionFooterItem as its bound state. A concrete subclass supplies setButtonState, and
 * inflate builds an instance from the carousel footer layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.collections.CollectionFooterItem;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding2 extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final MaterialButton button;
    @Nullable
    public CollectionFooterItem buttonState;
    
    static {
        layoutId = 0;
    }
    
    public ButtonBinding2(@NonNull final Object o, @NonNull final View view, @NonNull final MaterialButton button) {
        super(1, view, o);
        this.button = button;
    }
    
    public abstract void setButtonState(@Nullable final CollectionFooterItem p0);

    public static ButtonBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes no binding component to inflateInternal. The cast assumes that layout's binding
        // is a ButtonBinding2.
        return (ButtonBinding2) inflateInternal(inflater, R.layout.collections_product_carousel_footer, parent, attachToParent, null);
    }
}
