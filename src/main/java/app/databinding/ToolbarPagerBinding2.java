/*
 * Abstract binding for a screen with a toolbar, a back button, a ViewPager2 and a nested
 * ButtonsBinding for the tabs. The constructor stores the nested binding like any view, so the tab
 * views are reached through tabs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ToolbarPagerBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ButtonsBinding tabs;
    public final ImageButton backButton;
    public final Toolbar toolbar;
    public final ViewPager2 pager;

    public ToolbarPagerBinding2(Object bindingComponent, View root, ButtonsBinding tabs, ImageButton backButton, Toolbar toolbar, ViewPager2 pager) {
        super(1, root, bindingComponent);
        this.tabs = tabs;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
