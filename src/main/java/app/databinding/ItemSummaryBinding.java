/*
 * Abstract binding with title and subtitle TextViews and a SubtitledTextItem that subclasses bind
 * through setItem. It passes 4, the root view and the binding component to the ViewDataBinding
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.SubtitledTextItem;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public SubtitledTextItem item;

    public ItemSummaryBinding(
        Object _bindingComponent,
        View _root,
        TextView titleText,
        TextView subtitleText
    ) {
        super(4, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(SubtitledTextItem item);
}
