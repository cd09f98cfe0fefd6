/*
 * Holds the two buttons of the support screen with no observed local fields, and inflate builds it
 * from support_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixdabex.honeyandroid.R;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of support_fragment: the FAQ and contact buttons.
 */
public abstract class FaqBinding extends ViewDataBinding {
    public final AppCompatButton contactSupport;
    public final AppCompatButton faq;
    /**
     * firstButton and secondButton are aliases set in the constructor: firstButton is the same
     * object as faq and secondButton the same as contactSupport, so a listener set through either
     * name lands on one view.
     */
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    protected FaqBinding(Object bindingComponent, View root, AppCompatButton contactSupport, AppCompatButton faq) {
        super(bindingComponent, root, 0);
        this.contactSupport = contactSupport;
        this.faq = faq;
        this.firstButton = faq;
        this.secondButton = contactSupport;
    }

    public static FaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FaqBinding) inflateInternal(inflater, R.layout.support_fragment, parent, attachToParent, null);
    }
}
