/*
 * Base binding for a loading view, four text views and an image, bound to a
 * SelectedProductViewModel through setStats. inflate builds it from the selected_product_view
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixdabex.honeyandroid.ui.components.loading.LoadingView;
import selectedproduct.SelectedProductViewModel;

public abstract class LoadingStatsBinding extends ViewDataBinding {
    public static final int NONE;
    public final LoadingView loadingView;
    public SelectedProductViewModel mStats;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ImageView image;

    static {
        NONE = 0;
    }

    public LoadingStatsBinding(Object _bindingComponent, View _root, LoadingView loadingView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, ImageView image) {
        super(6, _root, _bindingComponent);
        this.loadingView = loadingView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.image = image;
    }

    public abstract void setStats(SelectedProductViewModel stats);

    /**
     * Inflates selected_product_view with no binding component and casts the result, so the
     * binding made for that layout must be a LoadingStatsBinding or the cast throws
     * ClassCastException. With attachToParent true the new root is added to parent; otherwise a
     * given parent only supplies layout parameters.
     */
    public static LoadingStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (LoadingStatsBinding) inflateInternal(inflater, R.layout.selected_product_view, parent, attachToParent, null);
    }
}
