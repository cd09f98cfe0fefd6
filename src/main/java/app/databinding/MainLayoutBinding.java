/*
 * Gives access to a screen built from included layouts (toolbar, two side panels, content view and
 * footer) around a LinearLayout container. Each included section is its own binding, so its views
 * are reached through that field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final PlainLayoutBinding footer;

    public final HeaderBinding3 contentView;

    public final LinearLayout container;

    /**
     * Both side panels share the EmptyBinding2 type and are told apart only by field.
     */
    public final EmptyBinding2 leftPanel;

    public final EmptyBinding2 rightPanel;

    public final BareLayoutBinding toolbar;

    public MainLayoutBinding(Object bindingComponent, View root, BareLayoutBinding toolbar, LinearLayout container,
            EmptyBinding2 leftPanel, EmptyBinding2 rightPanel, HeaderBinding3 contentView, PlainLayoutBinding footer) {
        // The six section references are stored as given.
        super(5, root, bindingComponent);
        this.toolbar = toolbar;
        this.container = container;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentView = contentView;
        this.footer = footer;
    }
}
