package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.HeaderTextBinding;

/**
 * Binding of policy_text, the policy line that the product page adds to its header: HeaderTextBinding under the name the mapper builds.
 */
public class PolicyTextBinding extends HeaderTextBinding {
    public PolicyTextBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
