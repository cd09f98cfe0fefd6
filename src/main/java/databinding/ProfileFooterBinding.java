package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.UnderlinedButtonBinding2;

/**
 * Binding of profile_footer, the underlined button at the foot of the profile page: UnderlinedButtonBinding2 under the name the mapper builds.
 */
public class ProfileFooterBinding extends UnderlinedButtonBinding2 {
    public ProfileFooterBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
