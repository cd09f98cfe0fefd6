package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.header.IntIdListItem;

public abstract class TitleTextBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID = 0;

    /**
     * No setter is declared here. The public field is written directly.
     */
    public IntIdListItem viewModel;
    public final TextView titleText;

    public TitleTextBinding(Object component, View root, TextView titleText) {
        // No observed slots are reserved.
        super(0, root, component);
        this.titleText = titleText;
    }
}
