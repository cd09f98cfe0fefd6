/*
 * Base binding for a layout with a toolbar, a coordinator, a scroll view, two lists, a nested
 * filter bar and toggle, and a view stub. It exposes no variables and leaves bindActions to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public static final int NONE;
    public final CoordinatorLayout coordinator;
    public final RecyclerBinding6 filterBar;
    /**
     * The stubbed layout is inflated later, so its view and binding come from this proxy only
     * after inflation.
     */
    public final androidx.databinding.ViewStubProxy stub;
    public final RecyclerView list;
    public final Toolbar toolbar;
    public final NestedScrollView scroll;
    public final ToggleButtonBinding toggle;
    public final RecyclerView secondList;

    static {
        NONE = 0;
    }

    /**
     * Constructor arguments do not follow field order. list and secondList share a type, so
     * swapping them still compiles.
     */
    public ToolbarListBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinator, RecyclerBinding6 filterBar, Toolbar toolbar, androidx.databinding.ViewStubProxy stub, RecyclerView list, RecyclerView secondList, ToggleButtonBinding toggle, NestedScrollView scroll) {
        super(2, _root, _bindingComponent);
        this.coordinator = coordinator;
        this.filterBar = filterBar;
        this.toolbar = toolbar;
        this.stub = stub;
        this.list = list;
        this.secondList = secondList;
        this.toggle = toggle;
        this.scroll = scroll;
    }

    public abstract void bindActions();
}
