/*
 * Keeps a collapsible header and the frame around it for a data-bound layout; the binding observes
 * no local fields and only stores the two views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;

/**
 * Binding of category_item: a collapsible header in a frame.
 */
public abstract class CollapsibleHeaderBinding extends ViewDataBinding {
    public final CollapsibleHeader header;
    public final FrameLayout container;

    protected CollapsibleHeaderBinding(Object bindingComponent, View root, CollapsibleHeader header, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.header = header;
        this.container = container;
    }
}
