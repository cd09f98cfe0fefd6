/*
 * Abstract base binding for the store_gold_view layout. It holds the layout's title text, icon and
 * action button, and declares the setter for a StoreCashbackItem view model. The static inflate
 * creates the concrete binding through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import explore.StoreCashbackItem;

public abstract class TextImageButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton mActionButton;
    public final ImageView mIconView;
    public StoreCashbackItem mViewModel;
    public final TextView mTitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextImageButtonBinding(Object component, View root, TextView titleView, ImageView iconView, AppCompatButton actionButton) {
        super(2, root, component);
        this.mTitleView = titleView;
        this.mIconView = iconView;
        this.mActionButton = actionButton;
    }

    public abstract void setViewModel(StoreCashbackItem viewModel);

    public static TextImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated layout is added to parent. The result is cast
        // to this type, so store_gold_view must generate a subclass of it.
        return (TextImageButtonBinding) inflateInternal(inflater, R.layout.store_gold_view, parent, attachToParent, null);
    }
}
