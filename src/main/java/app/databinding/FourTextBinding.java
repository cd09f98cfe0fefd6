/*
 * Abstract binding for the exclusions dialog layout: an action button and four text views, with an
 * ExclusionsViewModel held in mItem. The static inflate method creates a concrete instance from
 * the layout resource. The model is supplied through setItem, which subclasses implement, and read
 * back through getItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.dialog.ExclusionsViewModel;

public abstract class FourTextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButton actionButton;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public ExclusionsViewModel mItem;

    public FourTextBinding(Object obj, View view, MaterialButton materialButton, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, 3);
        this.actionButton = materialButton;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    public abstract void setItem(ExclusionsViewModel item);

    /**
     * Returns the field directly, so it is null until something has assigned mItem.
     */
    public ExclusionsViewModel getItem() {
        return mItem;
    }

    /**
     * Delegates to inflateInternal with the exclusions dialog layout and a null binding component.
     * The cast relies on that layout producing a FourTextBinding, and attachToParent decides
     * whether the root is added to parent.
     */
    public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FourTextBinding) inflateInternal(inflater, R.layout.exclusions_dialog_fragment, parent, attachToParent, null);
    }
}
