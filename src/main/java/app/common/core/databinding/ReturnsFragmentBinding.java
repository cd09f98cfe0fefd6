/*
 * Inflates returns_fragment and exposes its root and the contact-support button; callers get an
 * instance only from inflate, since the constructor is private.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixdabex.honeyandroid.R;

/** View binding of returns_fragment: the returns text and the contact-support button. */
public final class ReturnsFragmentBinding implements ViewBinding {
    private final View rootView;
    public final Button contactSupportButton;

    private ReturnsFragmentBinding(View rootView, Button contactSupportButton) {
        this.rootView = rootView;
        this.contactSupportButton = contactSupportButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReturnsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed here only for layout params; attaching is done by hand below and needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.returns_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        Button contactSupportButton = ViewBindings.findChildViewById(root, R.id.contact_support_button);
        // A missing contact_support_button aborts with NullPointerException, so the public field
        // is never null on a built binding.
        if (contactSupportButton == null) throw new NullPointerException("Missing required view in returns_fragment");
        return new ReturnsFragmentBinding(root, contactSupportButton);
    }
}
