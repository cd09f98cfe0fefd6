/*
 * Holds a title, a subtitle and an included ImageFrameBinding header for a summary layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBinding2 extends ViewDataBinding {

    /**
     * Included layout whose views are reached through its own binding.
     */
    public final ImageFrameBinding header;

    public final TextView subtitleView;

    public final TextView titleView;

    public PriceSummaryBinding2(Object bindingComponent, View root, TextView titleView, TextView subtitleView,
            ImageFrameBinding header) {
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.header = header;
    }
}
