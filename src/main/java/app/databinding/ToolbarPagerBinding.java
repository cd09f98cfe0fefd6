/*
 * Abstract binding for the shop by category dialog: a Toolbar, a close ImageButton and a
 * ViewPager2, with no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ToolbarPagerBinding extends ViewDataBinding
{
    public static final int layoutId;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final Toolbar toolbar;
    
    static {
        layoutId = 0;
    }
    
    public ToolbarPagerBinding(@NonNull final Object o, @NonNull final View view, @NonNull final ImageButton closeButton, @NonNull final ViewPager2 pager, @NonNull final Toolbar toolbar) {
        // Passes 0 to the base constructor with the root view and the object o.
        super(0, view, o);
        this.closeButton = closeButton;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    public static ToolbarPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the shop by category dialog layout with no binding component, and
        // attachToParent decides whether the root is added to parent. The cast assumes the
        // layout's binding is a ToolbarPagerBinding.
        return (ToolbarPagerBinding) inflateInternal(inflater, R.layout.shop_by_category_dialog, parent, attachToParent, null);
    }
}
