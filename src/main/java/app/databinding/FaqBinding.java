package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of support_fragment: the FAQ and contact buttons.
 */
public abstract class FaqBinding extends ViewDataBinding {
    public final AppCompatButton contactSupport;
    public final AppCompatButton faq;

    protected FaqBinding(Object bindingComponent, View root, AppCompatButton contactSupport, AppCompatButton faq) {
        super(bindingComponent, root, 0);
        this.contactSupport = contactSupport;
        this.faq = faq;
    }
}
