/*
 * Abstract binding for the loading layout: a LinearLayout container and a title TextView, with a
 * nullable TextBindingState that a subclass sets through setSectionState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.textstate.TextBindingState;

public abstract class SectionBinding extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @Nullable
    public TextBindingState sectionState;
    
    public SectionBinding(@NonNull final Object o, @NonNull final View view, @NonNull final LinearLayout container, @NonNull final TextView titleText) {
        // Passes 3 to the base constructor with the root view and the object o.
        super(3, view, o);
        this.container = container;
        this.titleText = titleText;
    }
    
    public abstract void setSectionState(@Nullable final TextBindingState p0);
    
    static {
        layoutId = 0;
    }

    public static SectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the loading layout view with no binding component and casts the result to
        // SectionBinding.
        return (SectionBinding) inflateInternal(inflater, R.layout.loading_layout_view, parent, attachToParent, null);
    }
}
