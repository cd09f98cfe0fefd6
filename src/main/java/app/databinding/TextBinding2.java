/*
 * Abstract binding with a single text view and a country-filter model field for a subclass to
 * fill; the constructor only stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.store.filter.CountryFilterItem;

public abstract class TextBinding2 extends ViewDataBinding {
    public static final int layoutId = 0;
    public CountryFilterItem viewModel;
    public final AppCompatTextView textView;

    public TextBinding2(Object bindingComponent, View root, AppCompatTextView textView) {
        super(1, root, bindingComponent);
        this.textView = textView;
    }
}
