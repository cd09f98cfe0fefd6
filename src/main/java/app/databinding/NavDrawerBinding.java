/*
 * Abstract binding for the product_sort_and_filter_dialog_fragment layout. It exposes an included
 * ButtonsBinding, a menu ImageButton, a Toolbar and a ViewPager2, and declares no variables. The
 * static inflate creates it through inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class NavDrawerBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final ButtonsBinding navDrawer;

    public final ImageButton menuButton;

    public final Toolbar toolbar;

    public final ViewPager2 pager;

    static {
        DEFAULT_ID = 0;
    }

    public NavDrawerBinding(
        Object _bindingComponent,
        View _root,
        ButtonsBinding navDrawer,
        ImageButton menuButton,
        Toolbar toolbar,
        ViewPager2 pager
    ) {
        // A local field count of 1 gives the base one observer slot for subclasses to register
        // into.
        super(_bindingComponent, _root, 1);
        this.navDrawer = navDrawer;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public static NavDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout does not produce a NavDrawerBinding.
        return (NavDrawerBinding) inflateInternal(inflater, R.layout.product_sort_and_filter_dialog_fragment, parent, attachToParent, null);
    }
}
